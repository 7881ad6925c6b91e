/*
 * Drives the app end to end under Robolectric to check the daily sales setting screens against
 * ProgramStart's server and local database. The companion's @BeforeClass hook sets ProgramStart up
 * once before any test. Each test then signs in, reaches the account tab's daily sales row, opens
 * DailySalesSettingListActivity from the intent the click recorded, and waits with settle polls.
 * The first test checks the rows in daily_sales_config and the requests the server logged. The
 * second goes on into the detail screen, declines the save confirmation and then asks the server
 * for the stored setting.
 */
package app.repository

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import jp.valnoria.ProgramStart
import jp.valnoria.R
import jp.valnoria.feature.dailySalesSetting.ui.DailySalesSettingDetailActivity
import jp.valnoria.feature.dailySalesSetting.ui.DailySalesSettingListActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DailySalesSettingStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() {
            ProgramStart.useStandIn()
        }
    }

    /** After sign-in the auto-changed settings are asked; the account tab's daily sales row syncs the stores' settings into daily_sales_config. */
    @Test
    fun dailySalesRowSyncsTheSettingsIntoTheDatabase() {
        val server = ProgramStart.server
        // The server's request log may already hold earlier requests. This count lets drop(before)
        // below keep only the ones this test caused.
        val before = server.requests.size
        val main = ProgramStart.signIn()
        main.findViewById<View>(R.id.navigation_account)!!.performClick()
        // The epoxy list fills asynchronously, so settle polls until it has at least one child or
        // the limit runs out. The elvis turns a missing list into 0, which fails the check.
        ProgramStart.settle(3_000) { main.findViewById<RecyclerView>(R.id.epoxyRecyclerView)?.childCount ?: 0 > 0 }
        val list = main.findViewById<RecyclerView>(R.id.epoxyRecyclerView)!!
        // A RecyclerView only binds holders near the viewport. So each position is scrolled to and
        // waited for, and the search stops at the first item view that is a TextView with the
        // daily sales label. first throws NoSuchElementException if no row matches.
        val row = (0 until list.adapter!!.itemCount).first { position ->
            list.scrollToPosition(position)
            ProgramStart.settle(200) { list.findViewHolderForAdapterPosition(position) != null }
            (list.findViewHolderForAdapterPosition(position)!!.itemView as? TextView)?.text == main.getString(R.string.setting_daily_sales)
        }
        list.findViewHolderForAdapterPosition(row)!!.itemView.performClick()
        // The click only records the started intent; the activity is not run on its own. So the
        // test checks the intent's target class and then opens it itself.
        val next = ProgramStart.nextStarted()!!
        assertEquals(DailySalesSettingListActivity::class.java.name, next.component!!.className)
        ProgramStart.open<DailySalesSettingListActivity>(next)
        // Waits until the sync has written exactly two rows.
        ProgramStart.settle(5_000) { localRows("SELECT akrCode FROM daily_sales_config").size == 2 }

        // In SQLite, || joins the code and the import type into one string per row. ORDER BY makes
        // the list order fixed, e.g. S0001 before S0002.
        assertEquals(listOf("S0001 regi", "S0002 sales_manual_input"), localRows("SELECT akrCode || ' ' || dataImportType FROM daily_sales_config ORDER BY akrCode"))
        // Query strings are cut off, so only the method and path of each request are compared.
        val seen = server.requests.drop(before).map { it.substringBefore('?') }
        // The seen list is the assertion message, so a failure shows what was actually requested.
        assertTrue(seen.toString(), "GET /core/v1/stores/config/exist_of_daily_sales_auto_setting_change" in seen)
    }

    /** Choosing manual input for a store and declining the confirmation leaves its stored import source as it was. */
    @Test
    fun decliningTheConfirmationKeepsTheStoredSetting() {
        val main = ProgramStart.signIn()
        ProgramStart.tapRow(ProgramStart.accountList(main), main.getString(R.string.setting_daily_sales))
        ProgramStart.open<DailySalesSettingListActivity>(ProgramStart.nextStarted()!!)
        // Store names are drawn by Compose, so the Compose texts are polled rather than the view
        // tree.
        ProgramStart.settle(15_000) { "Kitchen Minato" in ProgramStart.composeTexts() }
        ProgramStart.tapButtonBeside("Kitchen Minato")
        // As on the list screen, the started intent must be opened by hand before the detail
        // activity exists.
        val detail = ProgramStart.open<DailySalesSettingDetailActivity>(ProgramStart.nextStarted()!!)
        ProgramStart.settle(3_000) { "Kitchen Minato" in ProgramStart.composeTexts() }

        // Picks manual input, a value different from the regi type that the last assertion expects
        // to survive.
        ProgramStart.tapText(detail.getString(R.string.data_import_sales_manual_input_hint))
        ProgramStart.tapText(detail.getString(R.string.save))
        // Save raises a confirmation. The negative button's label must appear before it can be
        // tapped.
        ProgramStart.settle(1_000) { detail.getString(R.string.dialog_negative) in ProgramStart.composeTexts() }
        ProgramStart.tapText(detail.getString(R.string.dialog_negative))
        // settle with no condition gives pending work time to run. Any save request sent after
        // declining would then show up in the log checked next.
        ProgramStart.settle(2_000)

        // The whole request log is the message, so a failing run shows which request was sent.
        assertFalse(ProgramStart.server.requests.toString(), ProgramStart.server.requests.any { it.startsWith("POST /core/v2/stores/config/daily_sales") })
        val stored = ProgramStart.call("GET", "/core/v2/stores/config/daily_sales")
        // [^}]* allows other fields between the code and regi but no closing brace. So both must
        // lie in the same JSON object.
        assertTrue(stored, Regex("\"akrCode\":\"S0001\"[^}]*\"regi\"").containsMatchIn(stored))
    }
}
