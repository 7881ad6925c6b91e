package jp.valnoria.ui.mainnavigation

import android.content.Intent
import android.os.Looper
import android.view.View
import jp.valnoria.R
import jp.valnoria.infrastructure.preferences.UserInfoPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf

/** NAV: after login (client user id stored, registration complete) the main navigation tab screen shows. */
@RunWith(RobolectricTestRunner::class)
class MainNavigationStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun startServerStandIn() {
            System.setProperty("valnoria.server", standin.ValnoRiaStandIn.start(0).baseUrl)
        }
    }

    @Test
    fun tabScreenShowsAfterLogin() {
        val app = RuntimeEnvironment.getApplication()
        UserInfoPrefs.clientUserId = "u1"
        UserInfoPrefs.altaRoSetupRequired = false
        UserInfoPrefs.setRegistrationCompleted(true)
        // As MainNavigationActivity.launch builds it.
        val intent = Intent(app, MainNavigationActivity::class.java)
            .addFlags(Intent.FLAG_ACTIVITY_CLEAR_TASK or Intent.FLAG_ACTIVITY_NEW_TASK)
        val activity = Robolectric.buildActivity(MainNavigationActivity::class.java, intent).setup().get()
        shadowOf(Looper.getMainLooper()).idle()

        val bar = activity.findViewById<View>(R.id.bottomNavigation)
        assertNotNull(bar)
        assertEquals(View.VISIBLE, bar!!.visibility)
        val first = activity.supportFragmentManager.findFragmentByTag(NavigationItem.STORE_SUMMARY_DETAIL.id.toString())
        assertNotNull(first)
    }
}
