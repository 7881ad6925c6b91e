package app.repository2

import jp.valnoria.infrastructure.api.response.Notifications
import jp.valnoria.infrastructure.database.entity.notification.NotificationEntity
import notification2.NotificationEntity2

/**
 * Local copy of the notifications: the combined table and the seven per-category tables.
 */
interface NotificationDatabase {
    suspend fun clearNotifications()

    /** Marks the notification read at [epochMillis]. */
    suspend fun updateTimestamp(id: String, epochMillis: Long)

    /** The combined table's rows and the per-category rows. */
    suspend fun loadNotifications(): Pair<List<NotificationEntity>, List<NotificationEntity2>>

    suspend fun saveNotifications(notifications: Notifications, currentTimeMillis: () -> Long = { System.currentTimeMillis() })
}
