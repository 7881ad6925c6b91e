package jp.valnoria.ui.mebview

import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import jp.valnoria.ProgramStart
import jp.valnoria.R
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class PeldeMexStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** The store-summary list tab's linking banner opens the linking-option page with where it came from. */
    @Test
    fun linkingBannerOpensTheLinkingOptionPage() {
        ProgramStart.call("POST", "/core/v2/stores/config/daily_sales", """{"configDailySalesList":[{"akrCode":"S0002","dataImportType":"cashless"}]}""")
        val main = ProgramStart.signIn()
        main.findViewById<View>(R.id.navigation_store_summary_list)!!.performClick()
        val label = main.getString(R.string.button_row_link_air_pay_recommendation).substringBefore('<')
        var title: View? = null
        // The title is set at once; the row shows once the load finds a cashless-linked store.
        ProgramStart.settle(5_000) { texts(main.window.decorView).firstOrNull { it.text.contains(label) }?.also { title = it }?.let { (it.parent as View).isShown } == true }
        // The banner row shows while a store is cashless-linked, and the whole row is its link.
        val row = title!!.parent as View
        assertEquals(View.VISIBLE, row.visibility)
        row.performClick()
        ProgramStart.settle(500)
        val screen = ProgramStart.open<PeldeMexActivity>(ProgramStart.nextStarted()!!)
        val url = Uri.parse(shadowOf(WebPageSteps.loadedWebView(screen, R.id.view_7e1)).lastLoadedUrl)

        assertEquals(ProgramStart.server.baseUrl + "/linkingToRenrerenModal", url.buildUpon().clearQuery().toString())
        assertEquals("stores_coo_summary", url.getQueryParameter("from"))
        assertEquals(screen.getString(R.string.linking_option_renreren), screen.supportActionBar?.title?.toString())
    }

    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }
}
