package jp.valnoria.ui.crosssell

import android.view.View
import android.view.ViewGroup
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import app.config.RemoteConfigStore
import com.google.firebase.remoteconfig.FirebaseRemoteConfig
import jp.valnoria.ProgramStart
import jp.valnoria.R
import jp.valnoria.ui.dailyreport.DailyReportEditActivity
import jp.valnoria.ui.mebview.WebPageSteps
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Firebase Remote Config's servers cannot be reached, so a fetch fails and the app reads the values the library
 * holds on the device (RemoteConfigStore: state MayDefault). The test puts them there through the library's own
 * defaults before the app's first fetch reads them.
 */
@RunWith(RobolectricTestRunner::class)
class RemoteConfigStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }

        const val CROSS_SELL = """{"realtimeDetail":{"regi":null,"order":null,"shift":null,"rb":null},
            "storeSummaryDetail":{"abtCatalogServiceTypes":[]},"dailyReportList":{"sft":null,"sftBanner":null,"acd":null},"dailyReportCostEdit":{"sft":{"labelText":"Try shift","lpTitle":"Shift LP"}}}"""
    }

    /** RemoteConfigStore reads the library's values at its first fetch of the process; earlier tests in this JVM
     *  already made it, so it is made again, as in a new process. */
    private fun remoteValues(values: Map<String, String>) {
        forgetRead()
        val task = FirebaseRemoteConfig.getInstance().setDefaultsAsync(values)
        val end = System.currentTimeMillis() + 5_000
        while (!task.isComplete && System.currentTimeMillis() < end) Thread.sleep(10)
        assertTrue(task.isSuccessful)
    }

    @After
    fun forgetRead() {
        listOf("cache" to null, "loadState" to Class.forName("app.config.RemoteConfigStore\$LoadState").enumConstants[0]).forEach { (name, value) ->
            RemoteConfigStore::class.java.getDeclaredField(name).apply { isAccessible = true }.set(null, value)
        }
    }

    /** CORE-14, UI-09: the cost edit of a store without shift shows the configured shift link; after an edit, the
     *  cross-sell page asks before it opens an outside URL. */
    @Test
    fun costEditCrossSellLinkAsksBeforeOpeningAnOutsideUrl() {
        remoteValues(mapOf("cross_sell_android" to CROSS_SELL))
        val main = ProgramStart.signIn()
        main.findViewById<View>(R.id.navigation_report)!!.performClick()
        ProgramStart.settle(5_000) { (main.findViewById<RecyclerView>(R.id.recyclerView)?.childCount ?: 0) > 0 }
        main.findViewById<View>(R.id.addButton)!!.performClick()
        val edit = ProgramStart.open<DailyReportEditActivity>(ProgramStart.nextStarted()!!)
        ProgramStart.settle(5_000) { find(edit.window.decorView, "Cafe Sakura") != null }
        clickable(find(edit.window.decorView, "Cafe Sakura"))!!.performClick()
        ProgramStart.settle(5_000) { find(edit.window.decorView, "Try shift") != null }
        val link = find(edit.window.decorView, "Try shift")
        assertNotNull(link)

        editText(edit.window.decorView)!!.setText("1200")
        clickable(link)!!.performClick()
        val screen = ProgramStart.open<CrossSellActivity>(ProgramStart.nextStarted()!!)
        assertEquals("Shift LP", screen.supportActionBar?.title?.toString())
        ProgramStart.settle(2_000) { WebPageSteps.webViewIn(screen.window.decorView)?.let { shadowOf(it).lastLoadedUrl } != null }
        val webView = WebPageSteps.webViewIn(screen.window.decorView)!!
        while (shadowOf(screen.application).nextStartedActivity != null) Unit
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, WebPageSteps.linkTo("https://shift.example/apply")))
        ProgramStart.settle(1_000)

        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertTrue(dialog.isShowing)
        assertNull(shadowOf(screen.application).nextStartedActivity)
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        ProgramStart.settle(1_000)
        assertEquals("https://shift.example/apply", shadowOf(screen.application).nextStartedActivity?.dataString)
    }

    private fun clickable(view: View?): View? = generateSequence(view) { it.parent as? View }.firstOrNull { it.isClickable }

    private fun editText(view: View): EditText? = when (view) {
        is EditText -> view.takeIf { it.visibility == View.VISIBLE && it.isEnabled }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { editText(view.getChildAt(it)) }
        else -> null
    }

    private fun find(view: View, text: String): View? = when {
        view.visibility != View.VISIBLE -> null
        view is TextView && view.text.toString() == text -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { find(view.getChildAt(it), text) }
        else -> null
    }
}
