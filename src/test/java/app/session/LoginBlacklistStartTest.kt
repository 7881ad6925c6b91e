/*
 * Checks how the login activity's WebViewClient handles main-frame links, running against the
 * server that ProgramStart is set up to use once for the class. The test clears the saved user
 * info and relaunches into LoginActivity. It waits for the blacklist request and for
 * notifications, then asks the client about one link on the server and one on a blocked host.
 * Finally it looks among the started activities for a VIEW intent.
 */
package app.session

import android.content.Intent
import android.net.Uri
import android.webkit.WebResourceRequest
import android.webkit.WebView
import androidx.lifecycle.ViewModelProvider
import app.afterlogin.AfterLoginViewModel
import jp.valnoria.ProgramStart
import jp.valnoria.R
import jp.valnoria.infrastructure.preferences.UserInfoPrefs
import jp.valnoria.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class LoginBlacklistStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() {
            ProgramStart.useStandIn()
        }
    }

    /**
     * Builds a minimal WebResourceRequest: a main-frame GET with a gesture, no redirect and no
     * headers. This is all shouldOverrideUrlLoading is given for each link checked below.
     */
    private fun mainFrame(url: String) = object : WebResourceRequest {
        override fun getUrl(): Uri = Uri.parse(url)
        override fun isForMainFrame() = true
        override fun isRedirect() = false
        override fun hasGesture() = true
        override fun getMethod() = "GET"
        override fun getRequestHeaders(): Map<String, String> = emptyMap()
    }

    /** On the login page a black-listed link (the stand-in's list) opens outside the app; other links load in the page. */
    @Test
    fun aBlacklistedLinkOpensOutsideTheLoginPage() {
        UserInfoPrefs.clear()
        val login = ProgramStart.relaunch() as LoginActivity
        val webView = login.findViewById<WebView>(R.id.view_7e1)
        // Each wait has its own reason: the blacklist file must already have been requested before
        // the client is asked about the blocked host, and the second wait holds until
        // AfterLoginViewModel has notifications.
        ProgramStart.settle(3_000) { ProgramStart.server.requests.any { it.startsWith("GET /smd-settings-for-prd/common/urlBlacklist.json") } }
        ProgramStart.settle(3_000) { ViewModelProvider(login)[AfterLoginViewModel::class.java].notifications.value.isNotEmpty() }
        val client = shadowOf(webView).webViewClient
        assertFalse(client.shouldOverrideUrlLoading(webView, mainFrame(ProgramStart.server.baseUrl + "/help")))
        assertTrue(client.shouldOverrideUrlLoading(webView, mainFrame("https://blocked.example.test/")))
        ProgramStart.settle(500)
        // Drains the activities started so far and stops at the first ACTION_VIEW intent;
        // generateSequence ends when nextStartedActivity returns null, so outside is null when no
        // such intent was sent.
        val outside = generateSequence { shadowOf(login.application).nextStartedActivity }.firstOrNull { it.action == Intent.ACTION_VIEW }
        assertEquals("blocked.example.test", outside?.data?.host)
    }
}
