/*
 * Shows a seat status as wrapping cards, one per sitting-table detail, rebuilding all children on
 * each bind and hiding itself when there is no status.
 */
package jp.valnoria.ui.realtime.detail

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import app.databinding.ViewHolderErrorBinding
import app.format.formatGrouped
import jp.valnoria.R
import app.realtime.RealTimeSeatStatus
import com.google.android.flexbox.FlexboxLayout

class RealtimeSeatStatusParentSeatFlexBoxLayout @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : FlexboxLayout(context, attrs, defStyleAttr) {

    fun bindSeatStatus(seatStatus: RealTimeSeatStatus?) {
        // Clearing first makes a repeat bind replace the cards instead of appending, and leaves a
        // null status with no children.
        removeAllViews()
        if (seatStatus == null) {
            visibility = GONE
            return
        }
        visibility = VISIBLE
        val inflater = LayoutInflater.from(context)
        // An empty detail list leaves the layout visible but empty.
        seatStatus.sittingTableDetails.forEach { detail ->
            val itemBinding = ViewHolderErrorBinding.inflate(inflater)
            // The binding's title, retry, dismiss and message views carry capacity, stay time,
            // visitor count and grouped payment.
            itemBinding.titleText.text =
                context.getString(R.string.realtime_seat_status_sitting_table_details, detail.capacityVisitorNumText)
            itemBinding.retryText.text = "${detail.stayTime}"
            itemBinding.dismissText.text = context.getString(R.string.realtime_visitor_num, "${detail.sittingVisitorNum}")
            itemBinding.messageText.text =
                context.getString(R.string.realtime_customer_payment, formatGrouped(detail.customerPayment))
            this.addView(itemBinding.root)
        }
    }
}
