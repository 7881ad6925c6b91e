/*
 * Shows a two-button confirmation dialog whose title, message and button labels all come from one
 * InputType stored in the arguments. A positive press reports onConfirmed and a negative press or
 * a cancel reports onDismissed. These calls go to the parent fragment if it implements Listener,
 * otherwise to the activity. InputType is parcelled by constant name so it can travel in the
 * Bundle.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.os.Bundle
import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.StringRes
import androidx.appcompat.app.AlertDialog
import app.R
import app.base.BaseDialogFragment
import app.bundle.fragmentArgument
import app.ui.util.applyArguments

class BackConfirmDialogFragment : BaseDialogFragment() {
    interface Listener {
        fun onConfirmed()
        fun onDismissed()
    }

    /**
     * Resolved on first use, a button press or a cancel, so a host lacking Listener fails then
     * rather than when the dialog is built.
     */
    private val listener: Listener by lazy {
        findListener()
    }

    private val type: InputType by fragmentArgument()

    /**
     * The parent fragment is checked before the activity; if neither implements Listener, a
     * ClassCastException naming the classes is thrown.
     */
    private fun findListener(): Listener {
        return parentFragment as? Listener ?: activity as? Listener ?: run {
            var cls = requireActivity().javaClass.name
            parentFragment?.run {
                cls = cls + "or " + javaClass.name
            }
            throw ClassCastException("$cls must implements Listener")
        }
    }

    /**
     * Only cancellation, such as a back press, arrives here; the buttons close through dismiss(),
     * which does not call onCancel, so onDismissed is reported once.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener.onDismissed()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireActivity())
            .setPositiveButton(
                getString(type.positiveRes)
            ) { dialog, which ->
                listener.onConfirmed()
                dismiss()
            }
            .setNegativeButton(
                getString(type.negativeRes)
            ) { dialog, which ->
                listener.onDismissed()
                dismiss()
            }
            .setTitle(
                type.titleRes
            )
            .setMessage(
                type.messageRes
            )
            .create()
    }

    enum class InputType(
        @StringRes val titleRes: Int,
        @StringRes val messageRes: Int,
        @StringRes val positiveRes: Int,
        @StringRes val negativeRes: Int,
    ): Parcelable {
        INPUT_FROM_STORE_SELECT(
            R.string.dialog_title_move_to_input_page,
            R.string.dialog_message_move_to_input_page,
            R.string.dialog_positive,
            R.string.dialog_negative_continuous_input_from_store,
        ),
        INPUT(
            R.string.dialog_title_move_to_back,
            R.string.dialog_message_move_to_back,
            R.string.dialog_negative,
            R.string.dialog_negative_continuous_input,
        ),
        EDIT(
            R.string.dialog_title_move_to_back,
            R.string.dialog_message_move_to_back,
            R.string.dialog_negative,
            R.string.dialog_negative_continuous_edit,
        )
        ;

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Only the constant name is written; renaming a constant breaks restoring arguments saved
         * under the old name, since valueOf then throws.
         */
        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object {
            /**
             * Parcel finds the creator through a static Java field named CREATOR, which this
             * annotation produces.
             */
            @JvmField
            val CREATOR = InputTypeCreator()
        }
        class InputTypeCreator : Parcelable.Creator<InputType> {
            override fun createFromParcel(parcel: Parcel): InputType {
                return InputType.valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<InputType?> {
                return arrayOfNulls(size)
            }
        }
    }
    companion object {
        val tag = BackConfirmDialogFragment::class.java.simpleName

        /**
         * Stored under "type", the same name as the property read back through fragmentArgument.
         */
        fun newInstance(type: InputType): BackConfirmDialogFragment {
            return BackConfirmDialogFragment().applyArguments {
                putParcelable("type", type)
            }
        }
    }
}
