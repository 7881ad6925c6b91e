package app.repository

import jp.valnoria.ProgramStart
import jp.valnoria.infrastructure.preferences.UserInfoPrefs
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class SignInDataStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() {
            ProgramStart.useStandIn()
        }
    }

    /**
     * Signing in builds the API client, whose calls carry the session cookie (the stand-in
     * answers only a signed-in session); the user and store list are read (JSON) into UserInfoPrefs and the `stores`
     * table of valnoria.db; the URL blacklist comes from the storage host and the mail permission status is read.
     */
    @Test
    fun signInReadsUserAndStoresIntoTheDatabase() {
        val server = ProgramStart.server
        val before = server.requests.size
        ProgramStart.signIn()
        val seen = server.requests.drop(before).map { it.substringBefore('?') }

        assertTrue(seen.toString(), "GET /core/v2/user/user_info/" in seen)
        assertTrue(seen.toString(), "GET /smd-settings-for-prd/common/urlBlacklist.json" in seen)
        assertTrue(seen.toString(), "GET /core/v1/mail_permission/get_status" in seen)
        assertEquals("u-1001", UserInfoPrefs.clientUserId)
        assertEquals(listOf("Cafe Sakura", "Kitchen Minato", "Salon Aoi"), localRows("SELECT storeName FROM stores ORDER BY storeName"))
    }
}
