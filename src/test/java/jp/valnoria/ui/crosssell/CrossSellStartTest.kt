/*
 * Calls the web bridge's cross-sell method from the linkable-services page and follows it into
 * CrossSellActivity. WebPageSteps loads the host's WebView and fetches the object registered as
 * MebViewInterface, whose onClickOpenCrossSellModal receives the MODAL JSON. The test then waits
 * for the cross-sell WebView to load and compares the loaded URL with parameters taken from that
 * JSON. Finally it offers the WebView client a link to another host, which must go out as an
 * ACTION_VIEW intent and close the screen.
 */
package jp.valnoria.ui.crosssell

import android.content.Intent
import jp.valnoria.ProgramStart
import jp.valnoria.R
import jp.valnoria.ui.mebview.LinkableServicesActivity
import jp.valnoria.ui.mebview.MebViewHost
import jp.valnoria.ui.mebview.WebPageSteps
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class CrossSellStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }

        /**
         * The JSON given to the bridge: akrCode, from, viewName and serviceType reappear as query
         * parameters, and title becomes the action bar title.
         */
        const val MODAL = """{"akrCode":"S0001","title":"Order service","serviceType":["order"],"from":"productIdeaList","viewName":"connected_services"}"""
    }

    /** A web page's cross-sell call opens the cross-sell page with its parameters; a link elsewhere goes to the browser and the screen closes. */
    @Test
    fun crossSellCallOpensTheModalPage() {
        val host = ProgramStart.open<LinkableServicesActivity>(WebPageSteps.linkableServicesIntent())
        WebPageSteps.bridge<MebViewHost.MebViewInterface>(WebPageSteps.loadedWebView(host, R.id.webView), "MebViewInterface").onClickOpenCrossSellModal(MODAL)
        val screen = ProgramStart.open<CrossSellActivity>(ProgramStart.nextStarted()!!)
        ProgramStart.settle(2_000) { WebPageSteps.webViewIn(screen.window.decorView)?.let { shadowOf(it).lastLoadedUrl } != null }
        val webView = WebPageSteps.webViewIn(screen.window.decorView)!!

        assertEquals("Order service", screen.supportActionBar?.title?.toString())
        // Traced from MODAL: akr_code=S0001, from=productIdeaList, view_name=connected_services,
        // then os_type=android, and the single serviceType order last as service_type=order. The
        // whole string is compared, so parameter order matters.
        assertEquals(
            ProgramStart.server.baseUrl + "/crossSellModal?akr_code=S0001&from=productIdeaList&view_name=connected_services&os_type=android&service_type=order",
            shadowOf(webView).lastLoadedUrl,
        )
        // A true result means the client handled the link itself, so the WebView does not load it.
        assertTrue(shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, WebPageSteps.linkTo("https://order.example/apply")))
        val out = shadowOf(screen.application).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, out.action)
        assertEquals("https://order.example/apply", out.dataString)
        // Closing may run after the launch, so the test waits up to a second for isFinishing.
        ProgramStart.settle(1_000) { screen.isFinishing }
        assertTrue(screen.isFinishing)
    }
}
