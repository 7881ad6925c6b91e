/*
 * Two-tab segmented control for the realtime screens. The detail tab is titleText and the list tab
 * is valueText, both in a DividedRowBinding row. A click calls switchTabListener first, then
 * recolors the labels and slides the divider under the chosen tab with a short constraint
 * animation. The selected tab is kept in currentTab and saved through SavedState, so a restore
 * rebuilds the row with the same tab. The layout has no children until setCurrentTab or a restore
 * inflates the row.
 */
package jp.valnoria.ui.realtime

import android.content.Context
import android.os.Parcel
import android.os.Parcelable
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AccelerateDecelerateInterpolator
import android.widget.LinearLayout
import androidx.constraintlayout.widget.ConstraintSet
import androidx.transition.TransitionManager
import app.databinding.DividedRowBinding
import app.ui.click.setOnDebouncedClickListener as setClickListener
import jp.valnoria.R

class RealtimeBottomSegmentedGroupLayout @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : LinearLayout(context, attrs, defStyleAttr) {

    /**
     * These are color resource ids, not colors. applyTab resolves them with context.getColor.
     */
    private val selectedTextColor = R.color.black
    private val unselectedTextColor = R.color.gray

    /**
     * This is the default until setCurrentTab or a restore runs. It is the only state that
     * onSaveInstanceState keeps.
     */
    private var currentTab: RealtimeScreen = RealtimeScreen.MultiDetailScreen

    /**
     * It starts as a no-op, so clicks before a listener is set only move the divider. The listener
     * is not saved across recreation.
     */
    var switchTabListener: (RealtimeScreen) -> Unit = this::ignoreTab

    private fun ignoreTab(tab: RealtimeScreen) {}

    /**
     * The listener fires even when this tab is already selected. The animation then runs with
     * nothing to move.
     */
    private fun onDetailTabClicked(binding: DividedRowBinding, v: View) {
        switchTabListener(RealtimeScreen.MultiDetailScreen)
        applyTab(context, binding, RealtimeScreen.MultiDetailScreen)
    }

    private fun onListTabClicked(binding: DividedRowBinding, v: View) {
        switchTabListener(RealtimeScreen.ListScreen)
        applyTab(context, binding, RealtimeScreen.ListScreen)
    }

    /**
     * clone copies the row's current constraints, so only the divider's start and end anchors
     * change. Everything else stays where the layout put it.
     */
    private fun applyTab(context: Context, view: DividedRowBinding, tab: RealtimeScreen) {
        currentTab = tab
        val set = ConstraintSet()
        set.clone(view.root)
        // Move the divider under the selected tab
        when (tab) {
            is RealtimeScreen.MultiDetailScreen -> {
                // The divider spans from the parent start to the list tab's start, which is the
                // detail tab's side.
                set.connect(view.divider.id, ConstraintSet.START, ConstraintSet.PARENT_ID, ConstraintSet.START)
                set.connect(view.divider.id, ConstraintSet.END, R.id.tab_list, ConstraintSet.START)
                view.titleText.setTextColor(context.getColor(selectedTextColor))
                view.valueText.setTextColor(context.getColor(unselectedTextColor))
            }
            is RealtimeScreen.ListScreen -> {
                // The mirror case: the divider spans from the detail tab's end to the parent end.
                set.connect(view.divider.id, ConstraintSet.END, ConstraintSet.PARENT_ID, ConstraintSet.END)
                set.connect(view.divider.id, ConstraintSet.START, R.id.tab_detail, ConstraintSet.END)
                view.valueText.setTextColor(context.getColor(selectedTextColor))
                view.titleText.setTextColor(context.getColor(unselectedTextColor))
            }
            is RealtimeScreen.SingleDetailScreen -> {/* Nothing */}
        }
        // A 100 ms ChangeBounds transition animates the divider. beginDelayedTransition must come
        // before applyTo so the constraint change is captured.
        val transition = androidx.transition.ChangeBounds()
        transition.setDuration(100)
        transition.setInterpolator(AccelerateDecelerateInterpolator())
        TransitionManager.beginDelayedTransition(view.root as ViewGroup, transition)
        set.applyTo(view.root)
    }

    fun setCurrentTab(currentTab: RealtimeScreen) {
        // Any earlier row is removed before a new one is inflated, so repeated calls never stack
        // rows. Each click lambda captures its own new binding.
        removeAllViews()
        val binding = DividedRowBinding.inflate(LayoutInflater.from(context))
        binding.titleText.setClickListener { v -> onDetailTabClicked(binding, v) }
        binding.valueText.setClickListener { v -> onListTabClicked(binding, v) }
        // For SingleDetailScreen the constraints and colors keep their inflated defaults, but
        // currentTab still records it.
        applyTab(context, binding, currentTab)
        addView(binding.getRoot())
    }

    /**
     * Holds the superclass state plus the selected tab, so the tab survives process death and
     * configuration changes.
     */
    private class SavedState : View.BaseSavedState {

        /**
         * Kept alongside superState so that equals, hashCode and toString can see it.
         */
        private val state: Parcelable?
        val currentTab: RealtimeScreen

        constructor(state: Parcelable?, currentTab: RealtimeScreen) : super(state) {
            this.state = state
            this.currentTab = currentTab
        }

        override fun equals(other: Any?): Boolean {
            if (this === other) return true
            if (other !is SavedState) return false
            if (state != other.state) return false
            if (currentTab != other.currentTab) return false
            return true
        }

        override fun hashCode(): Int {
            var result = state?.hashCode() ?: 0
            result = 31 * result + currentTab.hashCode()
            return result
        }

        override fun toString(): String {
            return "SavedState(state=$state, currentTab=$currentTab)"
        }

        /**
         * The write order, state then currentTab, must match the read order in createFromParcel.
         */
        override fun writeToParcel(dest: Parcel, i: Int) {
            dest.writeParcelable(state, i)
            dest.writeParcelable(currentTab, i)
        }

        companion object CREATOR : Parcelable.Creator<SavedState> {
            override fun createFromParcel(parcel: Parcel): SavedState {
                val state = parcel.readParcelable<Parcelable?>(SavedState::class.java.classLoader)
                // The !! holds because writeToParcel always writes the non-null currentTab.
                val currentTab = parcel.readParcelable<RealtimeScreen>(SavedState::class.java.classLoader)!!
                return SavedState(state, currentTab)
            }

            override fun newArray(size: Int): Array<SavedState?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun onRestoreInstanceState(state: Parcelable?) {
        // Rebuilds the row with the saved tab, then hands only the wrapped superclass state up the
        // chain. Any other state type passes through unchanged.
        if (state is SavedState) {
            currentTab = state.currentTab
            setCurrentTab(currentTab)
            super.onRestoreInstanceState(state.superState)
        } else {
            super.onRestoreInstanceState(state)
        }
    }

    /**
     * Only the tab is saved. Click listeners and switchTabListener must be set again by the owner.
     */
    override fun onSaveInstanceState(): Parcelable {
        return SavedState(super.onSaveInstanceState(), currentTab)
    }
}
