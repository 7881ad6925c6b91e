/*
 * Shows a list of GridItem values as a two-column grid. Sections fill both columns and show a
 * title with two bulk-select buttons, while checks fill one column and report taps through
 * handleCheckToggle. Setting items diffs the old list against the new one and sends the changes to
 * the RecyclerView. The caller must attach spanSizeLookup and itemDecoration to a
 * GridLayoutManager with span count 2, because both assume exactly two columns.
 */
package jp.valnoria.ui.itemAnalysis

import android.graphics.Rect
import android.graphics.drawable.ColorDrawable
import android.graphics.drawable.Drawable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.RecyclerView.ViewHolder
import app.databinding.CenterVerticalTextBinding
import app.databinding.ThreeCenterTextBinding
import jp.valnoria.ui.itemAnalysis.GridItem.Check
import jp.valnoria.ui.itemAnalysis.GridItem.Section

/**
 * 項目選択のリストを作成するためのアダプタ。
 * 内部的にはViewTypeが2種類あり、セクションのタイトルを描画するものと、チェックボックスを描画するチェックのものがある。
 * 種類に応じてViewHolderとLayoutManagerの挙動を変化させている。
 */
class GridItemAdapter(
    private val layoutInflater: LayoutInflater,
    private val drawableCheckOn: Drawable,
    private val drawableCheckOff: Drawable,
    private val selectedColor: Int,
    private val itemSpacing: Int,
    private val nameUndefined: CharSequence,
    private val handleCheckToggle: (Check) -> Unit,
    private val handleSectionBulkSelect: (Boolean, Boolean) -> Unit,
    ) : RecyclerView.Adapter<ViewHolder>() {

    private inner class CheckViewHolder(
        parent: ViewGroup,
        private val views: CenterVerticalTextBinding = CenterVerticalTextBinding.inflate(layoutInflater, parent, false)
    ) : RecyclerView.ViewHolder(views.root) {
        /**
         * Each bind replaces the click listener, so the callback always gets the item bound most
         * recently, including its current checked value.
         */
        fun bind(item: Check) {
            views.textView.run {
                text = item.name ?: nameUndefined

                setCompoundDrawablesRelativeWithIntrinsicBounds(
                    if (item.checked) drawableCheckOn else drawableCheckOff,
                    null,
                    null,
                    null
                )

                // Setting null clears a highlight that a recycled holder kept from an earlier
                // checked item.
                background = if (item.checked) ColorDrawable(selectedColor)
                else null

                setOnClickListener {
                    handleCheckToggle(item)
                }
            }
        }
    }

    private inner class SectionViewHolder(
        parent: ViewGroup,
        private val views: ThreeCenterTextBinding = ThreeCenterTextBinding.inflate(layoutInflater, parent, false)
    ) : RecyclerView.ViewHolder(views.root) {
        fun bind(item: Section) {
            views.thirdView.text = item.name
            // Both buttons pass the section's isShown flag: the first button passes true as the
            // second argument and the second button passes false.
            views.firstView.setOnClickListener {
                handleSectionBulkSelect(item.isShown, true)
            }
            views.secondView.setOnClickListener {
                handleSectionBulkSelect(item.isShown, false)
            }
        }
    }

    private class DiffCallback(
        private val oldItems: List<GridItem>,
        private val newItems: List<GridItem>
    ) : DiffUtil.Callback() {
        override fun getOldListSize(): Int = oldItems.size
        override fun getNewListSize(): Int = newItems.size

        /**
         * Whole data-class equality is used here, so a check whose checked flag changes, such as
         * Check(true, "A", false) becoming Check(true, "A", true), counts as a different item and
         * is reported as a removal plus an insertion.
         */
        override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean =
            oldItems.getOrNull(oldItemPosition) == newItems.getOrNull(newItemPosition)

        override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
            val old = oldItems.getOrNull(oldItemPosition)
            val new = newItems.getOrNull(newItemPosition)
            // For checks only isShown and name are compared, and for sections only isShown is
            // compared.
            return if (old === new) true else when {
                old is Check && new is Check -> old.isShown == new.isShown && old.name == new.name
                old is Section && new is Section -> old.isShown == new.isShown
                else -> false
            }
        }
    }

    var items: List<GridItem> = emptyList()
        set(value) {
            val oldItems = field
            field = value
            DiffUtil.calculateDiff(DiffCallback(oldItems, value)).dispatchUpdatesTo(this)
        }

    /**
     * getOrNull returns null for an out-of-range position such as -1, which is what
     * getChildAdapterPosition returns for a view being removed.
     */
    private fun getItem(position: Int): GridItem? = items.getOrNull(position)

    /**
     * Type 0 is a section and type 1 is anything else, including null; onCreateViewHolder relies
     * on the same numbers.
     */
    override fun getItemViewType(position: Int): Int = if (getItem(position) is Section) 0 else 1

    override fun getItemCount(): Int = items.size

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        getItem(position).let { item ->
            when (holder) {
                is SectionViewHolder -> holder.bind(item as Section)
                is CheckViewHolder -> holder.bind(item as Check)
                else -> Unit
            }
        }
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = when (viewType) {
        0 -> SectionViewHolder(parent)
        else -> CheckViewHolder(parent)
    }

    val itemDecoration = object : RecyclerView.ItemDecoration() {
        override fun getItemOffsets(outRect: Rect, view: View, parent: RecyclerView, state: RecyclerView.State) {
            val position = parent.getChildAdapterPosition(view)
            when (getItem(position)) {
                // チェックの下と、左列のチェックの右に余白を付ける
                is Check -> {
                    // With two spans, a check in the left column (span index 0) also gets right
                    // spacing. Example: a section at 0 and checks at 1, 2 and 3 give right spacing
                    // to 1 and 3 only, and all three checks get bottom spacing.
                    outRect.set(0, 0, if (spanSizeLookup.getSpanIndex(position, 2) == 0) itemSpacing else 0, itemSpacing)
                }
                else -> {
                    outRect.set(0, 0, 0, 0)
                }
            }
        }
    }

    /**
     * セクションは2列分、チェックは1列分を占める。
     */
    val spanSizeLookup: GridLayoutManager.SpanSizeLookup by lazy {
        object : GridLayoutManager.SpanSizeLookup() {
            override fun getSpanSize(position: Int): Int = when (getItem(position)) {
                is Section -> 2
                else -> 1
            }
        }
    }
}
