/*
 * Builds a single-button notice dialog titled with the notice string. OK simply dismisses it, and
 * no result is reported to any caller.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import app.R
import app.base.BaseDialogFragment

internal class InfoDialogFragment : BaseDialogFragment() {
    companion object {
        private val TAG = InfoDialogFragment::class.java.simpleName

        fun newInstance(): InfoDialogFragment {
            val fragment = InfoDialogFragment()
            return fragment
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = AlertDialog.Builder(requireActivity())
            .setPositiveButton(getString(R.string.ok)) { _, _ ->
                dismiss()
            }
            .setTitle(R.string.notice)
            .create()
        // Touching outside does not close it; the OK button dismisses it.
        dialog.setCanceledOnTouchOutside(false)
        return dialog
    }
}
