package jp.valnoria.ui.dailyreport

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import jp.valnoria.ProgramStart
import jp.valnoria.R
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class DailyReportFeedPagingStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** The feed keeps loading pages (5 reports each, from the cursor the last page returned) until the reports run out. */
    @Test
    fun feedLoadsThePagesAfterTheFirst() {
        val main = ProgramStart.signIn()
        main.findViewById<View>(R.id.navigation_report)!!.performClick()
        ProgramStart.settle(10_000) { ProgramStart.server.requests.count { it.startsWith("GET /core/v3/daily_reports") } >= 3 }
        ProgramStart.settle(1_000)
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)!!
        val texts = (0 until list.adapter!!.itemCount).flatMap { position ->
            list.scrollToPosition(position)
            ProgramStart.settle(200)
            ProgramStart.texts(list)
        }

        assertTrue(ProgramStart.server.requests.toString(), ProgramStart.server.requests.any { it.startsWith("GET /core/v3/daily_reports") && "cursor=5" in it })
        // The sixth report, the only one on the second page: Kitchen Minato's of 30 November.
        assertTrue(texts.toString(), "11/30" in texts)
    }
}
