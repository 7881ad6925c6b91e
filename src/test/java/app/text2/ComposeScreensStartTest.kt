package app.text2

import android.view.View
import androidx.recyclerview.widget.RecyclerView
import jp.valnoria.ProgramStart
import jp.valnoria.R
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
     * The data-import setting is a Compose [BaseActivity] (edge to edge) whose top bar
     * shows its title over the stores; a store opens its detail, and after choosing another import source, back asks
     * with the discard dialog (markup message); yes closes.
     */
    @Test
    fun leavingAChangedImportSourceAsksWithTheDiscardDialog() {
        val main = ProgramStart.signIn()
        main.findViewById<View>(R.id.navigation_account)!!.performClick()
        ProgramStart.settle(3_000) { main.findViewById<RecyclerView>(R.id.epoxyRecyclerView)?.childCount ?: 0 > 0 }
        val list = openImportList(main)
        assertTrue(ProgramStart.composeTexts().toString(), list.getString(R.string.daily_sales_setting_title) in ProgramStart.composeTexts())
        assertEquals(android.graphics.Color.TRANSPARENT, list.window.statusBarColor)
        ProgramStart.tapButtonBeside("Cafe Sakura")
        val detail = ProgramStart.open<BaseActivity>(ProgramStart.nextStarted()!!)
        ProgramStart.settle(3_000) { "Cafe Sakura" in ProgramStart.composeTexts() }

        ProgramStart.tapText(detail.getString(R.string.data_import_regi_hint))
        detail.triggerBackPressed()
        ProgramStart.settle(1_000) { detail.getString(R.string.dialog_positive) in ProgramStart.composeTexts() }
        assertTrue(detail.isFinishing.not())
        ProgramStart.tapText(detail.getString(R.string.dialog_positive))
        ProgramStart.settle(1_000)
        assertTrue(detail.isFinishing)
    }

    /** Opens the data-import list from the account menu of [main] and waits for its stores. In a full CI run the host at
     *  times leaves a Compose screen showing only its first composition (its effects never run, so the loaded stores
     *  never show); a user then closes the screen and opens it again, and so does this. */
    private fun openImportList(main: android.app.Activity): BaseActivity {
        repeat(2) {
            ProgramStart.tapRow(main.findViewById(R.id.epoxyRecyclerView)!!, main.getString(R.string.setting_daily_sales))
            val list = ProgramStart.open<BaseActivity>(ProgramStart.nextStarted()!!)
            ProgramStart.settle(15_000) { "Kitchen Minato" in ProgramStart.composeTexts() }
            if ("Kitchen Minato" in ProgramStart.composeTexts()) return list
            list.finish()
        }
        throw AssertionError("the data-import list shows no stores: ${ProgramStart.composeTexts()}")
    }

    /** Saving manual input as a store's source asks first; after yes the next read returns it. */
    @Test
    fun savingManualInputAsksThenStoresIt() {
        val main = ProgramStart.signIn()
        main.findViewById<View>(R.id.navigation_account)!!.performClick()
        ProgramStart.settle(3_000) { main.findViewById<RecyclerView>(R.id.epoxyRecyclerView)?.childCount ?: 0 > 0 }
        openImportList(main)
        ProgramStart.tapButtonBeside("Kitchen Minato")
        val detail = ProgramStart.open<BaseActivity>(ProgramStart.nextStarted()!!)
        ProgramStart.settle(3_000) { "Kitchen Minato" in ProgramStart.composeTexts() }

        ProgramStart.tapText(detail.getString(R.string.data_import_sales_manual_input_hint))
        ProgramStart.tapText(detail.getString(R.string.save))
        ProgramStart.settle(1_000) { detail.getString(R.string.dialog_positive) in ProgramStart.composeTexts() }
        ProgramStart.tapText(detail.getString(R.string.dialog_positive))
        ProgramStart.settle(5_000) { ProgramStart.server.requests.any { it.startsWith("POST /core/v2/stores/config/daily_sales") } }
        val saved = ProgramStart.call("GET", "/core/v2/stores/config/daily_sales")
        assertTrue(saved, Regex("\"akrCode\":\"S0001\"[^}]*sales_manual_input").containsMatchIn(saved))
    }
}
