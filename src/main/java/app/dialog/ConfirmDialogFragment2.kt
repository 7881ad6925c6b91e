/*
 * Shows a title-only alert with a single continue button that just dismisses it.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.R
import app.base.BaseDialogFragment

class ConfirmDialogFragment2 : BaseDialogFragment() {

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireActivity())
            .setPositiveButton(getString(R.string.dialog_continue)) { _, _ -> dismiss() }
            .setTitle(R.string.update_crash)
            .create().apply {
                // Touches outside do not close it, but the fragment stays cancelable, so a back
                // press still can.
                setCanceledOnTouchOutside(false)
            }
    }

    companion object {
        private val tag = ConfirmDialogFragment2::class.java.simpleName
    }
}
