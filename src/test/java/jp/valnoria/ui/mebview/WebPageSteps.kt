package jp.valnoria.ui.mebview

import android.app.Activity
import android.net.Uri
import android.view.View
import android.view.ViewGroup
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.ui.models.LinkableServicesBannerModel
import jp.valnoria.ProgramStart
import org.robolectric.Shadows.shadowOf

/** Test steps shared by the web-page tests: reaching a page and answering it as its JavaScript would. */
object WebPageSteps {

    /** Signs in and taps the account tab's linkable-services banner: the program's start intent for that page. */
    fun linkableServicesIntent() = ProgramStart.signIn().let { main ->
        ProgramStart.tapRow(ProgramStart.accountList(main)) { model, _ -> model is LinkableServicesBannerModel }
        ProgramStart.nextStarted()!!
    }

    /** The web view with id [id] in [activity] once it has been told to load a page. */
    fun loadedWebView(activity: Activity, id: Int): WebView {
        ProgramStart.settle(3_000) { activity.findViewById<WebView>(id)?.let { shadowOf(it).lastLoadedUrl } != null }
        return activity.findViewById(id)!!
    }

    /** The object the page reaches under [name] (a `@JavascriptInterface` bridge). */
    inline fun <reified T> bridge(webView: WebView, name: String): T = shadowOf(webView).getJavascriptInterface(name) as T

    /** The first web view under [view]. */
    fun webViewIn(view: View): WebView? = when (view) {
        is WebView -> view
        is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { webViewIn(view.getChildAt(it)) }
        else -> null
    }

    /** A main-frame navigation to [url], as the WebView hands it to its client when the page follows a link. */
    fun linkTo(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }
}
