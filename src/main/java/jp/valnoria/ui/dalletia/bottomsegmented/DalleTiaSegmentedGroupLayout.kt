/*
 * Shows a row of four period tabs with an indicator that slides to the selected tab. render
 * inflates a fresh layout, wires each tab's click to the listener and to selectTab, and applies
 * the starting selection; it must run before bindItems, which reads the lateinit binding.
 * selectTab recolors the labels and re-anchors the indicator under a short animated transition.
 * The selected period is kept across view recreation by SavedState, and restoring it renders the
 * view again.
 */
package jp.valnoria.ui.dalletia.bottomsegmented

import app.ui.click.bind as bindClick
import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.core.view.isVisible
import androidx.transition.AutoTransition
import androidx.transition.TransitionManager
import app.databinding.ViewDalleTiaBottomSegmentedGroupLayoutBinding as DetailSummaryBinding
import jp.valnoria.R
import app.dalletia.StoreSummaryPeriod
import app.store.delegate.TabItem

class DalleTiaSegmentedGroupLayout
@JvmOverloads
constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    companion object

    private lateinit var binding: DetailSummaryBinding
    // Stays THIS_MONTH until a click, render or restore changes it; this value is what
    // onSaveInstanceState writes.
    private var selectedTab = StoreSummaryPeriod.THIS_MONTH
    // Fires only on clicks, not for the initial render or a restore, and before selectTab, so
    // selectedTab still holds the previous period while it runs.
    var switchTabListener: (StoreSummaryPeriod) -> Unit = { }

    /**
     * 選択状態のタブの色を取得する
     */
    private fun tabColor(targetTab: StoreSummaryPeriod, selectedTab: StoreSummaryPeriod): Int {
        // For example, with LAST_MONTH selected, LAST_MONTH labels get gray111111 and every other
        // tab gets gray545669.
        return if (targetTab == selectedTab) {
            context.getColor(R.color.gray111111)
        } else {
            context.getColor(R.color.gray545669)
        }
    }

    private fun selectTab(binding: DetailSummaryBinding, tab: StoreSummaryPeriod) {
        selectedTab = tab
        // Cloning keeps all current constraints, so only the indicator's horizontal anchors change
        // below.
        val constraintSet = ConstraintSet()
        constraintSet.clone(binding.constraintRoot)
        val selectedTabId = when (tab) {
            StoreSummaryPeriod.THIS_MONTH -> R.id.tabThisMonth
            StoreSummaryPeriod.LAST_MONTH -> R.id.tabLastMonth
            StoreSummaryPeriod.YESTERDAY -> R.id.tabYesterday
            StoreSummaryPeriod.CUSTOM_PERIOD -> R.id.tabCustomPeriod
        }
        // Anchoring the indicator's start and end to the matching edges of the chosen tab is what
        // moves it under that tab.
        constraintSet.connect(
            binding.selectedIndicator.id,
            ConstraintSet.START,
            selectedTabId,
            ConstraintSet.START
        )
        constraintSet.connect(
            binding.selectedIndicator.id,
            ConstraintSet.END,
            selectedTabId,
            ConstraintSet.END
        )
        binding.thisMonthTitle.setTextColor(tabColor(StoreSummaryPeriod.THIS_MONTH, tab))
        binding.thisMonthValue.setTextColor(tabColor(StoreSummaryPeriod.THIS_MONTH, tab))
        binding.lastMonthTitle.setTextColor(tabColor(StoreSummaryPeriod.LAST_MONTH, tab))
        binding.lastMonthValue.setTextColor(tabColor(StoreSummaryPeriod.LAST_MONTH, tab))
        binding.yesterdayTitle.setTextColor(tabColor(StoreSummaryPeriod.YESTERDAY, tab))
        binding.yesterdayValue.setTextColor(tabColor(StoreSummaryPeriod.YESTERDAY, tab))
        // The custom period tab has no title/value pair, so its own text is recolored instead.
        binding.tabCustomPeriod.setTextColor(tabColor(StoreSummaryPeriod.CUSTOM_PERIOD, tab))
        // Must run before applyTo so the constraint change is captured and animated over 100 ms.
        TransitionManager.beginDelayedTransition(
            binding.root as ViewGroup,
            AutoTransition().apply {
                duration = 100
                interpolator = AccelerateDecelerateInterpolator()
            }
        )
        constraintSet.applyTo(binding.constraintRoot)
    }

    fun render(currentTab: StoreSummaryPeriod) {
        // Drops the previous layout and its click handlers so repeated renders don't stack copies;
        // values set by bindItems are lost too.
        removeAllViews()
        binding = DetailSummaryBinding.inflate(LayoutInflater.from(context))
        binding.tabThisMonth.bindClick {
            switchTabListener.invoke(StoreSummaryPeriod.THIS_MONTH)
            selectTab(binding, StoreSummaryPeriod.THIS_MONTH)
        }
        binding.tabLastMonth.bindClick {
            switchTabListener.invoke(StoreSummaryPeriod.LAST_MONTH)
            selectTab(binding, StoreSummaryPeriod.LAST_MONTH)
        }
        binding.tabYesterday.bindClick {
            switchTabListener.invoke(StoreSummaryPeriod.YESTERDAY)
            selectTab(binding, StoreSummaryPeriod.YESTERDAY)
        }
        binding.tabCustomPeriod.bindClick {
            switchTabListener.invoke(StoreSummaryPeriod.CUSTOM_PERIOD)
            selectTab(binding, StoreSummaryPeriod.CUSTOM_PERIOD)
        }
        // Applies the starting selection without notifying switchTabListener.
        selectTab(binding, currentTab)
        addView(binding.root)
    }

    // Matches items by periodId string resource and reveals the matching value label; a duplicate
    // id overwrites the earlier label, while custom period and unknown ids are ignored. Throws if
    // called before render because binding is still uninitialized.
    fun bindItems(items: List<TabItem>) {
        for (item in items) {
            when (item.periodId) {
                R.string.dialog_layered_menu_this_month -> {
                    binding.thisMonthValue.isVisible = true
                    binding.thisMonthValue.text = item.startLabel
                }
                R.string.dialog_layered_menu_last_month -> {
                    binding.lastMonthValue.isVisible = true
                    binding.lastMonthValue.text = item.startLabel
                }
                R.string.dialog_layered_menu_yesterday -> {
                    binding.yesterdayValue.isVisible = true
                    binding.yesterdayValue.text = item.startLabel
                }
                else -> {
                    // no-op
                }
            }
        }
    }

    // Re-rendering here rebuilds the layout, so any labels from bindItems must be bound again
    // afterwards.
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            selectedTab = state.currentTab
            render(selectedTab)
            super.onRestoreInstanceState(state.superState)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        return SavedState(
            super.onSaveInstanceState(),
            selectedTab
        )
    }

    // The period is stored by enum name and read back with valueOf, so renaming a constant makes
    // older saved state fail to restore.
    private data class SavedState(val state: Parcelable?, val currentTab: StoreSummaryPeriod) : BaseSavedState(state) {

        override fun writeToParcel(out: Parcel, flags: Int) {
            // Written as parcelable then string; createFromParcel reads in the same order, so both
            // must change together.
            out.writeParcelable(state, flags)
            out.writeString(currentTab.name)
        }

        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                return SavedState(
                    parcel.readParcelable(SavedState::class.java.classLoader),
                    StoreSummaryPeriod.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }
}
