package app.boxing

import android.content.Context
import android.content.DialogInterface
import android.net.ConnectivityManager
import android.webkit.WebView
import android.widget.TextView
import app.dialog.ChoiceDialogFragment
import jp.valnoria.ProgramStart
import jp.valnoria.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog

@RunWith(RobolectricTestRunner::class)
class LoginPageDialogsStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** The login page's logout address shows the session message and waits for OK. */
    @Test
    fun theLogoutAddressShowsTheSessionMessage() {
        val login = ProgramStart.openLogin()
        val webView = login.findViewById<WebView>(R.id.view_7e1)
        val logout = shadowOf(webView).lastLoadedUrl.substringBefore("/auth/app") + "/logout"
        // Calling shouldOverrideUrlLoading directly stands in for the page navigating to that
        // address.
        shadowOf(webView).webViewClient.shouldOverrideUrlLoading(webView, ProgramStart.mainFrameRequest(logout))
        // Waits up to 1 s for a dialog to be showing.
        ProgramStart.settle(1_000) { ShadowDialog.getLatestDialog()?.isShowing == true }

        val dialog = ShadowDialog.getLatestDialog() as android.app.AlertDialog
        // The message is read from the standard android.R.id.message view, so it must match the
        // msg_dialog_401 string exactly.
        assertEquals(login.getString(R.string.msg_dialog_401), dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        assertEquals(login.getString(R.string.btn_ok), dialog.getButton(DialogInterface.BUTTON_POSITIVE).text)
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ProgramStart.settle(500)
        // Pressing OK must close the dialog once the looper has settled.
        assertFalse(dialog.isShowing)
    }

    /** With no network the login page stops loading and the network-lost dialog is shown. */
    @Test
    fun withoutNetworkTheLoginPageShowsTheNetworkLostDialog() {
        val login = ProgramStart.openLogin()
        val connectivity = RuntimeEnvironment.getApplication().getSystemService(Context.CONNECTIVITY_SERVICE) as ConnectivityManager
        // Turning off the default network and clearing the active network info makes the
        // connectivity service report no connection.
        shadowOf(connectivity).setDefaultNetworkActive(false)
        shadowOf(connectivity).setActiveNetworkInfo(null)
        val webView = login.findViewById<WebView>(R.id.view_7e1)
        // A page start is fired by hand, so the check that the screen makes when a page begins
        // loading runs with connectivity already off.
        shadowOf(webView).webViewClient.onPageStarted(webView, shadowOf(webView).lastLoadedUrl, null)
        ProgramStart.settle(1_000)

        // The network-lost dialog is found through the fragment manager by ChoiceDialogFragment's
        // tag.
        assertNotNull(login.supportFragmentManager.findFragmentByTag(ChoiceDialogFragment.getTag()))
    }

    /** The login screen asks for the notification permission it lacks through its permission checker. */
    @Test
    fun theLoginScreenAsksForTheNotificationPermission() {
        val login = ProgramStart.openLogin()
        // The shadow records the most recent requestPermissions call made while the screen was
        // opening.
        val request = shadowOf(login).lastRequestedPermission

        assertEquals(listOf(android.Manifest.permission.POST_NOTIFICATIONS), request.requestedPermissions.toList())
    }
}
