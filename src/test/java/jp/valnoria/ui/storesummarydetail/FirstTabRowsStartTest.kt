/*
 * Drives the first tab of the signed-in main screen. One test finds the WebView that loaded the
 * type=abt_catalog page and calls its KarteWebInterface bridge as the page would. It then follows
 * the banner row in the tab's RecyclerView from shown to collapsed. The other test taps a topic
 * row and follows the read POST and the TopicActivity it starts. Both find views by walking the
 * content tree with list and webView, which return the first match in depth-first child order.
 */
package jp.valnoria.ui.storesummarydetail

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import app.banner.AbtBannerView
import app.ui.models.AbtBannerHolderModel
import app.ui.models.TopicItemReviewModel
import com.airbnb.epoxy.EpoxyControllerAdapter
import com.airbnb.epoxy.EpoxyViewHolder
import jp.valnoria.ProgramStart
import jp.valnoria.ui.mebview.WebPageSteps
import jp.valnoria.ui.topic.TopicActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class FirstTabRowsStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** The first tab loads the store's ABT banner page; the height the page reports opens the banner as a
     *  row of the tab's list, and the page's close collapses it. */
    @Test
    fun firstTabLoadsTheAbtBanner() {
        val main = ProgramStart.signIn()
        val root = main.findViewById<View>(android.R.id.content)!!
        // The banner WebView appears only after the tab loads, so the search repeats until it is
        // found; the non-null assertion on the next line relies on that.
        ProgramStart.settle(10_000) { webView(root, "type=abt_catalog") != null }
        val banner = webView(root, "type=abt_catalog")!!
        assertTrue(shadowOf(banner).lastLoadedUrl, "/crossSell" in shadowOf(banner).lastLoadedUrl)
        // The page's script calls are made directly on the AbtBannerView found under the
        // KarteWebInterface name.
        val page = WebPageSteps.bridge<AbtBannerView>(banner, "KarteWebInterface")
        // A positive height with isDisplay true is what the list must turn into an
        // AbtBannerHolderModel; the next wait checks for that model.
        page.displayBanner("""{"height":150,"isDisplay":true}""")
        ProgramStart.settle(5_000) { (list(root)!!.adapter as EpoxyControllerAdapter).copyOfModels.any { it is AbtBannerHolderModel } }
        // The banner row may lie off screen. Scrolling to its model's index lets the RecyclerView
        // bind it, so findContainingViewHolder can reach the WebView inside it.
        list(root)!!.scrollToPosition((list(root)!!.adapter as EpoxyControllerAdapter).copyOfModels.indexOfFirst { it is AbtBannerHolderModel })
        ProgramStart.settle(500)
        assertTrue((list(root)!!.findContainingViewHolder(banner) as? EpoxyViewHolder)?.model is AbtBannerHolderModel)
        // The host's WebView is measured but never given a frame, so its measured height is what the row lays out.
        assertTrue(banner.isShown && banner.measuredHeight > 0)
        // After the page's close call, the row's measured height must drop to 0.
        page.onClickClose()
        ProgramStart.settle(500)
        assertEquals(0, banner.measuredHeight)
    }

    /** A topic row of the first tab is marked read and opens the topic's page. */
    @Test
    fun topicRowOpensTheTopicPage() {
        val main = ProgramStart.signIn()
        val root = main.findViewById<View>(android.R.id.content)!!
        // The condition stays false while no RecyclerView exists yet or its models hold no
        // TopicItemReviewModel.
        ProgramStart.settle(10_000) { list(root)?.let { (it.adapter as EpoxyControllerAdapter).copyOfModels.any { m -> m is TopicItemReviewModel } } == true }
        // Drains screens started during loading, so the nextStarted after the tap is the one the
        // tap caused.
        while (ProgramStart.nextStarted() != null) Unit
        ProgramStart.tapRow(list(root)!!) { model, _ -> model is TopicItemReviewModel }
        // The request list is the failure message, so a failing run shows what was actually sent.
        assertTrue(ProgramStart.server.requests.toString(), ProgramStart.server.requests.any { it.startsWith("POST /core/v1/topic/read_detail") })
        val topic = ProgramStart.open<TopicActivity>(ProgramStart.nextStarted()!!)
        val content = topic.findViewById<View>(android.R.id.content)!!
        ProgramStart.settle(5_000) { webView(content, "/topic?topicId=t-5") != null }
        assertTrue(webView(content, "/topic?topicId=t-5") != null)
    }

    /**
     * Depth-first; a RecyclerView is returned without searching inside it, so a list nested in
     * another list is never reached.
     */
    private fun list(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { list(view.getChildAt(it)) }
        else -> null
    }

    /**
     * Matches on the shadow's lastLoadedUrl, so WebViews that have loaded nothing (null) or
     * another page are skipped. The substring test lets callers pass a path or a query fragment.
     */
    private fun webView(view: View, url: String): WebView? = when (view) {
        is WebView -> view.takeIf { shadowOf(it).lastLoadedUrl?.contains(url) == true }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it), url) }
        else -> null
    }
}
