/*
 * Shows a store's name and its average lunch and dinner customer payments in a transparent dialog
 * that closes on an icon click. newInstance stores the four values in the fragment's arguments,
 * keyed by property, and the delegated properties read them back. The binding is inflated in
 * onCreateView and filled in onViewCreated, with the amounts formatted by formatGrouped.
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
import app.bundle.fragmentArgument
import app.databinding.BaseImageTextBinding
import app.format.formatGrouped
import app.ui.util.applyArguments
import app.ui.util.putBooleanProp
import app.ui.util.putLongProp
import app.ui.util.putStringProp
import app.view.rx.clicks

internal class StoreSummaryFragment : BaseDialogFragment() {

    private val storeNameDelegate = fragmentArgument<String>()
    private val avgLunchPaymentDelegate = fragmentArgument<Long>()
    private val avgDinnerPaymentDelegate = fragmentArgument<Long>()
    private val lunchUseDelegate = fragmentArgument<Boolean>()

    private val storeName: String by storeNameDelegate
    private val avgLunchCustomerPayment: Long by avgLunchPaymentDelegate
    private val avgDinnerCustomerPayment: Long by avgDinnerPaymentDelegate
    private val isLunchUse: Boolean by lunchUseDelegate

    private lateinit var binding: BaseImageTextBinding

    companion object {
        fun newInstance(storeName: String, avgLunchPayment: Long, avgDinnerPayment: Long, isLunchUse: Boolean): StoreSummaryFragment {
            // The arguments are written before the fragment is returned, so the delegated
            // properties can read them once the view is created.
            return StoreSummaryFragment()
                .applyArguments {
                    putStringProp(StoreSummaryFragment::storeName, storeName)
                    putLongProp(StoreSummaryFragment::avgLunchCustomerPayment, avgLunchPayment)
                    putLongProp(StoreSummaryFragment::avgDinnerCustomerPayment, avgDinnerPayment)
                    putBooleanProp(StoreSummaryFragment::isLunchUse, isLunchUse)
                }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        binding = BaseImageTextBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The lunch average fills the secondary text and the dinner average the primary text, both
        // grouped by formatGrouped.
        binding.setSecondaryText(formatGrouped(avgLunchCustomerPayment))
        binding.setEnabledFlag(isLunchUse)
        binding.setPrimaryText(formatGrouped(avgDinnerCustomerPayment))
        binding.setNote(storeName)
        val closeIcon = binding.closeIcon
        closeIcon.clicks().subscribe {
            dismiss()
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val dialog = Dialog(requireContext())
        // A transparent window background lets only the inflated layout show instead of the
        // default dialog frame.
        dialog.window?.setBackgroundDrawable(ColorDrawable(Color.TRANSPARENT))
        return dialog
    }
}
