package app.repository

import app.batch.Notification2
import io.reactivex.rxjava3.core.Single

/**
 * Notifications (and topic notices) of the user: fetched, cached locally, counted and marked read.
 */
interface NotificationRepository2 {
    /** [forceRefresh] allows the local copy when it is fresh; otherwise the list is fetched again. */
    suspend fun fetchNotifications(forceRefresh: Boolean, nowMillis: () -> Long): List<Notification2>

    fun observeUnviewedCount(): Single<Int>

    suspend fun readNotification(notificationTypeId: String?, clientId: String?, viewedAt: Long)
}
