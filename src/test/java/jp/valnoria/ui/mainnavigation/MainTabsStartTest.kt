package jp.valnoria.ui.mainnavigation

import android.view.View
import jp.valnoria.ProgramStart
import jp.valnoria.R
import jp.valnoria.ui.mebview.MebViewHost
import jp.valnoria.ui.mebview.WebPageSteps
import jp.valnoria.ui.storesummarydetail.StoreSummaryDetailActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainTabsStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() {
            ProgramStart.useStandIn()
        }
    }

    /** NAV-10: the all-stores tab's month page opens a store's summary detail when the page's store row is tapped. */
    @Test
    fun storeSummaryListPageOpensTheStoresDetail() {
        val main = ProgramStart.signIn() as MainNavigationActivity
        main.findViewById<View>(R.id.navigation_store_summary_list)!!.performClick()
        val root = main.findViewById<View>(android.R.id.content)!!
        ProgramStart.settle(8_000) { WebPageSteps.webViewIn(root)?.let { shadowOf(it).lastLoadedUrl } != null }
        val webView = WebPageSteps.webViewIn(root)!!
        assertTrue(shadowOf(webView).lastLoadedUrl, "/storeSummaryThisMonth?" in shadowOf(webView).lastLoadedUrl)

        WebPageSteps.bridge<MebViewHost.MebViewInterface>(webView, "MebViewInterface")
            .onClickAllIndexSummaryRaw("""{"akrCode":"S0002","storeName":"Cafe Sakura"}""")
        val detail = ProgramStart.nextStarted()!!
        assertEquals(StoreSummaryDetailActivity::class.java.name, detail.component?.className)
        assertEquals("S0002", detail.getStringExtra("EXTRA_AKR_CODE"))
        assertEquals("Cafe Sakura", detail.getStringExtra("EXTRA_STORE_NAME"))
    }
}
