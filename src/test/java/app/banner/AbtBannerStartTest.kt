package app.banner

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import jp.valnoria.ProgramStart
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class AbtBannerStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** NAV-34: the first tab's ABT banner loads its catalog page for the store; the page sets its height, and closing hides it. */
    @Test
    fun bannerLoadsTheCatalogPageAndTakesItsHeight() {
        val main = ProgramStart.signIn()
        var banner: WebView? = null
        ProgramStart.settle(10_000) {
            webViews(main.window.decorView).firstOrNull { shadowOf(it).lastLoadedUrl?.contains("/crossSell?") == true }?.also { banner = it } != null
        }
        val url = Uri.parse(shadowOf(banner!!).lastLoadedUrl)
        assertEquals("abt_catalog", url.getQueryParameter("type"))
        assertEquals("S0002", url.getQueryParameter("akr_code"))

        val page = shadowOf(banner!!).getJavascriptInterface("KarteWebInterface") as AbtBannerView
        page.displayBanner("""{"height":120,"isDisplay":true}""")
        ProgramStart.settle(300)
        assertEquals((120 * main.resources.displayMetrics.density + 0.5f).toInt(), banner!!.layoutParams.height)
        page.onClickClose()
        ProgramStart.settle(300)
        assertEquals(0, banner!!.layoutParams.height)
    }

    private fun webViews(view: View): List<WebView> = when (view) {
        is WebView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { webViews(view.getChildAt(it)) }
        else -> emptyList()
    }
}
