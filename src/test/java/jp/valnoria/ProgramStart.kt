package jp.valnoria

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.network.ServerUrls
import java.net.HttpURLConnection
import java.net.URL
import jp.valnoria.infrastructure.preferences.AdjustPrefs
import jp.valnoria.infrastructure.preferences.UserInfoPrefs
import jp.valnoria.ui.login.LoginActivity
import jp.valnoria.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import standin.ValnoRiaStandIn

/**
 * Test helper: runs the program as its start joins it, against the API stand-in (stubs/). The launcher opens,
 * the login page is answered as the WebView's browser would answer it (the host renders no pages), and the
 * screen the program picks after login opens. Jobs go on from there through the screens' own views.
 */
object ProgramStart {

    /** One stand-in per test JVM; [useStandIn] points the app's server setting at it. */
    val server: ValnoRiaStandIn by lazy { ValnoRiaStandIn.start(0) }

    /** The App reads the server setting when it is created: call this in the test class's @BeforeClass. */
    @JvmStatic
    fun useStandIn(): ValnoRiaStandIn = server.also { System.setProperty(ServerUrls.PROPERTY, it.baseUrl) }

    /** Runs the main looper while real time passes (IO dispatchers and OkHttp use real threads) until [until]. */
    fun settle(ms: Long = 5_000, until: () -> Boolean = { false }) {
        val end = System.currentTimeMillis() + ms
        while (!until() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(java.time.Duration.ofMillis(100))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** The next of the program's own activities started since the last call (system requests such as the
     *  permission dialog are passed over), or null. */
    fun nextStarted(): Intent? {
        val app = shadowOf(RuntimeEnvironment.getApplication())
        while (true) {
            val intent = app.nextStartedActivity ?: return null
            if (intent.component != null) return intent
        }
    }

    /** Builds and shows the activity that [intent] names, as the system would. */
    fun <T : Activity> open(intent: Intent): T {
        @Suppress("UNCHECKED_CAST")
        val type = Class.forName(intent.component!!.className) as Class<T>
        return Robolectric.buildActivity(type, intent).setup().get()
    }

    /** Launcher -> LoginActivity (no saved session) -> the login page signs in -> the screen after login. */
    fun signIn(): Activity {
        check(System.getProperty(ServerUrls.PROPERTY) == server.baseUrl) { "call ProgramStart.useStandIn() in @BeforeClass" }
        // A fresh install: Kotpref's models outlive a test's App in the test JVM.
        UserInfoPrefs.clear()
        AdjustPrefs.clearPrefs()
        open<SplashActivity>(Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java))
        var next: Intent? = null
        settle { nextStarted()?.also { next = it } != null }
        assertEquals(LoginActivity::class.java.name, next?.component?.className)
        val login = open<LoginActivity>(next!!)
        val webView = login.findViewById<WebView>(R.id.view_7e1)
        settle { shadowOf(webView).lastLoadedUrl != null }
        val redirect = answerPage(shadowOf(webView).lastLoadedUrl, shadowOf(webView).lastAdditionalHttpHeaders)
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, mainFrameRequest(redirect))
        var after: Intent? = null
        settle(10_000) { nextStarted()?.also { after = it } != null }
        return open(after ?: throw AssertionError("no screen opened after login"))
    }

    /** Opens the launcher with [intent] (the icon, a notification's tap, a link) and the screen it routes to. */
    fun relaunch(intent: Intent = Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java)): Activity {
        while (nextStarted() != null) Unit
        open<SplashActivity>(intent)
        var next: Intent? = null
        settle { nextStarted()?.also { next = it } != null }
        return open(next ?: throw AssertionError("the launcher opened no screen"))
    }

    /** Loads [url] as the browser does: keeps the cookies it sets and returns where it redirects. */
    private fun answerPage(url: String, headers: Map<String, String>): String {
        val connection = URL(url).openConnection() as HttpURLConnection
        connection.instanceFollowRedirects = false
        headers.forEach { (name, value) -> connection.setRequestProperty(name, value) }
        connection.headerFields.filterKeys { it.equals("Set-Cookie", ignoreCase = true) }.values.flatten().forEach { CookieManager.getInstance().setCookie(url, it) }
        return connection.getHeaderField("Location").also { connection.disconnect() }
    }

    private fun mainFrameRequest(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }
}
