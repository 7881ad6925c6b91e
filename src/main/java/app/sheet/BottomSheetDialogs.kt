/*
 * Shows a bottom sheet as a suspending call and returns the value handed to the listener's
 * continuation. Dismissing the dialog cancels the continuation, and cancelling the coroutine
 * dismisses the dialog, so ending either side ends the other.
 */
package app.sheet

import android.app.Activity
import android.view.View
import app.android.ext.setInsetsListener
import app.boxing.dismissSafely
import com.google.android.material.bottomsheet.BottomSheetDialog
import jp.valnoria.R
import kotlinx.coroutines.suspendCancellableCoroutine
import androidx.core.view.WindowInsetsControllerCompat

/**
 * Shows a bottom sheet whose content is built by [setupView] and suspends until a value
 * is delivered through the listener; dismissing the sheet cancels the call.
 */
suspend fun Activity.showBottomSheet(
    canCancel: Boolean = false,
    expandPrior: Int? = null,
    setupView: BottomSheetClickListener.() -> View,
): Any? = suspendCancellableCoroutine { cont ->
    val dialog = BottomSheetDialog(this, R.style.StoresConfigBottomSheetDialog)
    val listener = BottomSheetClickListener(cont, dialog)
    val contentView = listener.setupView()
    dialog.setContentView(contentView)
    dialog.behavior.apply {
        // The sheet can be swiped away only when canCancel is true; expandPrior, when given, sets
        // the behavior's starting state.
        isHideable = canCancel
        expandPrior?.let { state = it }
    }
    contentView.setInsetsListener(false, true)
    dialog.window!!.apply {
        setNavigationBarContrastEnforced(false)
        val controller = WindowInsetsControllerCompat(this, decorView)
        controller.isAppearanceLightNavigationBars = true
        controller.isAppearanceLightStatusBars = true
    }
    dialog.setOnDismissListener {
        cont.cancel()
    }
    dialog.show()
    // dismissSafely is used because the dialog may already be dismissed when cancellation comes
    // from the dismiss listener.
    cont.invokeOnCancellation { dialog.dismissSafely() }
}
