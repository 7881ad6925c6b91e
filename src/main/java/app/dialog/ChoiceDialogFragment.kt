/*
 * Shows a yes/no alert and reports the user's choice to a Listener. The listener is looked up
 * lazily among the target fragment, the parent fragment and then the activity. Yes goes to
 * onDismiss, while No and cancelling both go to onConfirm. If none of the three implements
 * Listener, the first answer throws ClassCastException.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.R
import app.base.BaseDialogFragment

class ChoiceDialogFragment : BaseDialogFragment() {

    interface Listener {
        fun onConfirm()
        fun onDismiss()
    }

    companion object {
        private val TAG = ChoiceDialogFragment::class.java.simpleName

        fun newInstance(): ChoiceDialogFragment =
            ChoiceDialogFragment()

        fun getTag(): String = TAG
    }

    /**
     * Resolved on first access rather than at attach, so a missing listener fails only when the
     * user answers or cancels.
     */
    private val listener: Listener by lazy {
        findListener(this)
    }

    /**
     * Cancelling reports the same callback as the No button.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener.onConfirm()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireActivity())
            .setPositiveButton(getString(R.string.yes)) { _, _ ->
                listener.onDismiss()
                dismiss()
            }
            .setNegativeButton(getString(R.string.no)) { _: DialogInterface?, _: Int ->
                listener.onConfirm()
                dismiss()
            }
            .setTitle(R.string.notice)
            .setMessage(R.string.refreshMsg)
            .create()
        // Only outside taps are blocked here; other cancel paths still reach onCancel.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }

    // The target fragment is asked first, then the fragment that showed it, then the host activity.
    private fun findListener(o: ChoiceDialogFragment): Listener {
        val listener = o.targetFragment as? Listener
            ?: o.parentFragment as? Listener
            ?: o.activity as? Listener
        if (listener == null) {
            val name = o.requireActivity().javaClass.name
            // The message names the activity, plus the target fragment's class when a target is
            // set.
            val msg = targetFragment?.let { "$name${"or ${it.javaClass.name}"}" } ?: name
            throw ClassCastException("$msg must implements Listener")
        }
        return listener
    }
}
