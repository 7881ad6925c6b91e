package app.text2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import jp.valnoria.ProgramStart
import jp.valnoria.R
import jp.valnoria.feature.dailySalesSetting.ui.DailySalesSettingDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class ComposeScreensStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /**
     * UI-03, UI-30: the data-import setting is a Compose [BaseActivity] (edge to edge) whose top bar
     * shows its title over the stores; a store opens the detail through the result launcher, and back closes it.
     */
    @Test
    fun dataImportSettingListsTheStoresAndOpensAStore() {
        val main = ProgramStart.signIn()
        main.findViewById<View>(R.id.navigation_account)!!.performClick()
        ProgramStart.settle(3_000) { main.findViewById<RecyclerView>(R.id.epoxyRecyclerView)?.childCount ?: 0 > 0 }
        ProgramStart.tapRow(main.findViewById(R.id.epoxyRecyclerView)!!, main.getString(R.string.setting_daily_sales))
        val list = ProgramStart.open<BaseActivity>(ProgramStart.nextStarted()!!)
        ProgramStart.settle(15_000) { "Kitchen Minato" in ProgramStart.composeTexts() }
        val texts = ProgramStart.composeTexts()
        assertTrue(texts.toString(), list.getString(R.string.daily_sales_setting_title) in texts && "Kitchen Minato" in texts)
        assertEquals(android.graphics.Color.TRANSPARENT, list.window.statusBarColor)

        ProgramStart.tapButtonBeside("Kitchen Minato")
        val next = ProgramStart.nextStarted()!!
        assertEquals(DailySalesSettingDetailActivity::class.java.name, next.component!!.className)
        val detail = ProgramStart.open<BaseActivity>(next)
        ProgramStart.settle(3_000) { "Kitchen Minato" in ProgramStart.composeTexts() }
        detail.triggerBackPressed()
        ProgramStart.settle(1_000)
        assertTrue(detail.isFinishing)
    }

    /** UI-20, UI-22: after choosing another import source, back asks with the discard dialog (markup message); yes closes. */
    @Test
    fun leavingAChangedImportSourceAsksWithTheDiscardDialog() {
        val main = ProgramStart.signIn()
        main.findViewById<View>(R.id.navigation_account)!!.performClick()
        ProgramStart.settle(3_000) { main.findViewById<RecyclerView>(R.id.epoxyRecyclerView)?.childCount ?: 0 > 0 }
        ProgramStart.tapRow(main.findViewById(R.id.epoxyRecyclerView)!!, main.getString(R.string.setting_daily_sales))
        ProgramStart.open<BaseActivity>(ProgramStart.nextStarted()!!)
        ProgramStart.settle(15_000) { "Kitchen Minato" in ProgramStart.composeTexts() }
        ProgramStart.tapButtonBeside("Kitchen Minato")
        val detail = ProgramStart.open<BaseActivity>(ProgramStart.nextStarted()!!)
        ProgramStart.settle(3_000) { "Kitchen Minato" in ProgramStart.composeTexts() }

        ProgramStart.tapText("日報で手入力した売上を使う")
        detail.triggerBackPressed()
        ProgramStart.settle(1_000) { detail.getString(R.string.dialog_positive) in ProgramStart.composeTexts() }
        assertTrue(detail.isFinishing.not())
        ProgramStart.tapText(detail.getString(R.string.dialog_positive))
        ProgramStart.settle(1_000)
        assertTrue(detail.isFinishing)
    }
}
