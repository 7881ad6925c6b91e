/*
 * Opens a monthly report through a view link relaunched into the splash screen and taps its month
 * title to open the year-month picker. It then picks the second listed month and hands the
 * picker's result back to the report, whose action-bar title must equal the picked month's text.
 */
package jp.valnoria.ui.selectYearMonth

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import androidx.databinding.DataBindingUtil
import androidx.recyclerview.widget.RecyclerView
import app.databinding.ScreenBinding
import jp.valnoria.ProgramStart
import jp.valnoria.R
import jp.valnoria.ui.monthly.MonthlyReportActivity
import jp.valnoria.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class SelectYearMonthStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** A monthly-report link; the report's month title opens the picker of 13 months, the picked month becomes the report's. */
    @Test
    fun monthTitleOpensThePickerAndTakesThePickedMonth() {
        ProgramStart.signIn()
        // Sign-in comes first so that the link is handled for a signed-in user; the splash screen
        // starts the report, whose intent is caught below.
        ProgramStart.relaunch(Intent(Intent.ACTION_VIEW, Uri.parse("adjScheme://launch/monthlyReport/S0001"))
            .setClass(RuntimeEnvironment.getApplication(), SplashActivity::class.java))
        var next: Intent? = null
        // The also block keeps the first started intent seen, since each poll's value is otherwise
        // dropped.
        ProgramStart.settle(8_000) { ProgramStart.nextStarted()?.also { next = it } != null }
        val report = ProgramStart.open<MonthlyReportActivity>(next!!)
        val binding = DataBindingUtil.findBinding<ScreenBinding>(report.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0))!!
        // The title holds 年 only once the report has set its month, so the tap waits for it.
        ProgramStart.settle(5_000) { report.supportActionBar?.title?.contains("年") == true }
        binding.titleView.performClick()

        val pick = ProgramStart.nextStarted()!!
        val picker = ProgramStart.open<SelectYearMonthActivity>(pick)
        val months = picker.findViewById<RecyclerView>(R.id.recyclerView)!!
        ProgramStart.settle(2_000) { months.childCount > 1 }
        assertEquals(13, months.adapter!!.itemCount)
        // The first text of the second row is the month label that is tapped and later compared
        // with the report's title.
        val other = ProgramStart.texts(months.getChildAt(1)).first()
        ProgramStart.tapRow(months as View, other)
        assertTrue(picker.isFinishing)
        // Robolectric leaves result delivery to the test, so receiveResult hands the picker's
        // result intent to the report as if it had returned.
        shadowOf(report).receiveResult(pick, Activity.RESULT_OK, shadowOf(picker).resultIntent)
        assertEquals(other, report.supportActionBar!!.title.toString())
    }
}
