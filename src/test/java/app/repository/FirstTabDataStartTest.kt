package app.repository

import android.view.View
import java.time.LocalDate
import jp.valnoria.ProgramStart
import jp.valnoria.infrastructure.preferences.BatchPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class FirstTabDataStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() {
            ProgramStart.useStandIn()
        }
    }

    /** DATA-07/08/09: the first tab reads the batch date (kept in BatchPrefs), the store's monthly summary and its topics, which it marks read. */
    @Test
    fun firstTabLoadsBatchDateSummaryAndTopics() {
        val server = ProgramStart.server
        val main = ProgramStart.signIn()
        val root = main.findViewById<View>(android.R.id.content)!!
        ProgramStart.settle(8_000) { "Cafe Sakura" in ProgramStart.texts(root) && "POST /core/v1/topic/read_summary" in server.requests }

        val calls = server.requests.map { it.substringBefore('?') }
        assertTrue(calls.toString(), calls.containsAll(listOf(
            "GET /core/v1/common/batch_status", "GET /core/v5/store_summary/summary",
            "GET /core/v1/topic/topics_paging", "POST /core/v1/topic/read_summary")))
        assertEquals(LocalDate.parse("2026-12-15"), BatchPrefs.readBatchDate()?.latestDate)
    }
}
