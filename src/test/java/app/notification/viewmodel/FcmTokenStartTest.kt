package app.notification.viewmodel

import jp.valnoria.ProgramStart
import jp.valnoria.infrastructure.preferences.UserInfoPrefs
import jp.valnoria.service.push.MyFirebaseMessagingService
import org.junit.Assert.assertTrue
import org.junit.BeforeClass
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import kotlin.concurrent.thread

@RunWith(RobolectricTestRunner::class)
class FcmTokenStartTest {

    companion object {
        @BeforeClass
        @JvmStatic
        fun standIn() {
            ProgramStart.useStandIn()
        }
    }

    /** A token FCM issues after sign-in is posted to the server with the signed-in user's id. */
    @Test
    fun aNewTokenIsPostedForTheSignedInUser() {
        ProgramStart.signIn()
        val service = Robolectric.buildService(MyFirebaseMessagingService::class.java).create().get()
        // FCM calls onNewToken on its worker thread.
        thread { service.onNewToken("fcm-token-1") }
        // A request counts only if it is that POST and its text holds both the token and the
        // current clientUserId.
        fun posted() = ProgramStart.server.requests.any {
            it.startsWith("POST /core/v1/notification/fcm_tokens") && "fcmToken=fcm-token-1" in it &&
                "clientUserId=${UserInfoPrefs.clientUserId}" in it
        }
        ProgramStart.settle { posted() }
        // The check is repeated after settle, so a timeout fails here with the recorded requests
        // as the message.
        assertTrue(ProgramStart.server.requests.toString(), posted())
    }
}
