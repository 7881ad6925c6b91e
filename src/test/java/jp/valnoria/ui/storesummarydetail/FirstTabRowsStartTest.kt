/*
 * Holds two tests on the first tab of the signed-in main screen. The first finds the WebView whose
 * last loaded URL contains type=abt_catalog and drives its KarteWebInterface bridge. The second
 * taps a TopicItemReviewModel row of the Epoxy list and follows it to TopicActivity. Both locate
 * views by depth-first search from a content root with list and webView, and both judge pages by
 * the URL that Robolectric's WebView shadow reports as last loaded.
 */
package jp.valnoria.ui.storesummarydetail

import android.view.View
import android.view.ViewGroup
import android.webkit.WebView
import androidx.recyclerview.widget.RecyclerView
import app.banner.AbtBannerView
import app.ui.models.TopicItemReviewModel
import com.airbnb.epoxy.EpoxyControllerAdapter
import jp.valnoria.ProgramStart
import jp.valnoria.ui.mebview.WebPageSteps
import jp.valnoria.ui.topic.TopicActivity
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

    /** NAV-34: the first tab loads the store's ABT banner page, and the height the page reports opens the banner. */
    @Test
    fun firstTabLoadsTheAbtBanner() {
        val main = ProgramStart.signIn()
        val root = main.findViewById<View>(android.R.id.content)!!
        ProgramStart.settle(10_000) { webView(root, "type=abt_catalog") != null }
        val banner = webView(root, "type=abt_catalog")!!
        // The same banner WebView must also have loaded a URL containing /crossSell.
        assertTrue(shadowOf(banner).lastLoadedUrl, "/crossSell" in shadowOf(banner).lastLoadedUrl)
        // Calls the bridge as the page would, reporting a height of 120 with isDisplay true; the
        // banner's layout height must then be above zero.
        WebPageSteps.bridge<AbtBannerView>(banner, "KarteWebInterface").displayBanner("""{"height":120,"isDisplay":true}""")
        ProgramStart.settle(500)
        assertTrue(banner.layoutParams.height > 0)
    }

    /** NAV-35, DATA-09: a topic row of the first tab is marked read and opens the topic's page. */
    @Test
    fun topicRowOpensTheTopicPage() {
        val main = ProgramStart.signIn()
        val root = main.findViewById<View>(android.R.id.content)!!
        // The wait inspects the Epoxy adapter's models rather than laid-out views, so it ends as
        // soon as any topic model exists in the first RecyclerView found.
        ProgramStart.settle(10_000) { list(root)?.let { (it.adapter as EpoxyControllerAdapter).copyOfModels.any { m -> m is TopicItemReviewModel } } == true }
        // Calls nextStarted until it returns null, so intents started before the tap are not taken
        // for the topic screen.
        while (ProgramStart.nextStarted() != null) Unit
        ProgramStart.tapRow(list(root)!!) { model, _ -> model is TopicItemReviewModel }
        // The read request is matched by prefix, so anything after the path, such as a query, does
        // not affect the match.
        assertTrue(ProgramStart.server.requests.toString(), ProgramStart.server.requests.any { it.startsWith("POST /core/v1/topic/read_detail") })
        val topic = ProgramStart.open<TopicActivity>(ProgramStart.nextStarted()!!)
        val content = topic.findViewById<View>(android.R.id.content)!!
        ProgramStart.settle(5_000) { webView(content, "/topic?topicId=t-5") != null }
        assertTrue(webView(content, "/topic?topicId=t-5") != null)
    }

    /**
     * Returns the first RecyclerView in depth-first order; a RecyclerView's own children are not
     * searched.
     */
    private fun list(view: View): RecyclerView? = when (view) {
        is RecyclerView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { list(view.getChildAt(it)) }
        else -> null
    }

    /**
     * A WebView matches when its last loaded URL contains url. A WebView that has loaded nothing
     * gives null, and the search moves on to the next sibling.
     */
    private fun webView(view: View, url: String): WebView? = when (view) {
        is WebView -> view.takeIf { shadowOf(it).lastLoadedUrl?.contains(url) == true }
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webView(view.getChildAt(it), url) }
        else -> null
    }
}
