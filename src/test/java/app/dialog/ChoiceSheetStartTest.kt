/*
 * Walks from the account tab to a cost detail screen and checks the category choice sheet on it.
 * The account list is scrolled position by position until a row bound as
 * ViewHolderEpoxyAccountSettingGridBinding appears; its cost cell opens a list screen, whose loss
 * menu item opens the detail screen. There, the first TextView showing any category title is
 * traced up to its nearest clickable ancestor to open the sheet. A different selectable title is
 * then tapped the same way and must afterwards show on the detail screen.
 */
package app.dialog

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ViewHolderEpoxyAccountSettingGridBinding
import jp.valnoria.ProgramStart
import jp.valnoria.domain.model.dailyreport.common.DailyReportCostCategoryType
import jp.valnoria.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.fakes.RoboMenuItem
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ChoiceSheetStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** A new cost item's category row opens the choice sheet; the chosen category shows on the row. */
    @Test
    fun theCategoryRowOffersTheCategoriesInASheet() {
        val main = ProgramStart.signIn()
        main.findViewById<View>(R.id.navigation_account)!!.performClick()
        ProgramStart.settle(3_000) { main.findViewById<RecyclerView>(R.id.epoxyRecyclerView)?.childCount ?: 0 > 0 }
        val rows = main.findViewById<RecyclerView>(R.id.epoxyRecyclerView)!!
        // firstNotNullOf stops at the first position whose holder has the grid binding and throws
        // if none does. Each position is scrolled to first because
        // findViewHolderForAdapterPosition returns null for rows that are not laid out.
        val grid = (0 until rows.adapter!!.itemCount).firstNotNullOf { position ->
            rows.scrollToPosition(position)
            ProgramStart.settle(200) { rows.findViewHolderForAdapterPosition(position) != null }
            // getBinding gives null for item views not inflated through data binding, and the safe
            // cast gives null for other bindings, so such rows let the search move on.
            rows.findViewHolderForAdapterPosition(position)?.let { DataBindingUtil.getBinding<androidx.databinding.ViewDataBinding>(it.itemView) as? ViewHolderEpoxyAccountSettingGridBinding }
        }
        grid.costSettingCell.performClick()
        val list = ProgramStart.open<android.app.Activity>(ProgramStart.nextStarted()!!)
        ProgramStart.settle(3_000) { ProgramStart.rowCount(list.window.decorView) > 0 }
        // The item goes straight to onOptionsItemSelected as a RoboMenuItem, so no options menu
        // has to be inflated or shown.
        list.onOptionsItemSelected(RoboMenuItem(R.id.menu_option_loss))
        val detail = ProgramStart.open<android.app.Activity>(ProgramStart.nextStarted()!!)
        // The wait uses all entries rather than selectableTypes, so it also ends when the row
        // shows a category the sheet does not offer.
        ProgramStart.settle(3_000) { views(detail.window.decorView).any { v -> v is TextView && DailyReportCostCategoryType.entries.any { detail.getString(it.titleResId()) == v.text.toString() } } }

        // titles are what the sheet must list; allTitles is wider so the shown row is found even
        // when it holds a type outside selectableTypes.
        val titles = DailyReportCostCategoryType.selectableTypes().map { detail.getString(it.titleResId()) }
        val allTitles = DailyReportCostCategoryType.entries.map { detail.getString(it.titleResId()) }
        val shown = views(detail.window.decorView).filterIsInstance<TextView>().firstOrNull { it.text.toString() in allTitles }
            ?: throw AssertionError("$titles not in ${ProgramStart.texts(detail.window.decorView)}")
        // The TextView itself may have no listener, so the walk goes parent by parent; first
        // throws if no ancestor has one.
        generateSequence(shown as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        ProgramStart.settle(1_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog()!!
        // The choice must differ from the current title so the final check proves a change; first
        // throws if the shown title is the only selectable one.
        val other = titles.first { it != shown.text.toString() }
        val choice = views(sheet.window!!.decorView).filterIsInstance<TextView>().firstOrNull { it.text.toString() == other }
            ?: throw AssertionError("$other not in ${ProgramStart.texts(sheet.window!!.decorView)}")
        // containsAll lets the sheet show other texts besides the titles, and any order.
        assertTrue(ProgramStart.texts(sheet.window!!.decorView).containsAll(titles))
        generateSequence(choice as View) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        ProgramStart.settle(1_000)
        // Only the presence of the new title is checked; the old text is not required to be gone.
        assertTrue(views(detail.window.decorView).filterIsInstance<TextView>().any { it.text.toString() == other })
    }

    /**
     * Pre-order flattening: the view, then each child's subtree in index order; a view that is not
     * a ViewGroup gives a list of one.
     */
    private fun views(view: View): List<View> =
        listOf(view) + ((view as? ViewGroup)?.let { group -> (0 until group.childCount).flatMap { views(group.getChildAt(it)) } } ?: emptyList())
}
