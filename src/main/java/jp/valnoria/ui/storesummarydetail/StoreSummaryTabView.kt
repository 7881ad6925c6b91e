/*
 * Draws a three-tab header (sales, sales goal difference, labor cost rate) whose indicator moves
 * under the chosen tab. setTabParams or a restored SavedState must run first, because each calls
 * render, which inflates the binding that selectTab and the click handlers use. A tab click
 * reselects with a short constraint animation and calls switchTabListener only when that animation
 * ends. The chosen tab is kept in currentTab and carried through state saving, but the listener is
 * not saved.
 */
package jp.valnoria.ui.storesummarydetail

import android.content.Context
import android.graphics.Typeface
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.AutoTransition
import androidx.transition.Transition
import androidx.transition.TransitionManager
import app.ui.click.bind as bindClick
import app.databinding.DetailBindingBase
import app.sales.topics.SalesTopicsViewModel
import app.ui.util.getDrawable

class StoreSummaryTabView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * Assigned only by render, so calling selectTab before the first render throws
     * UninitializedPropertyAccessException.
     */
    private lateinit var view: DetailBindingBase

    /**
     * Defaults to a no-op and is replaced only by setTabParams.
     */
    var switchTabListener: (SummaryTabType) -> Unit = {}

    private var currentTab: SummaryTabType = SummaryTabType.SALES

    private fun render(newTab: SummaryTabType) {
        // Clearing first keeps repeated calls, such as setTabParams followed by a restore, from
        // stacking two inflated copies. Inflating without attaching lets addView below add the
        // root exactly once.
        removeAllViews()
        view = DetailBindingBase.inflate(LayoutInflater.from(context), this, false)

        view.tabSales.bindClick {
            onTabClicked(SummaryTabType.SALES)
        }
        view.tabSalesGoalDiff.bindClick {
            onTabClicked(SummaryTabType.SALES_GOAL_DIFF)
        }
        view.tabLaborCostRate.bindClick {
            onTabClicked(SummaryTabType.LABOR_COST_RATE)
        }
        // No onDone is passed here, so the listener is not called for the initial or restored
        // selection.
        selectTab(newTab)

        addView(view.root)
    }

    private fun onTabClicked(tab: SummaryTabType) {
        // The listener is wrapped as onDone, so it fires when the transition ends; a cancelled
        // transition never calls it.
        selectTab(tab) {
            switchTabListener(tab)
        }
    }

    private fun typefaceOf(tabType: SummaryTabType, selectedType: SummaryTabType): Typeface =
        if (tabType == selectedType) {
            Typeface.DEFAULT_BOLD
        } else {
            Typeface.DEFAULT
        }

    private fun selectTab(newTab: SummaryTabType, onDone: (() -> Unit)? = null) {
        currentTab = newTab
        // Cloning the current constraints keeps every other rule and only pins the indicator's
        // start and end to the chosen tab's start and end.
        val set = ConstraintSet()
        set.clone(view.tabLayout)
        val id: Int = when (newTab) {
            SummaryTabType.SALES -> {
                R.id.sales
            }
            SummaryTabType.SALES_GOAL_DIFF -> {
                R.id.sales_goal_diff
            }
            SummaryTabType.LABOR_COST_RATE -> {
                R.id.labor_cost_rate
            }
        }

        set.connect(view.indicator.id, ConstraintSet.START, id, ConstraintSet.START)
        set.connect(view.indicator.id, ConstraintSet.END, id, ConstraintSet.END)
        view.tabSales.typeface = typefaceOf(SummaryTabType.SALES, newTab)
        view.tabSalesGoalDiff.typeface = typefaceOf(SummaryTabType.SALES_GOAL_DIFF, newTab)
        view.tabLaborCostRate.typeface = typefaceOf(SummaryTabType.LABOR_COST_RATE, newTab)

        // SALES highlights only the first divider and LABOR_COST_RATE only the second.
        // SALES_GOAL_DIFF, the middle tab, highlights both.
        when (newTab) {
            SummaryTabType.SALES -> {
                view.firstDivider.background = getDrawable(context, SELECTED_COLOR_RES)
                view.secondDivider.background = getDrawable(context, UNSELECTED_COLOR_RES)
            }
            SummaryTabType.SALES_GOAL_DIFF -> {
                view.firstDivider.background = getDrawable(context, SELECTED_COLOR_RES)
                view.secondDivider.background = getDrawable(context, SELECTED_COLOR_RES)
            }
            SummaryTabType.LABOR_COST_RATE -> {
                view.firstDivider.background = getDrawable(context, UNSELECTED_COLOR_RES)
                view.secondDivider.background = getDrawable(context, SELECTED_COLOR_RES)
            }
        }
        // The animation lasts 100 ms and eases in and out. beginDelayedTransition must come before
        // applyTo so the constraint change is captured and animated.
        val transition: Transition = AutoTransition().apply {
            duration = 100
            interpolator = AccelerateDecelerateInterpolator()
            addListener(object : Transition.TransitionListener {
                override fun onTransitionStart(transition: Transition) {
                }

                override fun onTransitionEnd(transition: Transition) {
                    onDone?.invoke()
                }

                override fun onTransitionCancel(transition: Transition) {
                }

                override fun onTransitionPause(transition: Transition) {
                }

                override fun onTransitionResume(transition: Transition) {
                }
            })
        }
        TransitionManager.beginDelayedTransition(view.root as ViewGroup, transition)
        set.applyTo(view.tabLayout)
    }

    /**
     * Rebuilds the view from the saved tab, then hands the unwrapped parent state to super. Any
     * other Parcelable goes straight to super.
     */
    override fun onRestoreInstanceState(state: Parcelable?) {
        if (state is SavedState) {
            currentTab = state.currentTab
            render(currentTab)
            // 元のstateを送る
            super.onRestoreInstanceState(state.superState)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    override fun onSaveInstanceState(): Parcelable? {
        // Wraps the parent's state together with the current tab.
        return SavedState(super.onSaveInstanceState(), currentTab)
    }

    /**
     * Maps SalesType one-to-one onto SummaryTabType, e.g. SalesType.LABOR_COST_RATE selects
     * LABOR_COST_RATE, then renders with the new listener.
     */
    fun setTabParams(params: Pair<SalesTopicsViewModel.SalesType, (SummaryTabType) -> Unit>) {
        val (tabType, listener) = params
        currentTab = when (tabType) {
            SalesTopicsViewModel.SalesType.SALES -> {
                SummaryTabType.SALES
            }
            SalesTopicsViewModel.SalesType.SALES_GOAL_DIFF -> {
                SummaryTabType.SALES_GOAL_DIFF
            }
            SalesTopicsViewModel.SalesType.LABOR_COST_RATE -> {
                SummaryTabType.LABOR_COST_RATE
            }
        }
        switchTabListener = listener

        // 初期表示時にはタップ関数をセット
        render(currentTab)
    }

    private class SavedState(
        private val state: Parcelable?,
        val currentTab: SummaryTabType
    ) : BaseSavedState(state) {

        /**
         * The write order, parent state then tab, must match the read order in createFromParcel.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeParcelable(state, flags)
            currentTab.writeToParcel(out, flags)
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) { return true }
            if (other !is SavedState) { return false }

            if (state != other.state) { return false }
            if (currentTab != other.currentTab) { return false }

            return true
        }

        override fun hashCode(): Int {
            // A null parent state counts as 0, so the hash becomes 31 * 0 + currentTab.hashCode().
            var result = state?.hashCode() ?: 0
            result = 31 * result + currentTab.hashCode()
            return result
        }

        override fun toString(): String {
            return "SavedState(state=$state, currentTab=$currentTab)"
        }

        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                // The tab is read back by enum name through valueOf. A missing string fails at !!,
                // and an unknown name throws IllegalArgumentException.
                return SavedState(
                    parcel.readParcelable(SavedState::class.java.classLoader),
                    SummaryTabType.valueOf(parcel.readString()!!)
                )
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * selectTab uses SELECTED_COLOR_RES for highlighted dividers and UNSELECTED_COLOR_RES for the
     * rest.
     */
    companion object {
        // 選択状態の背景色
        private val SELECTED_COLOR_RES = R.color.grey_09

        // 未選択状態の背景色
        private val UNSELECTED_COLOR_RES = R.color.grey_08
    }
}
