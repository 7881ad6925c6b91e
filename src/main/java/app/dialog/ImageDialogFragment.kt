/*
 * Shows an image row layout in a plain dialog with a transparent window background, and closes it
 * when the icon view is clicked. The binding is inflated in onCreateView and read in
 * onViewCreated, so the click subscription relies on that order.
 */
package app.dialog

import android.app.Dialog
import android.graphics.Color
import android.graphics.drawable.ColorDrawable
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.base.BaseDialogFragment
import app.databinding.ImageRowBinding
import app.view.rx.clicks

class ImageDialogFragment : BaseDialogFragment() {

    companion object {
        private val TAG = ImageDialogFragment::class.java.simpleName

        fun newInstance(): ImageDialogFragment =
            ImageDialogFragment()

        fun getTag(): String = TAG
    }

    private lateinit var binding: ImageRowBinding

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = ImageRowBinding.inflate(inflater, container, false)
        return binding.root
    }
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val closeIcon = binding.iconView
        closeIcon.clicks().subscribe {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        // Clearing the window background leaves only the inflated layout visible instead of the
        // default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }
}
