/*
 * Serves notifications from a local database cache backed by remote API calls. When forceRefresh
 * is set, fetchNotifications first tries cached entries that are all fresh enough. Otherwise it
 * clears the database, saves the API result and rereads it through fetchRecentNotifications with a
 * zero threshold. readNotification posts a read flag, then stamps the local row.
 */
package app.repository

import app.batch.Notification2
import app.boxing.BlankChecks
import app.cache.CacheExpiry
import app.domain.ServiceLocator
import app.logging.Logger
import app.mapper.toTopicModels
import io.reactivex.rxjava3.core.Single
import app.repository2.NotificationDatabase
import app.time.ZoneProvider
import api.client.requireSuccessful
import jp.valnoria.infrastructure.api.ValnoRiaApi
import jp.valnoria.infrastructure.api.response.BaseNotification
import java.time.Instant
import java.time.LocalDateTime
import java.util.concurrent.CancellationException

class NotificationRepository(
    private val api: ValnoRiaApi,
    private val notificationDatabase: NotificationDatabase
) : NotificationRepository2 {

    override suspend fun fetchNotifications(forceRefresh: Boolean, nowMillis: () -> Long): List<Notification2> {
        if (forceRefresh) {
            // Cutoff is now minus the expiry. For example, now 10,000,000 with expiry 3,600,000
            // gives 6,400,000, so any row updated earlier makes the cache miss.
            val threshold = nowMillis.invoke() - CacheExpiry.INSTANCE.expiryMillis
            val local = fetchRecentNotifications(threshold)
            // A null or empty cache result falls through to the network path.
            local?.let { BlankChecks.nullIfEmpty(it) }?.let { return it }
        }

        notificationDatabase.clearNotifications()
        val response = api.getNotifications(
            categories = BaseNotification.Category.categories
        )

        notificationDatabase.saveNotifications(response.result)
        // A threshold of zero accepts every row with a non-negative timestamp, and orEmpty turns a
        // null into an empty list.
        return fetchRecentNotifications(0L).orEmpty()
    }

    override fun observeUnviewedCount(): Single<Int> {
        return api.getUnviewedCount(categories = BaseNotification.Category.categories).map {
            it.result.unviewedCount
        }
    }

    override suspend fun readNotification(notificationTypeId: String?, clientId: String?, viewedAt: Long) {
        if (notificationTypeId.isNullOrEmpty()) {
            Logger.w("readNotification: empty notificationId.")
            return
        }
        if (clientId.isNullOrEmpty()) {
            Logger.w("readNotification: empty clientUserId.")
            return
        }
        try {
            val response = api.postNotifications(clientId, notificationTypeId, true)
            response.requireSuccessful()
            // The local timestamp changes only after requireSuccessful passes.
            notificationDatabase.updateTimestamp(notificationTypeId, viewedAt)
        } catch (e: CancellationException) {
            throw e
        } catch (t: Throwable) {
            Logger.e(t, "readNotification failed.")
            ServiceLocator.getCrashRecorder().recordException(t)
        }
    }

    // Returns null when any cached entry is older than the given threshold.
    private suspend fun fetchRecentNotifications(sinceEpochMillis: Long): List<Notification2>? {
        val (notifications, topics) = notificationDatabase.loadNotifications()

        // Topics hold LocalDateTime, so the millisecond cutoff is converted in the provider's zone
        // before comparing.
        val sinceLocal: LocalDateTime =
            Instant.ofEpochMilli(sinceEpochMillis)
                .atZone(ZoneProvider.zoneId())
                .toLocalDateTime()

        // A single stale notification invalidates the whole cache.
        if ((notifications.any { it.updated < sinceEpochMillis }) == true) return null

        if ((topics.any { it.updated < sinceLocal } == true)) return null

        val result = mutableListOf<Notification2>()

        result += notifications.filter { it.updated >= sinceEpochMillis }
            .map {
                it.toNotificationModel()
            }

        result += topics.filter { it.updated >= sinceLocal }.toTopicModels()

        // Arguments are swapped in compareValues, so the result is sorted newest first.
        return result.sortedWith(
            Comparator { a, b ->
                compareValues(b.timestamp, a.timestamp)
            }
        )
    }
}
