package app.auth

import android.webkit.CookieManager
import app.domain.AuthKey
import java.io.File
import jp.valnoria.ProgramStart
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AuthStorageStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun useStandIn() {
            ProgramStart.useStandIn()
        }
    }

    /** Sign-in keeps the session cookie and the user hash in the encrypted auth storage file, none of it readable there. */
    @Test
    fun signInStoresTheSessionEncrypted() {
        val main = ProgramStart.signIn()
        // A header like "a=1; JSESSIONID=xyz" is split and trimmed, and only the value after the
        // first '=' of the JSESSIONID pair is kept.
        val session = CookieManager.getInstance().getCookie(ProgramStart.server.baseUrl).split(';').map { it.trim() }
            .first { it.startsWith("JSESSIONID=") }.substringAfter('=')
        val file = File(main.filesDir, "authStorage.json").readText()

        assertEquals(session, parseCookies(AuthKey.AuthCookie.getString())?.get("JSESSIONID"))
        assertEquals("9c1e7b2f", AuthKey.ClientUserIdHash.getString())
        // The file's full text serves as the failure message, so a leak shows the content that was
        // found.
        assertFalse(file, session in file || "9c1e7b2f" in file)
        // Finding the authCookie key proves the checked file really holds the entry, so the check
        // above cannot pass on an unrelated file.
        assertTrue(file, "authCookie" in file)
    }
}
