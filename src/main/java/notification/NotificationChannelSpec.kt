/*
 * Describes each notification channel as an enum entry and posts notifications through it. notify
 * first registers the entry's channel and its group, then checks the POST_NOTIFICATIONS permission
 * and the user-level switch, and only then builds the notification on the entry's channel id and
 * posts it under the entry's fixed notification id. prepareNotificationChannel reads the name,
 * description, group and light colour from the entry's fields, so a new channel needs only a new
 * entry.
 */
package notification

import android.Manifest
import android.app.NotificationChannel
import android.content.Context
import android.content.pm.PackageManager
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import androidx.core.app.NotificationCompat
import androidx.core.app.NotificationManagerCompat
import androidx.core.content.ContextCompat
import app.boxing.nullIfZero
import jp.valnoria.R
import logging.AppLog

/** 通知チャンネルの設定 */
enum class NotificationChannelSpec(
    private val channelId: String,
    private val importance: Int,
    @StringRes private val nameRes: Int,
    @StringRes private val descriptionRes: Int,
    private val group: NotificationGroup?,
    @ColorRes private val lightColorRes: Int,
    private val notificationId: Int,
    val visibility: Int = NotificationCompat.VISIBILITY_PRIVATE,
    private val priority: Int = NotificationCompat.PRIORITY_LOW,
) {
    /** プッシュ通知 */
    MatePush(
        channelId = "mate_push",
        importance = NotificationManagerCompat.IMPORTANCE_HIGH,
        nameRes = R.string.appRepository_notification_channel_matePush_name,
        descriptionRes = R.string.appRepository_notification_channel_matePush_description,
        group = NotificationGroup.MatePush,
        lightColorRes = R.color.secondary,
        notificationId = 1,
    ),
    ;

    /** 通知を表示する */
    fun notify(context: Context, tag: String?, initializer: NotificationCompat.Builder.() -> Unit) {
        // runCatching is inline, so the returns below leave notify directly and skip onFailure;
        // any thrown error is logged at debug level and then rethrown by getOrThrow.
        runCatching {
            prepareNotificationChannel(context)

            val notificationManager = NotificationManagerCompat.from(context)
            if (ContextCompat.checkSelfPermission(context, Manifest.permission.POST_NOTIFICATIONS) != PackageManager.PERMISSION_GRANTED) {
                AppLog.w("NotificationSpec.notify: missing permission POST_NOTIFICATIONS.")
                return
            }
            if (!notificationManager.areNotificationsEnabled()) {
                AppLog.w("NotificationSpec.notify: areNotificationsEnabled returns false.")
                return
            }
            val notification = NotificationCompat.Builder(context, channelId).apply(initializer).build()
            // Every post from one entry shares its notificationId, so a later call with the same
            // tag replaces the shown notification, while different tags show side by side.
            notificationManager.notify(tag, notificationId, notification)
        }
            .onFailure { AppLog.d(it, "NotificationSpec.notify failed.") }
            .getOrThrow()
    }

    /**
     * 通知チャンネルを準備する
     *
     * @param context コンテキスト
     * @param withGroup グループも作成的するか
     */
    fun prepareNotificationChannel(context: Context, withGroup: Boolean = true) {
        runCatching {
            if (withGroup) {
                group?.createGroup(context = context)
            }

            // Registering a channel id that already exists updates its name and description, so
            // calling this before every post is allowed.
            NotificationChannel(channelId, context.getString(nameRes), importance).also { channel ->
                descriptionRes.nullIfZero()?.let { channel.description = context.getString(it) }
                group?.let { channel.group = it.groupId }
                // A null result from nullIfZero leaves the colour unset instead of resolving the
                // resource.
                lightColorRes.nullIfZero()?.let { channel.lightColor = ContextCompat.getColor(context, it) }
                NotificationManagerCompat.from(context).createNotificationChannel(channel)
            }
        }
            .onFailure { AppLog.d(it, "prepareNotificationChannel failed. spec=$this") }
            .getOrThrow()
    }
}
