/*
 * Registers every group first, then every channel with withGroup false, so groups are not created
 * again per channel.
 */
package notification

import android.content.Context

/** 通知グループと全ての通知チャンネルを登録する */
fun createAll(context: Context) {
    NotificationGroup.entries.forEach { group ->
        group.createGroup(context)
    }
    NotificationChannelSpec.entries.forEach { spec ->
        spec.prepareNotificationChannel(context, withGroup = false)
    }
}
