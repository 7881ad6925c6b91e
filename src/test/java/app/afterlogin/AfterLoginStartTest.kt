package app.afterlogin

import jp.valnoria.ProgramStart
import jp.valnoria.infrastructure.preferences.UserInfoPrefs
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner

@RunWith(RobolectricTestRunner::class)
class AfterLoginStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() {
            ProgramStart.useStandIn()
        }
    }

    /** Signing in loads the user, fetches the unviewed count and the mail-permission setting (AltaRo flag). */
    @Test
    fun signingInRunsTheAfterLoginSetup() {
        // Counting the requests made so far means earlier traffic is ignored and only requests
        // sent by this sign-in are checked.
        val seen = ProgramStart.server.requests.size
        ProgramStart.signIn()
        // Query strings and trailing slashes are stripped, so "GET
        // /core/v1/mail_permission/get_status/?a=1" compares equal to the listed "GET
        // /core/v1/mail_permission/get_status".
        val requests = ProgramStart.server.requests.drop(seen).map { it.substringBefore('?').trimEnd('/') }
        listOf(
            "GET /core/v2/user/user_info", "GET /core/v1/notification/get_unviewed_count", "GET /core/v1/mail_permission/get_status",
        ).forEach { assertTrue("$it in $requests", it in requests) }
        assertFalse(UserInfoPrefs.altaRoSetupRequired)
    }
}
