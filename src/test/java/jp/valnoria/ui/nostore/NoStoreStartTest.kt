/*
 * Sets the server to answer with no stores, signs in, and checks that NoStoreActivity shows its
 * message once loading ends. It then checks that the screen's button starts LoginActivity.
 */
package jp.valnoria.ui.nostore

import android.content.Intent
import android.view.View
import jp.valnoria.ProgramStart
import jp.valnoria.R
import jp.valnoria.ui.login.LoginActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class NoStoreStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() {
            ProgramStart.useStandIn()
        }
    }

    /** An account with no store gets the no-store screen after login; its button goes back to login. */
    @Test
    fun accountWithoutStoresShowsTheNoStoreScreenWhoseButtonOpensLogin() {
        // withoutStores is server state reached through ProgramStart, so the finally block turns
        // it off again even when an assertion fails.
        ProgramStart.server.withoutStores = true
        try {
            val screen = ProgramStart.signIn()
            assertEquals(NoStoreActivity::class.java, screen.javaClass)
            // The progress bar and message are checked only after the container has turned
            // visible, within the 3_000 limit.
            ProgramStart.settle(3_000) { screen.findViewById<View>(R.id.no_store_container)!!.visibility == View.VISIBLE }
            assertEquals(View.GONE, screen.findViewById<View>(R.id.progress_bar)!!.visibility)
            assertTrue(screen.getString(R.string.no_store_message) in ProgramStart.texts(screen.findViewById(R.id.no_store_container)!!))

            screen.findViewById<View>(R.id.no_store_button)!!.performClick()
            var next: Intent? = null
            ProgramStart.settle(2_000) { ProgramStart.nextStarted()?.also { next = it } != null }
            assertTrue(next.toString(), next?.component?.className == LoginActivity::class.java.name)
        } finally {
            ProgramStart.server.withoutStores = false
        }
    }
}
