/*
 * Follows an item-analysis deep link to ItemAnalysisActivity and plays the page's side of its
 * JavaScript bridge: the test calls bridge methods by reflection and answers the scripts the
 * screen evaluates. Between those steps it opens the period sheet from the toolbar and the
 * category picker from the bridge. It then checks that the store's category names arrive, submits
 * one, and hands the picker's result back to the screen, which must then send search parameters to
 * the page.
 */
package jp.valnoria.ui.itemAnalysis

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.view.ViewGroup
import android.webkit.ValueCallback
import android.webkit.WebView
import app.databinding.RecyclerToolbarBinding2
import jp.valnoria.ProgramStart
import jp.valnoria.R
import jp.valnoria.ui.mebview.WebPageSteps
import jp.valnoria.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class ItemAnalysisStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** An item-analysis link opens the page; its period item opens the period sheet; its category call lists the store's categories; the submitted choice is sent to the page. */
    @Test
    fun itemAnalysisLinkOffersTheStoresCategories() {
        ProgramStart.signIn()
        ProgramStart.relaunch(Intent(Intent.ACTION_VIEW, Uri.parse("adjScheme://launch/itemAnalysis/S0001"))
            .setClass(RuntimeEnvironment.getApplication(), SplashActivity::class.java))
        var next: Intent? = null
        ProgramStart.settle(8_000) { ProgramStart.nextStarted()?.also { next = it } != null }
        val screen = ProgramStart.open<ItemAnalysisActivity>(next!!)
        ProgramStart.settle(8_000) { WebPageSteps.webViewIn(screen.window.decorView)?.let { shadowOf(it).lastLoadedUrl } != null }
        val webView = WebPageSteps.webViewIn(screen.window.decorView)!!
        assertEquals(ProgramStart.server.baseUrl + "/itemAnalysis", shadowOf(webView).lastLoadedUrl.substringBefore('?'))
        // The bridge is reached by method name through reflection, so getMethod throws
        // NoSuchMethodException if a bridge method is renamed.
        val page = shadowOf(webView).getJavascriptInterface("MebViewInterface")
        // After content-ready is reported, at least one answered script must carry
        // updateSearchParams.
        page.javaClass.getMethod("onContentReady").invoke(page)
        assertTrue(answerScripts(webView).any { "updateSearchParams" in it })

        // The toolbar's period item opens the period sheet.
        val period = shadowOf(screen).optionsMenu.findItem(R.id.menu_item_analysis_activity_period)
        assertTrue(period != null && period.isVisible && period.isEnabled)
        shadowOf(screen).clickMenuItem(R.id.menu_item_analysis_activity_period)
        ProgramStart.settle(2_000) { ShadowDialog.getLatestDialog()?.isShowing == true }
        val sheet = ShadowDialog.getLatestDialog()!!
        assertTrue(ProgramStart.texts(sheet.window!!.decorView).toString(), screen.getString(R.string.period_custom) in ProgramStart.texts(sheet.window!!.decorView))
        // Cancelling closes the sheet before the bridge call below.
        sheet.cancel()

        page.javaClass.getMethod("onClickOpenItemAnalysisCategoryModal").invoke(page)
        // The intent is kept because receiveResult below must be given the same intent the screen
        // started, so the result is matched to that start.
        val pick = ProgramStart.nextStarted()!!
        val categories = ProgramStart.open<ItemAnalysisCategoryActivity>(pick)
        ProgramStart.settle(5_000) { ProgramStart.texts(categories.window.decorView).containsAll(listOf("Food", "Drink", "Staff meal")) }
        val texts = ProgramStart.texts(categories.window.decorView)
        assertTrue(texts.toString(), texts.containsAll(listOf("Food", "Drink", "Staff meal")))
        ProgramStart.tapRow(categories.window.decorView, "Drink")
        // The picker's layout root is bound with RecyclerToolbarBinding2 to reach its centerText
        // view, and that view is clicked to submit.
        RecyclerToolbarBinding2.bind(categories.findViewById<ViewGroup>(android.R.id.content)!!.getChildAt(0)).centerText.performClick()
        assertEquals(Activity.RESULT_OK, shadowOf(categories).resultCode)
        // receiveResult delivers RESULT_OK and the picker's result intent to the screen as if the
        // picker had returned.
        shadowOf(screen).receiveResult(pick, Activity.RESULT_OK, shadowOf(categories).resultIntent)
        val sent = answerScripts(webView)
        assertTrue(sent.toString(), sent.any { "updateSearchParams" in it })
    }

    /**
     * Last callback answered, compared by identity and kept across answerScripts calls so that one
     * already answered, for example at the content-ready step, is not counted again at the later
     * call.
     */
    private var answered: ValueCallback<String>? = null

    /** Answers the scripts the screen evaluates, as the page's browser would, and returns them. */
    private fun answerScripts(webView: WebView): List<String> {
        val scripts = mutableListOf<String>()
        // The block always returns false, so the wait is never ended by its condition. Each pass
        // that finds a callback not yet answered records the script that came with it and answers
        // it. Only the latest evaluated script is visible on each pass.
        ProgramStart.settle(3_000) {
            val callback = shadowOf(webView).lastEvaluatedJavascriptCallback
            if (callback != null && callback !== answered) {
                answered = callback
                scripts += shadowOf(webView).lastEvaluatedJavascript
                // The string null is the JSON result a page gives for a script with no value,
                // which lets the screen's evaluation complete.
                callback.onReceiveValue("null")
            }
            false
        }
        return scripts
    }
}
