package app.afterlogin

import app.domain.AuthKey
import app.domain.MemoryAuthStorage
import app.network.ServerUrls
import jp.valnoria.App
import jp.valnoria.infrastructure.preferences.UserInfoPrefs
import kotlinx.coroutines.Dispatchers
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNotNull
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.shadows.ShadowLooper
import standin.ValnoRiaStandIn
import java.net.HttpURLConnection
import java.net.URL

/**
 * After the login page hands over its cookies, the after-login run saves the session,
 * loads the user and the mail-permission flag; a bad cookie logs out and clears the user.
 */
@RunWith(RobolectricTestRunner::class)
class AfterLoginViewModelTest {
    companion object {
        private lateinit var server: ValnoRiaStandIn

        @BeforeClass
        @JvmStatic
        fun startStandIn() {
            server = ValnoRiaStandIn.start(0)
            System.setProperty(ServerUrls.PROPERTY, server.baseUrl)
        }
    }

    /** The cookies the login page's WebView holds after signing in. */
    private fun loginPageCookies(): String {
        val connection = URL(server.baseUrl + "/auth/app").openConnection() as HttpURLConnection
        // With redirects off, the Set-Cookie headers are read from the login address's own
        // response rather than from a redirect target.
        connection.instanceFollowRedirects = false
        return try {
            // Only the name=value part before the first ';' of each Set-Cookie is kept, dropping
            // attributes such as Path. The pairs are joined with "; " as in a Cookie header.
            connection.headerFields.filterKeys { it.equals("Set-Cookie", ignoreCase = true) }.values.flatten()
                .joinToString("; ") { it.substringBefore(';') }
        } finally {
            // The connection is closed even when reading the headers throws.
            connection.disconnect()
        }
    }

    /**
     * The run finishes on another thread and reports back through the main looper. Idling the
     * looper lets those updates land, and the loop gives up after 10 s with an
     * IllegalStateException.
     */
    private fun runUntilDone(viewModel: AfterLoginViewModel, token: String?): AfterLoginViewModel.AfterLoginState {
        viewModel.runAfterLogin(token, Dispatchers.IO)
        val end = System.currentTimeMillis() + 10_000
        while (System.currentTimeMillis() < end) {
            ShadowLooper.idleMainLooper()
            val state = viewModel.state.value
            // Either outcome ends the wait, so the caller must check which one it got.
            if (state.userInfo != null || state.error != null) return state
            Thread.sleep(10)
        }
        error("after-login run did not finish")
    }

    @Test
    fun loginSavesSessionAndUserThenBadCookieClearsThem() {
        val app = RuntimeEnvironment.getApplication() as App
        // In-memory auth storage is installed before the component is built, so the session
        // written at 410 is read back from memory.
        MemoryAuthStorage().install()
        val factory = App.buildAppComponent(app).viewModelFactory()
        val viewModel = factory.create(AfterLoginViewModel::class.java)

        val done = runUntilDone(viewModel, loginPageCookies())
        assertNull(done.error)
        val userInfo = done.userInfo!!
        assertTrue(userInfo.clientUserId.isNotBlank())
        assertEquals(userInfo.clientUserId, UserInfoPrefs.clientUserId)
        // The stored auth cookie must include the session cookie taken from the login page.
        assertTrue(AuthKey.AuthCookie.getString()!!.contains("JSESSIONID="))

        // A cookie string without the session cookies fails the run: the user is cleared again.
        val failed = runUntilDone(viewModel, "other=1")
        assertNotNull(failed.error)
        assertNull(failed.userInfo)
        // A failed run must also empty the stored client user id, not just the state.
        assertEquals("", UserInfoPrefs.clientUserId)
    }
}
