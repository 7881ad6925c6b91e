/*
 * Opens the linkable-services page and calls its bridge to open the cross-sell screen, then calls
 * the cross-sell bridge with FORM to open InquiryFormActivity. It checks the form's URL, the
 * confirmation shown on back, and the result the form returns. The form's request intent is kept
 * so that result can be delivered to the cross-sell screen through receiveResult, which must close
 * it.
 */
package jp.valnoria.ui.mebview

import android.net.Uri
import jp.valnoria.ProgramStart
import jp.valnoria.R
import jp.valnoria.ui.crosssell.CrossSellActivity
import jp.valnoria.ui.crosssell.CrossSellStartTest
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class InquiryFormStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }

        /**
         * Each field here must show up as a snake_case query parameter of the form URL: akrCode as
         * akr_code, viewName as view_name, and so on through osType as os_type.
         */
        const val FORM = """{"akrCode":"S0001","viewName":"order_inquiry","serviceType":"order","from":"crossSellModal","title":"Order","osType":"android"}"""
    }

    /**
     * The cross-sell page's inquiry call opens the form page with its parameters; back before completion asks,
     * completing it returns 2, which closes the cross-sell screen.
     */
    @Test
    fun inquiryCallOpensTheFormAndCompletionClosesCrossSell() {
        val host = ProgramStart.open<LinkableServicesActivity>(WebPageSteps.linkableServicesIntent())
        WebPageSteps.bridge<MebViewHost.MebViewInterface>(WebPageSteps.loadedWebView(host, R.id.webView), "MebViewInterface")
            .onClickOpenCrossSellModal(CrossSellStartTest.MODAL)
        val crossSell = ProgramStart.open<CrossSellActivity>(ProgramStart.nextStarted()!!)
        ProgramStart.settle(2_000) { WebPageSteps.webViewIn(crossSell.window.decorView)?.let { shadowOf(it).lastLoadedUrl } != null }
        WebPageSteps.bridge<MebViewHost.MebViewInterface>(WebPageSteps.webViewIn(crossSell.window.decorView)!!, "MebViewInterface").onClickOpenInquiryForm(FORM)
        val request = ProgramStart.nextStarted()!!
        val form = ProgramStart.open<InquiryFormActivity>(request)
        val webView = WebPageSteps.loadedWebView(form, R.id.view_7e1)

        val url = Uri.parse(shadowOf(webView).lastLoadedUrl)
        assertEquals(ProgramStart.server.baseUrl + "/inquiryForm", url.buildUpon().clearQuery().toString())
        // The two lists pair by position, so the expected values must stay in the order of the
        // parameter names.
        assertEquals(listOf("S0001", "order_inquiry", "order", "crossSellModal", "Order", "android"),
            listOf("akr_code", "view_name", "service_type", "from", "title", "os_type").map { url.getQueryParameter(it) })
        form.onBackPressedDispatcher.onBackPressed()
        ProgramStart.settle(500)
        assertEquals(form.getString(R.string.cancel_form_title), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).title.toString())
        // Dismissed without choosing an answer, before the form is completed.
        ShadowAlertDialog.getLatestAlertDialog().dismiss()
        val bridge = WebPageSteps.bridge<MebViewHost.MebViewInterface>(webView, "MebViewInterface")
        bridge.onCompleteInquiryForm("order_inquiry_complete")
        bridge.onClickCloseInquiryForm()
        // Completion comes before the close, so the close finishes the form with result 2.
        assertTrue(form.isFinishing)
        assertEquals(2, shadowOf(form).resultCode)
        shadowOf(crossSell).receiveResult(request, 2, null)
        assertTrue(crossSell.isFinishing)
    }
}
