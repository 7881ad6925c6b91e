package jp.valnoria.ui.crosssell

import android.content.Intent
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
import jp.valnoria.infrastructure.preferences.OneTimeEventPrefs
import jp.valnoria.ui.dailyreport.DailyReportEditActivity
import jp.valnoria.ui.mebview.WebPageSteps
import jp.valnoria.ui.mebview.YearlyReportActivity
import jp.valnoria.ui.splash.SplashActivity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

/**
 * Firebase Remote Config's servers cannot be reached, so a fetch fails and the app reads the values the library
 * holds on the device (RemoteConfigStore: state MayDefault). The test puts them there through the library's own
 * defaults, and for readers that wait for a fetch that succeeded, sets the store to what that leaves (Loaded).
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

    /** Puts [values] into the library's defaults; RemoteConfigStore then reads them as at its first fetch of a new
     *  process (cache = the library's values, MayDefault): in this JVM its first fetch ran under an earlier test,
     *  and its fetch loop may wait on a message that test's looper dropped. [state] 2 (Loaded) is what a fetch that
     *  succeeded leaves. */
    private fun remoteValues(values: Map<String, String>, state: Int = 1) {
        val library = FirebaseRemoteConfig.getInstance()
        val task = library.setDefaultsAsync(values)
        val end = System.currentTimeMillis() + 5_000
        while (!task.isComplete && System.currentTimeMillis() < end) Thread.sleep(10)
        assertTrue(task.isSuccessful)
        store(library.all, state)
    }

    /** The next test's App reads the library's values anew, as a new process would. */
    @After
    fun forgetRead() = store(null, 0)

    private fun store(values: Any?, state: Int) {
        val type = RemoteConfigStore::class.java
        type.getDeclaredField("cache").apply { isAccessible = true }.set(null, values)
        type.getDeclaredField("loadState").apply { isAccessible = true }
            .set(null, Class.forName("app.config.RemoteConfigStore\$LoadState").enumConstants[state])
    }

    /** The cost edit of a store without shift shows the configured shift link; after an edit, the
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

    /** A tapped yearly report push opens the yearly report, which stores the fetched settings' read mark;
     *  a blank mark keeps the stored one. */
    @Test
    fun yearlyReportStoresTheConfiguredReadMark() {
        remoteValues(mapOf("yearly_report_android" to """{"iamLiveEventName":"yearly_2026","readMarkValue":"2026"}"""), 2)
        ProgramStart.signIn()
        ProgramStart.relaunch(Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)
            .putExtra("category", "yearly_report").putExtra("targetYear", "2026"))
        var page: Intent? = null
        ProgramStart.settle(8_000) { ProgramStart.nextStarted()?.also { page = it } != null }
        assertEquals(YearlyReportActivity::class.java.name, page?.component?.className)
        ProgramStart.open<YearlyReportActivity>(page!!)
        ProgramStart.settle { OneTimeEventPrefs.yearlyReportReadMark != null }
        assertEquals("2026", OneTimeEventPrefs.yearlyReportReadMark)

        remoteValues(mapOf("yearly_report_android" to """{"iamLiveEventName":"yearly_2026","readMarkValue":" "}"""), 2)
        ProgramStart.open<YearlyReportActivity>(page!!)
        ProgramStart.settle(1_000)
        assertEquals("2026", OneTimeEventPrefs.yearlyReportReadMark)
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
