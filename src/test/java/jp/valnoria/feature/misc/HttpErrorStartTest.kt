/*
 * Drives the login path from SplashActivity to LoginActivity's WebView with saved user info
 * cleared. It sets session cookies with the value expired, then fires the afterLogin link through
 * the WebView's client. The test passes only when the latest alert dialog's message equals
 * msg_dialog_401. That ties the refused session after login to that dialog.
 */
package jp.valnoria.feature.misc

import android.content.Intent
import android.webkit.CookieManager
import android.webkit.WebView
import jp.valnoria.ProgramStart
import jp.valnoria.R
import jp.valnoria.infrastructure.preferences.UserInfoPrefs
import jp.valnoria.ui.login.LoginActivity
import jp.valnoria.ui.mebview.WebPageSteps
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
class HttpErrorStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** A login whose session the server refuses (401) is read from the HTTP error and answered with the 401 dialog. */
    @Test
    fun refusedSessionAfterLoginShowsThe401Dialog() {
        // Clearing saved user info first makes the splash start from a signed-out state, so its
        // next Intent can be opened as LoginActivity.
        UserInfoPrefs.clear()
        ProgramStart.open<SplashActivity>(Intent(RuntimeEnvironment.getApplication(), SplashActivity::class.java))
        var next: Intent? = null
        // The also block keeps the Intent that met the condition, so it can be opened below
        // without another call to nextStarted.
        ProgramStart.settle { ProgramStart.nextStarted()?.also { next = it } != null }
        val login = ProgramStart.open<LoginActivity>(next!!)
        val webView = login.findViewById<WebView>(R.id.view_7e1)
        // Cookies are set for the URL the login page actually loaded, so the wait makes sure
        // lastLoadedUrl is non-null before it is used.
        ProgramStart.settle { shadowOf(webView).lastLoadedUrl != null }
        // Both cookies carry the value expired, so the request after login goes out with a session
        // the server refuses.
        CookieManager.getInstance().setCookie(shadowOf(webView).lastLoadedUrl, "JSESSIONID=expired")
        CookieManager.getInstance().setCookie(shadowOf(webView).lastLoadedUrl, "VALNORIA_SECRET=expired")
        // Calling shouldOverrideUrlLoading directly plays the WebView's navigation to the
        // afterLogin link, which starts the post-login flow with no real page involved.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, WebPageSteps.linkTo("valnoria://afterLogin"))
        ProgramStart.settle(10_000) { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }

        assertEquals(login.getString(R.string.msg_dialog_401), shadowOf(ShadowAlertDialog.getLatestAlertDialog()).message.toString())
    }
}
