/*
 * Runs the program through ProgramStart, signed in against its own server, and drives the store
 * summary screen through views, menu actions and Compose text. The first test waits for a WebView
 * to load the custom-period page with a date_from parameter. The second opens the transposed table
 * setting from the toolbar menu and checks the saved preference and the activity result. The third
 * accepts the sales-predict intro, checks the server's items, and then checks that a later sign-in
 * offers it no more. Waits use ProgramStart.settle with a timeout and, where one is given, a
 * condition.
 */
package app.dalletia

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.appcompat.widget.Toolbar
import androidx.databinding.DataBindingUtil
import app.databinding.DetailScreenBinding2
import jp.valnoria.ProgramStart
import jp.valnoria.R
import jp.valnoria.infrastructure.preferences.StoreSummaryPrefs
import jp.valnoria.ui.dalletia.transposedtablesetting.DalleTiaTransposedTableSettingActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class DalleTiaSettingsStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() {
            ProgramStart.useStandIn()
        }
    }

    /** The custom-period segment loads the custom-period page for the saved (or latest) dates. */
    @Test
    fun customPeriodSegmentLoadsItsPage() {
        val main = ProgramStart.signIn()
        // The custom-period tab exists only after the summary screen is built, hence the wait
        // before clicking it.
        main.findViewById<View>(R.id.navigation_store_summary_list)!!.performClick()
        ProgramStart.settle(3_000) { main.findViewById<View>(R.id.tabCustomPeriod) != null }
        main.findViewById<View>(R.id.tabCustomPeriod)!!.performClick()
        val root = main.findViewById<View>(android.R.id.content)!!
        // Searches every WebView under the content view for a last loaded URL containing
        // /storeSummaryCustomPeriod, as recorded by Robolectric's WebView shadow.
        val custom = { webViews(root).mapNotNull { shadowOf(it).lastLoadedUrl }.firstOrNull { "/storeSummaryCustomPeriod" in it } }
        ProgramStart.settle(8_000) { custom() != null }
        // On failure every loaded URL is shown. The custom page's URL must carry date_from.
        assertTrue(webViews(root).map { shadowOf(it).lastLoadedUrl }.toString(), custom()?.contains("date_from=") == true)
    }

    /** The settings menu's transpose entry opens the layout setting; choosing item x store and saving stores it. */
    @Test
    fun transposeSettingIsChosenAndSaved() {
        val main = ProgramStart.signIn()
        main.findViewById<View>(R.id.navigation_store_summary_list)!!.performClick()
        ProgramStart.settle(2_000)
        // Runs the menu item's action as if it were chosen, without opening the menu itself.
        main.findViewById<Toolbar>(R.id.toolbar)!!.menu.performIdentifierAction(R.id.action_store_summary_daily_list, 0)
        ProgramStart.settle(1_000) { ProgramStart.windows().any { it.findViewById<View>(R.id.transposeTable) != null } }
        // The transposeTable entry may be in a window other than main's, so every window is
        // searched.
        ProgramStart.windows().firstNotNullOf { it.findViewById<View>(R.id.transposeTable) }.performClick()
        ProgramStart.settle(1_000)
        // The intent the click started is taken from ProgramStart.nextStarted and opened as the
        // setting activity.
        val setting = ProgramStart.open<DalleTiaTransposedTableSettingActivity>(ProgramStart.nextStarted()!!)
        val binding = DataBindingUtil.getBinding<DetailScreenBinding2>(setting.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        // The header is tapped first to make the choice. The close label then saves it and
        // finishes the activity.
        binding.headerLayout.performClick()
        binding.closeLabel.performClick()
        ProgramStart.settle(500)
        assertTrue(StoreSummaryPrefs.dalleTiaIsTransposed)
        assertEquals(12100, shadowOf(setting).resultCode)
        assertTrue(setting.isFinishing)
    }

    /** On the all-stores tab the sales-predict intro is offered while the item is still default; accepting turns it
     *  on, and the saved items are offered no more at the next start. */
    @Test
    fun salesPredictIntroTurnsTheItemOn() {
        val main = ProgramStart.signIn()
        main.findViewById<View>(R.id.navigation_store_summary_list)!!.performClick()
        val accept = main.getString(R.string.monthly_introduce_dialog_positive)
        ProgramStart.settle(10_000) { accept in ProgramStart.composeTexts() }
        ProgramStart.tapText(accept)
        // The accept tap posts the monthly items, so the wait keys on that request being recorded.
        ProgramStart.settle(3_000) { "POST /core/v2/stores/summaries_item/monthly" in ProgramStart.server.requests }
        val items = ProgramStart.call("GET", "/core/v2/stores/summaries_item/get_monthly")
        // The raw answer must list monthlySalesPredicted as visible.
        assertTrue(items, "\"item\":\"monthlySalesPredicted\",\"visible\":true" in items)

        // Sign-in starts the program afresh. seen marks where its requests begin, so only later
        // ones are searched below.
        val again = ProgramStart.signIn()
        val seen = ProgramStart.server.requests.size
        again.findViewById<View>(R.id.navigation_store_summary_list)!!.performClick()
        // The offer follows the tab's check of the items at once (as above); none comes.
        ProgramStart.settle(5_000) { ProgramStart.server.requests.drop(seen).any { "get_monthly" in it } }
        ProgramStart.settle(2_000) { accept in ProgramStart.composeTexts() }
        assertFalse(accept in ProgramStart.composeTexts())
    }

    /**
     * Walks the view tree depth-first and collects every WebView. Other plain views give none.
     */
    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
