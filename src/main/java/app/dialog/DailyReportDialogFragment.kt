/*
 * Asks whether to continue to a daily report note item, passed in the arguments as a Parcelable.
 * Continue hands that item to the listener's onItemSelected, while back or a cancel calls
 * onCancelled. The listener is the parent fragment if it implements DailyReportListener, otherwise
 * the activity. The show helper builds the fragment and adds it to a FragmentManager under the
 * class-name tag.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import app.R
import app.base.BaseDialogFragment
import app.bundle.fragmentArgument
import app.ui.util.addFragmentByTag
import app.ui.util.applyArguments
import dailyreport.note.DailyReportNoteActions

class DailyReportDialogFragment : BaseDialogFragment() {

    /**
     * Looked up lazily, so a host without DailyReportListener only fails on the first press or
     * cancel, with a ClassCastException from findListener.
     */
    private val listener: DailyReportListener by lazy {
        findListener()
    }

    private val item: DailyReportNoteActions.NoteNavigationItem by fragmentArgument()

    interface DailyReportListener {
        fun onItemSelected(item: DailyReportNoteActions.NoteNavigationItem)
        fun onCancelled()
    }

    private fun findListener(): DailyReportListener {
        return parentFragment as? DailyReportListener ?: activity as? DailyReportListener ?: run {
            var cls = requireActivity().javaClass.name
            parentFragment?.run {
                cls = cls + "or " + javaClass.name
            }
            throw ClassCastException("$cls must implements Listener")
        }
    }

    /**
     * Button presses close through dismiss(), which skips onCancel, so onCancelled fires once per
     * close.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener.onCancelled()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireActivity())
            .setPositiveButton(
                getString(R.string.dialog_continue)
            ) { dialog, which ->
                listener.onItemSelected(item)
                dismiss()
            }
            .setNegativeButton(
                getString(R.string.dialog_back)
            ) { dialog, which ->
                listener.onCancelled()
                dismiss()
            }
            .setTitle(
                R.string.dialog_daily_report_entry_progress
            )
            .setMessage(
                R.string.dialog_message_daily_report_entry_progress
            )
            .create()
    }

    companion object {
        val tag = DailyReportDialogFragment::class.java.simpleName
        fun newInstance(item: DailyReportNoteActions.NoteNavigationItem): DailyReportDialogFragment {
            return DailyReportDialogFragment().applyArguments {
                // The key "item" matches the property name read through fragmentArgument.
                putParcelable("item", item)
            }
        }

        fun show(
            item: DailyReportNoteActions.NoteNavigationItem, fragmentManager: FragmentManager,
        ) {
            val fragment = newInstance(item)
            fragment.addFragmentByTag(
                fragmentManager, tag
            )
        }
    }
}
