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
class HandyQscStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** A report of a store with handy orders shows the day's QSC figures (late-served share), each row named, in the Report tab. */
    @Test
    fun reportShowsTheDaysQscFigures() {
        val main = ProgramStart.signIn()
        main.findViewById<View>(R.id.navigation_report)!!.performClick()
        ProgramStart.settle(10_000) { (main.findViewById<RecyclerView>(R.id.recyclerView)?.adapter?.itemCount ?: 0) > 1 }
        val list = main.findViewById<RecyclerView>(R.id.recyclerView)!!
        val texts = (0 until list.adapter!!.itemCount).flatMap { position ->
            list.scrollToPosition(position)
            ProgramStart.settle(200)
            ProgramStart.texts(list)
        }
        // 13 of the day's 104 visitors were served late.
        assertTrue(texts.toString(), "12.5%" in texts)
        // The rows are named for their figures.
        assertTrue(texts.toString(), texts.containsAll(listOf("提供遅れ客数", "提供遅れ率", "フード平均提供時間", "ドリンク平均提供時間")))
    }
}
