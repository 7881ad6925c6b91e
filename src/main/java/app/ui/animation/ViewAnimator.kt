package app.ui.animation

import android.app.Activity
import android.view.View
import com.google.android.material.snackbar.Snackbar
import jp.valnoria.R

/**
 * Confirms a saved setting on the account screen: a short snackbar over the given view.
 */
object ViewAnimator {
    suspend fun animate(activity: Activity, view: View) {
        Snackbar.make(view, activity.getString(R.string.account_setting_saved), Snackbar.LENGTH_SHORT).show()
    }
}
