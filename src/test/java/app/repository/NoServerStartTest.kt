/*
 * Checks what the app does when its server cannot be reached. Before any test, ServerUrls.PROPERTY
 * is set to a loopback port that was bound and released at once. The test clears saved user info,
 * opens the splash screen and follows it to LoginActivity. It then acts out a finished web login
 * by setting session cookies and handing the WebView client a redirect to the after-login URL.
 * Last, it waits for the alert dialog with the default error message.
 */
package app.repository

import android.content.Intent
import android.net.Uri
import android.webkit.CookieManager
import android.webkit.WebResourceRequest
import android.webkit.WebView
import app.network.ServerUrls
import java.net.ServerSocket
import jp.valnoria.ProgramStart
import jp.valnoria.R
import jp.valnoria.infrastructure.preferences.UserInfoPrefs
import jp.valnoria.ui.login.LoginActivity
import jp.valnoria.ui.splash.SplashActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class NoServerStartTest {

    companion object {
        /** The server setting names a port nothing listens on. */
        @BeforeClass
        @JvmStatic
        fun closedPort() {
            // Port 0 lets the system choose a free port, and use closes the socket right away.
            // Nothing listens on the port after that.
            val port = ServerSocket(0).use { it.localPort }
            System.setProperty(ServerUrls.PROPERTY, "http://127.0.0.1:$port")
        }
    }

    /** With no server, the first API call after the login page fails and the app shows its connection-error dialog. */
    @Test
    fun afterLoginWithNoServerShowsTheConnectionError() {
        // Clears saved user info, so the splash screen's next step is the login screen.
        UserInfoPrefs.clear()
        ProgramStart.open<SplashActivity>(Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java))
        var next: Intent? = null
        // The splash screen may start its next activity later. The poll keeps that intent in next
        // as it checks for it.
        ProgramStart.settle { ProgramStart.nextStarted()?.also { next = it } != null }
        val login = ProgramStart.open<LoginActivity>(next!!)
        val webView = login.findViewById<WebView>(R.id.view_7e1)
        // Waits until the login page has been loaded into the WebView, so there is a URL to set
        // cookies for.
        ProgramStart.settle { shadowOf(webView).lastLoadedUrl != null }
        // The browser kept a session from the login page; the page sends the app on.
        val page = shadowOf(webView).lastLoadedUrl
        // Cookies are set on the loaded page's URL, so they belong to that host when the app goes
        // on.
        CookieManager.getInstance().setCookie(page, "JSESSIONID=s-1")
        CookieManager.getInstance().setCookie(page, "VALNORIA_SECRET=1s")
        // Calls the client's override hook directly, as the WebView would on the page's redirect
        // to the app scheme.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, afterLogin)

        // Polls for a dialog that is showing and carries the default error message. The safe call
        // keeps the check false while no dialog exists yet.
        ProgramStart.settle(10_000) { ShadowAlertDialog.getLatestAlertDialog()?.let { it.isShowing && shadowOf(it).message.toString() == login.getString(R.string.error_default_message) } == true }
        val dialog = shadowOf(ShadowAlertDialog.getLatestAlertDialog())
        assertEquals(login.getString(R.string.error_default_message), dialog.message.toString())
    }

    /**
     * A hand-built request for the redirect. It is a main-frame GET redirect with no gesture and
     * no headers.
     */
    private val afterLogin = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse("valnoria://afterLogin")
        override fun isForMainFrame() = true
        override fun isRedirect() = true
        override fun hasGesture() = false
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }
}
