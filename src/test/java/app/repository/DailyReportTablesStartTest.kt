package app.repository

import android.view.View
import jp.valnoria.ProgramStart
import jp.valnoria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DailyReportTablesStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** The Report tab keeps the report pages in daily_reports with their notes, and marks all notes read at the server. */
    @Test
    fun reportTabKeepsTheReportsLocallyAndMarksThemRead() {
        val main = ProgramStart.signIn()
        main.findViewById<View>(R.id.navigation_report)!!.performClick()
        // A first note row is the sign that the report pages were stored, so the test waits for it
        // before asserting.
        ProgramStart.settle(10_000) { localRows("SELECT message FROM notes").isNotEmpty() }

        assertEquals(listOf("Rain in the evening, fewer walk-ins."), localRows("SELECT message FROM notes"))
        // akrCode and businessDate are joined with a space in SQL so one string can be matched,
        // and the row list serves as the failure message.
        assertTrue(localRows("SELECT akrCode || ' ' || businessDate FROM daily_reports").toString(),
            "S0001 2026-12-14" in localRows("SELECT akrCode || ' ' || businessDate FROM daily_reports"))
        assertTrue("POST /core/v1/daily_reports/read_all_daily_report_notes" in ProgramStart.server.requests)
        assertTrue("\"unreadDailyReportCount\":0" in ProgramStart.call("GET", "/core/v1/daily_reports/get_unread_count"))
    }
}
