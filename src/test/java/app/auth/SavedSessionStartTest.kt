/*
 * Signs in once, then relaunches the app and checks that the saved session takes the launcher
 * straight to MainNavigationActivity. It then waits for the relaunched screen to request user
 * info, counting only requests sent after the relaunch, and checks that no alert dialog appeared.
 */
package app.auth

import jp.valnoria.ProgramStart
import jp.valnoria.ui.mainnavigation.MainNavigationActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowAlertDialog

@RunWith(RobolectricTestRunner::class)
class SavedSessionStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() {
            ProgramStart.useStandIn()
        }
    }

    /** With a saved session the launcher opens the main screen, whose requests carry the stored cookie. */
    @Test
    fun aSavedSessionOpensTheMainScreenFromTheLauncher() {
        ProgramStart.signIn()
        // Requests from the sign-in itself are skipped, so only the relaunch can satisfy the
        // user_info check.
        val seen = ProgramStart.server.requests.size
        val screen = ProgramStart.relaunch()
        assertEquals(MainNavigationActivity::class.java, screen.javaClass)
        ProgramStart.settle { ProgramStart.server.requests.drop(seen).any { it.startsWith("GET /core/v2/user/user_info") } }
        // settle's condition is checked again as an assertion, so the test fails rather than
        // passes if the request never arrives.
        assertTrue(ProgramStart.server.requests.drop(seen).any { it.startsWith("GET /core/v2/user/user_info") })
        assertNull(ShadowAlertDialog.getLatestAlertDialog())
    }
}
