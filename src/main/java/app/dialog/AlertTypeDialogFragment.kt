/*
 * Shows a dialog that lists alert types, one label per line. newInstance puts the given list into
 * the arguments as a parcelable ArrayList, and the fragment reads it back through a delegated
 * property. onCreateDialog turns each entry's string resource into text and uses the joined labels
 * as the message. The only button dismisses the dialog, and a touch outside cancels it.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.os.Parcelable
import androidx.appcompat.app.AlertDialog
import app.base.BaseDialogFragment
import app.bundle.fragmentArgument
import app.ui.util.applyArguments
import kotlinx.parcelize.Parcelize

/**
 * アラートの種類一覧
 */
class AlertTypeDialogFragment : BaseDialogFragment() {
    companion object Factory {
        private val TAG = AlertTypeDialogFragment::class.java.simpleName
        fun getTag() = TAG

        fun newInstance(alertTypeList: List<AlertType>) =
            applyArguments(AlertTypeDialogFragment()) {
                applyAlertTypes(alertTypeList, this)
            }

        private fun applyAlertTypes(alertTypes: List<AlertType>, bundle: Bundle) {
            // The list is copied into an ArrayList because Bundle.putParcelableArrayList accepts
            // only that type; an empty list gives an empty message.
            bundle.putParcelableArrayList(
                "alertTypeList", alertTypes.toTypedArray().toCollection(ArrayList())
            )
        }
    }

    @Parcelize
    enum class AlertType(val labelRes: Int) : Parcelable {
        FOCUS_MENU(2131952385),
        FOCUS_MENU_GROUP(2131952384),
        ORDER_RATE_BUDGET(2131952386),
        ;
    }

    private val alertTypeList: ArrayList<AlertType> by fragmentArgument()

    private fun resolveLabel(alertType: AlertType): CharSequence {
        return requireContext().getString(alertType.labelRes)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireActivity())
            .setPositiveButton(getString(2131952094)) { _, _ -> onPositiveClick() }
            .setTitle(2131952329)
            .setMessage(alertTypeList.joinToString("\n") { resolveLabel(it) })
            .create()
            .apply { setCanceledOnTouchOutside(true) }
    }

    private fun onPositiveClick() {
        dismiss()
    }
}
