/*
 * Declares the notification channel groups and registers each under its groupId with a localized
 * name; channels join a group through that same groupId.
 */
package notification

import android.app.NotificationChannelGroup
import android.content.Context
import androidx.annotation.StringRes
import androidx.core.app.NotificationManagerCompat
import jp.valnoria.R

/** 通知チャンネルグループ */
enum class NotificationGroup(
    val groupId: String,
    @StringRes private val nameRes: Int,
) {
    MatePush(
        groupId = "matePush",
        nameRes = R.string.appRepository_notification_channelGroup_matePush,
    ),
    ;

    /** 通知グループを作成する */
    fun createGroup(context: Context) {
        // The name is read from resources at call time, so it follows the current locale.
        val notificationGroup = NotificationChannelGroup(groupId, context.getString(nameRes))
        NotificationManagerCompat.from(context)
            .createNotificationChannelGroup(notificationGroup)
    }
}
