/*
 * Routes each incoming FCM message either to the ChannelIO SDK, when it recognizes the data as its
 * own, or into a decoded PushPayload shown on the MatePush channel, whose tap opens
 * SplashActivity. Token refreshes go to the injected FcmTokenPoster with the stored client user
 * id. Injection runs in onCreate, before either callback reads fcmTokenPoster.
 */
package jp.valnoria.service.push

import android.app.PendingIntent
import androidx.core.app.NotificationCompat
import app.boxing.BlankChecks
import app.collections.AppCoroutineScope
import app.domain.ServiceLocator
import app.injection.ServiceInjector
import app.moshi.adapter.MoshiProvider
import app.notification.viewmodel.FcmTokenPoster
import app.ui.util.getColor
import com.google.firebase.messaging.FirebaseMessagingService
import com.google.firebase.messaging.RemoteMessage
import com.zoyi.channel.plugin.android.ChannelIO
import java.util.UUID
import javax.inject.Inject
import jp.valnoria.R
import jp.valnoria.infrastructure.preferences.UserInfoPrefs
import jp.valnoria.infrastructure.push.PushPayload
import jp.valnoria.logging.Logger
import jp.valnoria.ui.splash.SplashActivity
import kotlinx.coroutines.launch
import kotlinx.coroutines.runBlocking
import notification.NotificationChannelSpec

class MyFirebaseMessagingService : FirebaseMessagingService() {
    @Inject lateinit var fcmTokenPoster: FcmTokenPoster

    /**
     * A getter, so the Map adapter is fetched from the shared Moshi instance on each access; it
     * turns the data map back into a JSON string for PushPayload.decode.
     */
    private val mapJsonAdapter
        get() = MoshiProvider.moshi.adapter(Map::class.java)

    override fun onCreate() {
        super.onCreate()
        ServiceInjector.inject(this)
    }

    override fun onMessageReceived(remoteMessage: RemoteMessage) {
        super.onMessageReceived(remoteMessage)

        val isChannelPush = ChannelIO.isChannelPushNotification(remoteMessage.data)
        if (isChannelPush) {
            Logger.writer.info("onMessageReceived: isChannelPushNotification is true.")
            ChannelIO.receivePushNotification(application, remoteMessage.data)
        } else {
            Logger.writer.info("onMessageReceived: isChannelPushNotification is false.")
            handleMateNotification(remoteMessage)
        }
    }

    private fun handleMateNotification(remoteMessage: RemoteMessage) {
        val json = remoteMessage.data
        val notificationMessage = remoteMessage.notification
        // Messages without a notification block are dropped here, since the notification title
        // comes from that block.
        if (notificationMessage == null) {
            Logger.writer.warn("onMessageReceivedFromMate: notificationMessage is null.")
            return
        }
        val payload: PushPayload
        try {
            payload = PushPayload.decode(mapJsonAdapter.toJson(json))
        } catch (cause: Throwable) {
            // On any decode failure the error is logged and reported to the crash recorder, and no
            // notification is posted.
            Logger.writer.error(cause, "onMessageReceivedFromMate: can't decode push payload.")
            ServiceLocator.crashRecorder.reportError(cause)
            return
        }
        Logger.writer.info("onMessageReceivedFromMate: payload=$payload")

        // The id falls back in order: the FCM message id, then the payload's pushNotificationId,
        // then a fresh random UUID. A null result from BlankChecks.nullIfBlank moves on to the
        // next source, so the notification always gets an id.
        val notificationId = remoteMessage.messageId?.let { BlankChecks.nullIfBlank(it) }
            ?: payload.pushNotificationId?.let { BlankChecks.nullIfBlank(it) }
            ?: UUID.randomUUID().toString()
        val channel = NotificationChannelSpec.MatePush
        val intent = with(SplashActivity) { createPushIntent(payload, notificationId) }
        // The PendingIntent request code is the channel's visibility value. With
        // FLAG_UPDATE_CURRENT, an existing PendingIntent with the same request code and an equal
        // intent is reused, and its extras are replaced. The two flags are distinct bits, so
        // adding them equals or-ing them.
        val id = channel.visibility
        val pendingIntent = PendingIntent.getActivity(
            application,
            id,
            intent,
            PendingIntent.FLAG_UPDATE_CURRENT + PendingIntent.FLAG_IMMUTABLE
        )
        // Inside this lambda, this is the notification builder, which is handed to
        // buildNotification to fill in.
        channel.notify(this, notificationId) {
            buildNotification(this@MyFirebaseMessagingService, notificationMessage, payload, pendingIntent, this)
        }
    }

    override fun onNewToken(token: String) {
        val job = AppCoroutineScope.launch {
            fcmTokenPoster.postFcmTokenIfNeed(
                "FirebaseMessagingService.onNewToken",
                UserInfoPrefs.clientUserId
            ) { token }
        }
        runBlocking { job.join() } // onNewToken は non-suspend なので JOB の終了を待つ
    }

    companion object {
        /**
         * The title comes from the FCM notification block and the body text from the decoded
         * payload. The timestamp is the current time, and a tap opens the given intent and
         * dismisses the notification.
         */
        private fun buildNotification(
            service: MyFirebaseMessagingService,
            r: RemoteMessage.Notification,
            p: PushPayload,
            intent: PendingIntent,
            b: NotificationCompat.Builder
        ) {
            b.setSmallIcon(R.drawable.material_ic_notification)
            b.color = service.getColor(R.color.colorNotificationIcon)
            b.setContentTitle(r.title)
            b.setContentText(p.text)
            b.setWhen(System.currentTimeMillis())
            b.setAutoCancel(true)
            b.setContentIntent(intent)
        }
    }
}
