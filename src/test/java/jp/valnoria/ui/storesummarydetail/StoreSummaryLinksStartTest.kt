package jp.valnoria.ui.storesummarydetail

import android.app.Activity
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import jp.valnoria.ProgramStart
import jp.valnoria.R
import jp.valnoria.dailylaborcost.DailyLaborCostActivity
import jp.valnoria.ui.mebview.WebPageSteps
import jp.valnoria.ui.preparation.PreparationActivity
import jp.valnoria.ui.record.RecordActivity
import jp.valnoria.ui.recorddetail.RecordDetailSingleActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class StoreSummaryLinksStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** The first tab's record link opens the store's record registration page. */
    @Test
    fun recordLinkOpensTheRecordPage() {
        val screen = openLink<RecordActivity> { it.getString(R.string.record_registration) }
        val url = pageUrl(screen)
        assertTrue(url.toString(), url!!.startsWith(ProgramStart.server.baseUrl + "/record"))
    }

    /** A summed-up day of the first tab's calendar opens that day's record detail page. */
    @Test
    fun calendarDayOpensTheDaysRecordPage() {
        val screen = openLink<RecordDetailSingleActivity> { "14" }
        assertTrue(pageUrl(screen).toString(), pageUrl(screen)!!.contains("/recordDetail"))
        assertTrue(pageUrl(screen), pageUrl(screen)!!.contains("2026-12-14"))
    }

    /** The daily labor cost link opens the month's page under the month's title, with the OES update date above it. */
    @Test
    fun dailyLaborCostLinkOpensTheMonthPage() {
        ProgramStart.server.setStoreFlag("S0002", "isHandyActive", true)
        val screen = openLink<DailyLaborCostActivity> { it.getString(R.string.daily_labor_cost_mybatis_title) }
        assertTrue(pageUrl(screen).toString(), pageUrl(screen)!!.contains("/dailyLaborCost?month=2026-12"))
        assertEquals("12月の日別人件費", (screen as AppCompatActivity).supportActionBar!!.title)
        val banner = screen.getString(R.string.shift_list_oes_update_info_format, 12, 16)
        ProgramStart.settle(5_000) { banner in ProgramStart.texts(screen.window.decorView) }
        assertTrue(ProgramStart.texts(screen.window.decorView).toString(), banner in ProgramStart.texts(screen.window.decorView))
    }

    /** The first tab's preparation link opens the store's preparation list page. */
    @Test
    fun preparationLinkOpensThePreparationList() {
        val screen = openLink<PreparationActivity> { it.getString(R.string.preparation_title) }
        assertTrue(pageUrl(screen).toString(), pageUrl(screen)!!.startsWith(ProgramStart.server.baseUrl + "/preparation"))
    }

    /** Signs in, taps the first tab's row that shows [text] and opens the screen it starts, its page requested. */
    private fun <T : Activity> openLink(text: (Activity) -> String): T {
        val main = ProgramStart.signIn()
        val root = main.findViewById<View>(android.R.id.content)!!
        ProgramStart.settle(10_000) { ProgramStart.rowCount(root) > 4 }
        while (ProgramStart.nextStarted() != null) Unit
        ProgramStart.tapRow(root, text(main))
        return ProgramStart.open<T>(ProgramStart.nextStarted()!!).also { screen -> ProgramStart.settle(5_000) { pageUrl(screen) != null } }
    }

    private fun pageUrl(activity: Activity): String? = WebPageSteps.webViewIn(activity.window.decorView)?.let { shadowOf(it).lastLoadedUrl }
}
