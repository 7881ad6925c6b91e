/*
 * Drives the target setting wizard that the account grid's targetSettingCell starts. openWizard
 * opens TargetSettingActivity and waits for its storeMapLive and its TargetSettingTopFragment
 * view. step reads the first TargetSettingBaseFragment in the fragment manager, and binding reads
 * the data binding of that fragment's view, so each step is recognised by its fragment class and
 * binding class. Screens the wizard starts, the holiday choice and the store picker, are opened by
 * hand, and their results are fed back with receiveResult. views flattens a view tree, and
 * markedDays reads the holiday marks from it.
 */
package jp.valnoria.ui.targetSetting

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.CompoundButton
import androidx.databinding.DataBindingUtil
import androidx.databinding.ViewDataBinding
import app.databinding.ButtonPanelBinding
import app.databinding.ButtonPanelBinding2
import app.databinding.ConfirmDialogBinding
import app.databinding.SummaryTableBinding
import app.databinding.SummaryTableBinding2
import app.databinding.ToggleRowBinding
import app.databinding.TwoTextItemBinding
import app.databinding.ViewHolderEpoxyAccountSettingGridBinding
import app.databinding.ViewHolderEpoxyStoreSelectItemBinding
import androidx.recyclerview.widget.RecyclerView
import jp.valnoria.ui.storeSelect2.StoreSelectActivity
import jp.valnoria.ProgramStart
import jp.valnoria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class TargetSettingStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** The account grid's target cell runs the wizard: store, month (overwrite asked), budget, holidays, confirm; the month's daily budget is posted. */
    @Test
    fun targetCellRunsTheWizardAndPostsTheBudget() {
        val wizard = openWizard()
        // Both are lambdas so they are re-read on each call, because the step fragment is replaced
        // as the wizard moves on.
        val step = { wizard.supportFragmentManager.fragments.filterIsInstance<TargetSettingBaseFragment<*>>().firstOrNull() }
        val binding = { DataBindingUtil.findBinding<ViewDataBinding>(step()!!.requireView()) }
        (binding() as ConfirmDialogBinding).confirmButton.performClick()

        // Waits for the fragment class, a created view and the matching binding together, since
        // the cast on the next line fails while any of them lags.
        ProgramStart.settle(5_000) { step() is MonthSelectFragment && step()?.view != null && binding() is ButtonPanelBinding }
        val months = binding() as ButtonPanelBinding
        assertTrue(months.messageText.text.toString(), "Cafe Sakura" in months.messageText.text)
        months.secondRow.root.performClick() // this month, which has the seed's daily goals
        months.confirmButton.performClick()
        // A month that already has goals shows an overwrite dialog before MonthBudgetFragment;
        // either outcome ends the wait.
        ProgramStart.settle(2_000) { ShadowDialog.getLatestDialog()?.isShowing == true || step()?.javaClass?.simpleName == "MonthBudgetFragment" }
        // Confirms the overwrite only when a dialog is showing, so the flow also passes for a
        // month without goals.
        ShadowDialog.getLatestDialog()?.takeIf { it.isShowing }?.let {
            it.findViewById<View>(R.id.button1)!!.performClick()
        }
        ProgramStart.settle(5_000) { step()?.javaClass?.simpleName == "MonthBudgetFragment" && step()?.view != null }
        (binding() as ButtonPanelBinding2).submitButton.performClick()
        ProgramStart.settle(5_000) { step() is TargetSettingMonthConfirmFragment && step()?.view != null }
        // The confirm step is titled with the chosen month.
        assertTrue(ProgramStart.texts(step()!!.requireView()).toString(), "12月の目標" in ProgramStart.texts(step()!!.requireView()))
        // Gives the calendar time to fill before its marks are read.
        ProgramStart.settle(1_000)
        // Marks are read before the holiday choice opens. markedDays binds every view as
        // TwoTextItemBinding; runCatching drops views that fail, and the parent check keeps only
        // the direct parent of firstText, so an ancestor holding the same ids is not counted.
        val marked = markedDays((binding() as SummaryTableBinding).table)
        // The month's header opens the holiday choice; a day made a holiday comes back to the confirm step.
        (binding() as SummaryTableBinding).headerText.performClick()
        // The started Intent is kept so the same one can be passed to receiveResult.
        val pick = ProgramStart.nextStarted()!!
        val holidays = ProgramStart.open<TargetSettingHolidaySelectActivity>(pick)
        holidays.onEnterAnimationComplete() // as the system reports the end of the opening animation
        // The confirm calendar marks the days the holiday choice shows as chosen.
        val chosen = views(holidays.window.decorView).filterIsInstance<CompoundButton>().filter { it.isShown && it.isChecked }
            .map { ToggleRowBinding.bind(it.parent as View).subtitleFirst.text.toString() }.toSet()
        // Each checked, shown CompoundButton's row gives its day through subtitleFirst, so both
        // sets hold day numbers as text.
        assertEquals(chosen, marked)
        // Toggles the first shown day, changing the holiday set before it is returned.
        views(holidays.window.decorView).filterIsInstance<CompoundButton>().first { it.isShown }.performClick()
        // The button of the SummaryTableBinding2 under content returns the choice.
        DataBindingUtil.findBinding<SummaryTableBinding2>(holidays.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!.button.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(holidays).resultCode)
        // Hands the holiday screen's result to the wizard as the reply to the pick Intent.
        shadowOf(wizard).receiveResult(pick, Activity.RESULT_OK, shadowOf(holidays).resultIntent)
        ProgramStart.settle(1_000)
        (binding() as SummaryTableBinding).actionButton.performClick()
        // The completion step is recognised by its fragment class alone.
        ProgramStart.settle(5_000) { step() is TargetSettingCompleteFragment }

        // Exactly one daily_budget POST must have been sent, so the flow above cannot have posted
        // twice.
        assertEquals(1, ProgramStart.server.requests.count { it.startsWith("POST /core/v2/stores/config/daily_budget") })
    }

    /** The first step shows its description and chosen store; its store change opens the store picker, the wizard's store checked; the store tapped there comes back to the wizard and shows. */
    @Test
    fun storeChangePicksAnotherStore() {
        val wizard = openWizard()
        val top = wizard.supportFragmentManager.fragments.filterIsInstance<TargetSettingTopFragment>().first()
        // Lets the top step show its texts before they are read.
        ProgramStart.settle(1_000)
        assertTrue(ProgramStart.texts(top.requireView()).toString(), ProgramStart.texts(top.requireView()).containsAll(listOf(wizard.getString(R.string.target_setting_description), "Cafe Sakura")))
        // actionContainer of the top step's ConfirmDialogBinding is the store change control.
        DataBindingUtil.findBinding<ConfirmDialogBinding>(top.requireView())!!.actionContainer.performClick()
        val pick = ProgramStart.nextStarted()!!
        val picker = ProgramStart.open<StoreSelectActivity>(pick)
        val stores = picker.findViewById<RecyclerView>(R.id.epoxyRecyclerView)!!
        val cafe = ProgramStart.row(stores, "Cafe Sakura")
        // The wizard's current store, Cafe Sakura, must show its check icon in the picker.
        assertEquals(View.VISIBLE, DataBindingUtil.getBinding<ViewHolderEpoxyStoreSelectItemBinding>(cafe)!!.checkIcon.visibility)
        ProgramStart.tapRow(stores, "Kitchen Minato")
        assertEquals(Activity.RESULT_OK, shadowOf(picker).resultCode)
        // Hands the picker's result back in the same way as the holiday choice.
        shadowOf(wizard).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        // The wizard's selectedStoreLive is read directly; the wait ends when its akrCode is
        // S0001, the code the store tap must deliver.
        ProgramStart.settle(2_000) { wizard.viewModel.selectedStoreLive.value.akrCode == "S0001" }
        assertEquals("Kitchen Minato", wizard.viewModel.selectedStoreLive.value.storeName)
        // Lets the top step redraw with the new store.
        ProgramStart.settle(1_000)
        assertTrue(ProgramStart.texts(top.requireView()).toString(), "Kitchen Minato" in ProgramStart.texts(top.requireView()))
    }

    /** Sign-in -> account tab -> the grid's target cell -> the wizard, its stores loaded (Cafe Sakura chosen). */
    private fun openWizard(): TargetSettingActivity {
        val rows = ProgramStart.accountList(ProgramStart.signIn())
        // Scrolls position by position because a ViewHolder exists only for bound rows.
        // firstNotNullOf throws if no row binds as the account grid.
        val grid = (0 until rows.adapter!!.itemCount).firstNotNullOf { position ->
            rows.scrollToPosition(position)
            ProgramStart.settle(200) { rows.findViewHolderForAdapterPosition(position) != null }
            rows.findViewHolderForAdapterPosition(position)?.let { DataBindingUtil.getBinding<ViewDataBinding>(it.itemView) as? ViewHolderEpoxyAccountSettingGridBinding }
        }
        grid.targetSettingCell.performClick()
        val wizard = ProgramStart.open<TargetSettingActivity>(ProgramStart.nextStarted()!!)
        // Requires both the stores map to be filled and the top fragment's view to be created
        // before the wizard is returned.
        ProgramStart.settle(5_000) { wizard.viewModel.storeMapLive.value.isNotEmpty() && wizard.supportFragmentManager.fragments.any { it is TargetSettingTopFragment && it.view != null } }
        return wizard
    }

    /** The day numbers of the calendar [table] whose cells show the holiday mark. */
    private fun markedDays(table: View): Set<String> = views(table)
        .mapNotNull { cell -> runCatching { TwoTextItemBinding.bind(cell) }.getOrNull()?.takeIf { it.firstText.parent === cell } }
        .filter { it.secondText.visibility == View.VISIBLE }.map { it.firstText.text.toString() }.toSet()

    /**
     * Pre-order list: the view itself first, then each child's subtree in order; a view that is
     * not a ViewGroup yields just itself.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
}
