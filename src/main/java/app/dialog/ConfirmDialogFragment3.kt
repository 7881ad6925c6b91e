/*
 * Builds a fixed confirmation dialog with one button, a resource title and a resource message; it
 * takes no arguments, so newInstance only calls the constructor.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.base.BaseDialogFragment

class ConfirmDialogFragment3 : BaseDialogFragment() {
    companion object Factory {
        private val TAG = ConfirmDialogFragment3::class.java.simpleName
        fun getTag() = TAG

        fun newInstance(): ConfirmDialogFragment3 =
            ConfirmDialogFragment3()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // The button and a touch outside both just close the dialog, and no result is reported to
        // any caller.
        return AlertDialog.Builder(requireActivity())
            .setPositiveButton(getString(2131952094)) { _, _ -> onPositiveClick() }
            .setTitle(2131952330)
            .setMessage(2131952378)
            .create()
            .apply { setCanceledOnTouchOutside(true) }
    }

    private fun onPositiveClick() {
        dismiss()
    }
}
