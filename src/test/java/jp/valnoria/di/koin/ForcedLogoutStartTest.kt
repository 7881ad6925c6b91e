/*
 * Runs the whole app through ProgramStart against its server: it signs in, ends that session on
 * the server with the app's own cookies, relaunches, waits for the alert dialog, presses its
 * positive button and waits for the next started activity, which must be LoginActivity.
 */
package jp.valnoria.di.koin

import android.app.AlertDialog
import android.webkit.CookieManager
import java.net.HttpURLConnection
import java.net.URL
import jp.valnoria.ProgramStart
import jp.valnoria.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class ForcedLogoutStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() {
            // Runs once, before any test in the class.
            ProgramStart.useStandIn()
        }
    }

    /** When the server answers 401 (its session ended), the dialog's button logs out and opens the login screen. */
    @Test
    fun anEndedSessionLeadsBackToLogin() {
        ProgramStart.signIn()
        // The session ends on the server (as a sign-out elsewhere would end it).
        (URL(ProgramStart.server.baseUrl + "/auth/logoutapp").openConnection() as HttpURLConnection).run {
            // Sends the cookies the WebView CookieManager holds for the server's URL, so the
            // session that ends is the app's own.
            setRequestProperty("Cookie", CookieManager.getInstance().getCookie(ProgramStart.server.baseUrl))
            // Reading responseCode is what sends the request; the connection is closed once it is
            // read.
            responseCode.also { disconnect() }
        }
        ProgramStart.relaunch()
        ProgramStart.settle { ShadowAlertDialog.getLatestAlertDialog()?.isShowing == true }
        val dialog = ShadowAlertDialog.getLatestAlertDialog() as AlertDialog
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        var next: android.content.Intent? = null
        // The started intent is kept from inside the predicate, because it is needed after settle
        // returns.
        ProgramStart.settle { ProgramStart.nextStarted()?.also { next = it } != null }
        assertEquals(LoginActivity::class.java.name, next?.component?.className)
    }
}
