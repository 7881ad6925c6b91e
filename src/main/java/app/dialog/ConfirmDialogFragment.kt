/*
 * Shows a cancelable yes/no confirmation dialog and reports the outcome to a Listener, found
 * lazily from the target fragment or else the host activity. Yes reports onConfirm. No, a back
 * press and a tap outside all report onDismiss: No dismisses explicitly, while the other two go
 * through onCancel.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.R
import app.base.BaseDialogFragment

class ConfirmDialogFragment : BaseDialogFragment() {

    interface Listener {
        fun onConfirm()
        fun onDismiss()
    }

    companion object {
        private val TAG = ConfirmDialogFragment::class.java.simpleName

        fun newInstance() =
            ConfirmDialogFragment()

        fun getTag(): String = TAG
    }

    private val listener: Listener by lazy {
        findListener(this)
    }

    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener.onDismiss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireActivity())
            .setPositiveButton(getString(R.string.yes)) { _, _ ->
                listener.onConfirm()
                dismiss()
            }
            .setNegativeButton(getString(R.string.no)) { _: DialogInterface?, _: Int ->
                listener.onDismiss()
                dismiss()
            }
            .setMessage(R.string.confirmMsg)
            .create()
        // Touching outside cancels the dialog, which routes through onCancel and so reports
        // onDismiss.
        dialog.setCanceledOnTouchOutside(true)
        return dialog
    }

    // The target fragment is asked first, then the host activity.
    private fun findListener(o: ConfirmDialogFragment): Listener {
        val listener = o.targetFragment as? Listener
            ?: o.activity as? Listener
        // When neither candidate implements Listener, the exception message names the activity
        // and, if set, the target fragment class.
        if (listener == null) {
            val name = o.requireActivity().javaClass.name
            val msg = targetFragment?.let { "$name${"or ${it.javaClass.name}"}" } ?: name
            throw ClassCastException("$msg must implements Listener")
        }
        return listener
    }
}
