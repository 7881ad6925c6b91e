/*
 * Builds the intent that opens LinkableServicesActivity with WebPageSteps and checks the screen it
 * opens. The checks cover the extras, the toolbar title, the MebviewAlertFragment in R.id.content,
 * the URL and headers of the web view's load, and finishing on back. The second test calls three
 * bridge objects given to the page, each fetched by its JavaScript interface name, and checks the
 * screen each call starts or the error state it leaves.
 */
package jp.valnoria.ui.mebview

import android.view.View
import jp.valnoria.ProgramStart
import jp.valnoria.ui.internalweb.InternalWebActivity
import jp.valnoria.ui.recorddetail.RecordDetailActivity
import jp.valnoria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LinkableServicesStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /**
     * The account tab's linkable-services banner starts the web page host with the page extras; on create
     * it opens the alertable page, which loads /productIdeaList from the web host with the app and session headers; back closes it.
     * Its toolbar names the page.
     */
    @Test
    fun bannerOpensTheProductIdeaListPage() {
        val next = WebPageSteps.linkableServicesIntent()
        assertEquals("/productIdeaList", next.getStringExtra("path"))
        // fragmentType is read back as a Serializable extra and compared to the enum value
        // directly.
        assertEquals(BaseMebviewActivity.FragmentType.Alertable, next.getSerializableExtra("fragmentType"))
        val screen = ProgramStart.open<LinkableServicesActivity>(next)
        val webView = shadowOf(WebPageSteps.loadedWebView(screen, R.id.webView))

        assertEquals("連携できるサービス", screen.supportActionBar?.title?.toString())
        assertTrue(screen.supportFragmentManager.findFragmentById(R.id.content) is MebviewAlertFragment)
        // The akr_code parameter must come first, right after the path.
        assertTrue(webView.lastLoadedUrl, webView.lastLoadedUrl.startsWith(ProgramStart.server.baseUrl + "/productIdeaList?akr_code="))
        // orEmpty turns a missing header into an empty string, so a missing header fails by
        // assertion rather than by throwing.
        assertTrue(webView.lastAdditionalHttpHeaders["X-APP"].orEmpty().startsWith("ValnoRia/Android"))
        assertTrue(webView.lastAdditionalHttpHeaders["Cookie"].orEmpty().contains("JSESSIONID="))
        screen.onBackPressedDispatcher.onBackPressed()
        assertTrue(screen.isFinishing)
    }

    /** The page's bridge calls as the alertable page makes them: FAQ link, record item, loading time-out. */
    @Test
    fun pageBridgeOpensFaqAndRecordDetailAndShowsTheErrorView() {
        val screen = ProgramStart.open<LinkableServicesActivity>(WebPageSteps.linkableServicesIntent())
        val webView = WebPageSteps.loadedWebView(screen, R.id.webView)

        WebPageSteps.bridge<MebViewHost.MebViewInterface>(webView, "MebViewInterface").onClickMateFaq("https://faq.example/hc/ja/articles/1")
        val faq = ProgramStart.nextStarted()!!
        assertEquals(InternalWebActivity::class.java.name, faq.component?.className)
        assertEquals("https://faq.example/hc/ja/articles/1", faq.getStringExtra("EXTRA_URL"))
        // The record item call goes through its own interface name and bridge type.
        WebPageSteps.bridge<MebViewHost.RecordItemInterface>(webView, "RecordWebInterface").onClickRecordItem("2026-12-15")
        assertEquals(RecordDetailActivity::class.java.name, ProgramStart.nextStarted()?.component?.className)
        WebPageSteps.bridge<MebViewHost.ErrorWebInterface>(webView, "ErrorWebInterface").timeoutLoading()
        ProgramStart.settle(500)
        // After the time-out swipeRefresh is expected INVISIBLE, not GONE.
        assertEquals(View.INVISIBLE, screen.findViewById<View>(R.id.swipeRefresh)!!.visibility)
    }
}
