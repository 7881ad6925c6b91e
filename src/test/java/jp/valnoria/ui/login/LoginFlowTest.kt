/*
 * Checks that signIn, starting from no saved session, ends on MainNavigationActivity and leaves a
 * non-empty client user id in UserInfoPrefs.
 */
package jp.valnoria.ui.login

import jp.valnoria.ProgramStart
import jp.valnoria.infrastructure.preferences.UserInfoPrefs
import jp.valnoria.ui.mainnavigation.MainNavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class LoginFlowTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() {
            ProgramStart.useStandIn()
        }
    }

    /** With no saved session the launcher opens the login page; signing in there opens the main screen. */
    @Test
    fun signingInFromTheLauncherOpensTheMainScreen() {
        val screen = ProgramStart.signIn()
        assertEquals(MainNavigationActivity::class.java, screen.javaClass)
        assertTrue(UserInfoPrefs.clientUserId.isNotEmpty())
    }
}
