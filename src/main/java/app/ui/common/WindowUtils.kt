/*
 * Helpers for setting up an activity window: edge-to-edge system bars with the app's scrim
 * colours, a back callback that wraps a lambda, and a content view with an insets listener
 * attached. WindowUtils exposes the same helpers as object members.
 */
package app.ui.common

import android.view.View
import androidx.activity.ComponentActivity
import androidx.activity.OnBackPressedCallback
import androidx.activity.SystemBarStyle
import androidx.activity.enableEdgeToEdge
import androidx.appcompat.app.AppCompatActivity
import androidx.compose.ui.graphics.toArgb
import app.android.ext.setInsetsListener

fun ComponentActivity.setupEdgeToEdge(style: SystemBarStyle? = null) {
    // Without a style, both bars use SystemBarStyle.auto with the app's light and dark scrims,
    // chosen by the system theme.
    val light = style ?: SystemBarStyle.auto(
        AppColors.lightScrim.toArgb(),
        AppColors.darkScrim.toArgb(),
    )
    enableEdgeToEdge(statusBarStyle = light, navigationBarStyle = light)
    window.setNavigationBarContrastEnforced(false)
}

inline fun createBackCallback(
    crossinline block: () -> Unit,
) = object : OnBackPressedCallback(true) {
    override fun handleOnBackPressed() {
        block()
    }
}

fun AppCompatActivity.setContentViewWithInsets(contentView: View) {
    setContentView(contentView)
    applyContentInsets(contentView)
}

fun applyContentInsets(contentView: View) {
    contentView.setInsetsListener(
        hasMargins = false,
    )
}

/** The same functions for callers that go through the WindowUtils name. */
object WindowUtils {
    fun enableEdgeToEdge(activity: ComponentActivity) = activity.setupEdgeToEdge()
    fun setupWindow(activity: ComponentActivity) = activity.setupEdgeToEdge()
    inline fun createBackCallback(crossinline block: () -> Unit) =
        app.ui.common.createBackCallback(block)
    fun setContentViewWithInsets(activity: AppCompatActivity, contentView: View) =
        activity.setContentViewWithInsets(contentView)
    fun applyContentInsets(contentView: View) = app.ui.common.applyContentInsets(contentView)
}
