/*
 * Asks the user to confirm a URL and reports the choice to a Listener. show creates the fragment
 * with the URL stored in its arguments and adds it under the class tag. The listener is looked up
 * lazily, first on the parent fragment and then on the hosting activity. The positive button
 * passes the stored URL to the listener and dismisses; the negative button and a cancel both call
 * onNegative.
 */
package app.dialog

import android.app.Dialog
import android.content.DialogInterface
import android.net.Uri
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.FragmentManager
import app.base.BaseDialogFragment
import app.bundle.fragmentArgument
import app.ui.util.addFragmentByTag
import app.ui.util.applyArguments

class UrlDialogFragment : BaseDialogFragment() {
    companion object Factory {
        private val TAG = UrlDialogFragment::class.java.simpleName
        fun getTag() = TAG

        fun show(url: Uri?, fragmentManager: FragmentManager) {
            newInstance(url).addFragmentByTag(
                fragmentManager, getTag()
            )
        }

        /**
         * @param url 引数に渡すURL
         */
        fun newInstance(url: Uri?): UrlDialogFragment =
            applyArguments(UrlDialogFragment()) {
                applyUrl(url, this)
            }

        private fun applyUrl(url: Uri?, bundle: Bundle) =
            bundle.putParcelable("url", url)
    }

    interface Listener {
        fun onPositive(url: Uri)
        fun onNegative()
    }

    private val url: Uri by fragmentArgument()
    /**
     * Because the lookup is lazy, it and its possible ClassCastException happen at the first
     * button tap or cancel, not when the fragment is created.
     */
    private val listener: Listener by lazy { resolveListener() }


    /**
     * The lookup tries parentFragment first, then activity. If neither implements Listener, the exception names
     * both classes so the missing implementation is easy to find.
     */
    private fun resolveListener(): Listener =
        parentFragment as? Listener
            ?: activity as? Listener
            ?: throw ClassCastException(
                requireActivity().javaClass.name +
                        (parentFragment?.let { " or ${it.javaClass.name}" } ?: "") +
                        " must implements Listener"
            )


    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return AlertDialog.Builder(requireActivity())
            .setPositiveButton(getString(2131952085)) { _, _ -> onPositiveClick() }
            .setNegativeButton(getString(2131952059)) { _, _ -> onNegativeClick() }
            .setTitle(2131952150)
            .setMessage(2131952149)
            .create()
    }

    /**
     * A back press or other cancel reaches the listener as onNegative, just as the negative button
     * does.
     */
    override fun onCancel(dialog: DialogInterface) {
        super.onCancel(dialog)
        listener.onNegative()
    }

    private fun onPositiveClick() {
        // The listener is called before dismiss, while the fragment is still attached.
        listener.onPositive(url)
        dismiss()
    }

    private fun onNegativeClick() {
        listener.onNegative()
        dismiss()
    }
}
