/*
 * Backs a pager with one page per month of monthRange, all of the single PageType this adapter was
 * built with. onCreateViewHolder maps the view type back to that PageType and picks the view
 * model's summary or monthly loader. onBindViewHolder binds each page to akrCodesJoined and the
 * month at its position.
 */
package jp.valnoria.ui.transferList

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.picker.date.MonthRange
import app.payment.calendar.PageType

class TransferPageAdapter(
    val akrCodesJoined: String,
    val monthRange: MonthRange,
    val pageType: PageType,
    val spanCount: Int,
    private val layoutInflater: LayoutInflater,
    private val pageViewHolderParams: TransferPageViewHolder.TransferPageParams,
) : RecyclerView.Adapter<TransferPageViewHolder>() {
    init {
        this.setHasStableIds(false)
    }

    override fun getItemCount(): Int = monthRange.size()

    /**
     * Every position reports the same view type, so holders of one kind are created and reused
     * across months.
     */
    override fun getItemViewType(position: Int): Int = pageType.viewType

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): TransferPageViewHolder {
        // The when has no else branch, so each PageType needs a case; the two holders differ only
        // in the loader passed in.
        return when (val pageType = PageType.fromViewType(viewType)) {
            PageType.Summary -> TransferPageViewHolder(
                layoutInflater = layoutInflater,
                parent = parent,
                pageType = pageType,
                params = pageViewHolderParams,
                dataLoader = pageViewHolderParams.viewModel.summaryPageLoader,
            )

            PageType.Calendar -> TransferPageViewHolder(
                layoutInflater = layoutInflater,
                parent = parent,
                pageType = pageType,
                params = pageViewHolderParams,
                dataLoader = pageViewHolderParams.viewModel.monthlyPageLoader,
            )
        }
    }

    override fun onViewRecycled(holder: TransferPageViewHolder) {
        holder.onViewRecycled()
    }

    override fun onBindViewHolder(holder: TransferPageViewHolder, position: Int) {
        val month = monthRange.monthAt(position)
            ?: error("Invalid position:$position")
        holder.bind(akrCodesJoined, month)
    }
}
