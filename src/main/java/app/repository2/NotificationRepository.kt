/*
 * Keeps notifications in two kinds of storage taken from AppDatabase: one combined
 * NotificationEntity table reached through notificationDao, and seven per-type DAOs, each typed to
 * a NotificationEntity2 subtype. Each public method first calls notificationDao, then calls the
 * matching method on all seven per-type DAOs in one fixed order: monthly, weekly, announce, daily
 * report reaction, feedback prompt, TalraDor report, transfer. Clearing, marking and saving run
 * the per-type calls inside database.runInTransaction, while loading does not. The fields are set
 * once in init, so the AppDatabase getters are called only at construction.
 */
package app.repository2

import java.time.Instant
import jp.valnoria.infrastructure.api.response.Notification
import jp.valnoria.infrastructure.api.response.Notifications
import jp.valnoria.infrastructure.api.response.mapper.toAnnounceNotificationEntities
import jp.valnoria.infrastructure.api.response.mapper.toDailyReportReactionNotificationEntities
import jp.valnoria.infrastructure.api.response.mapper.toFeedbackPromptNotificationEntities
import jp.valnoria.infrastructure.api.response.mapper.toTalraDorReportNotificationEntities
import jp.valnoria.infrastructure.api.response.mapper.toMonthlyReportNotificationEntities
import jp.valnoria.infrastructure.api.response.mapper.toTransferNotificationEntities
import jp.valnoria.infrastructure.api.response.mapper.toWeeklyReportNotificationEntities
import jp.valnoria.infrastructure.api.response.toNotificationEntity
import jp.valnoria.infrastructure.database.AppDatabase
import jp.valnoria.infrastructure.database.entity.notification.NotificationEntity
import app.database.dao.NotificationBroker
import app.database.dao.NotificationConsumer
import app.database.dao.NotificationDispatcher
import app.database.dao.NotificationListener
import app.database.dao.NotificationProcessor
import app.database.dao.NotificationReceiver
import app.database.dao.NotificationRouter
import app.time.ZoneProvider
import notification2.NotificationEntity2

/**
 * Each per-type field's generic parameter fixes which NotificationEntity2 subtype that DAO accepts
 * and returns.
 */
class NotificationRepository(private val database: AppDatabase) : NotificationDatabase {
    private val broker: NotificationBroker<NotificationEntity2.TalraDorReportNotificationEntity>
    private val dispatcher: NotificationDispatcher<NotificationEntity2.WeeklyReportNotificationEntity>
    private val listener: NotificationListener<NotificationEntity2.AnnounceNotificationEntity>
    private val messageConsumer: NotificationConsumer<NotificationEntity2.MonthlyReportNotificationEntity>
    private val notificationDao: NotificationEntity.NotificationDao

    private val processor: NotificationProcessor<NotificationEntity2.DailyReportReactionNotificationEntity>
    private val receiver: NotificationReceiver<NotificationEntity2.TransferNotificationEntity>

    private val router: NotificationRouter<NotificationEntity2.FeedbackPromptNotificationEntity>

    /**
     * The field names do not follow the getters: messageConsumer gets the monthly report DAO,
     * dispatcher the weekly, listener the announce, processor the daily report reaction, router
     * the feedback prompt, broker the TalraDor report and receiver the transfer DAO. Keep this
     * mapping in mind when changing any per-type call.
     */
    init {
        notificationDao = database.getNotificationDao()
        messageConsumer = database.getMonthlyReportNotificationDao()
        dispatcher = database.getWeeklyReportNotificationDao()
        listener = database.getAnnounceNotificationDao()
        processor = database.getDailyReportReactionNotificationDao()
        router = database.getFeedbackPromptDao()
        broker = database.getTalraDorReportNotificationDao()
        receiver = database.getTransferNotificationDao()
    }

    /**
     * Calls beginBatch on all seven per-type DAOs. It is only called from clearNotifications,
     * inside one transaction.
     */
    private fun clearAll() {
        messageConsumer.beginBatch()
        dispatcher.beginBatch()
        listener.beginBatch()
        processor.beginBatch()
        router.beginBatch()
        broker.beginBatch()
        receiver.beginBatch()
    }

    override suspend fun clearNotifications() {
        // notificationDao is handled outside the transaction; the per-type DAOs are handled inside it.
        notificationDao.loadAll()
        database.runInTransaction { clearAll() }
    }

    override suspend fun updateTimestamp(id: String, epochMillis: Long) {
        notificationDao.updateTimestamp(id, epochMillis)
        database.runInTransaction {
            // The combined table takes raw epoch milliseconds. The per-type DAOs take this ISO
            // local date-time string in ZoneProvider.zoneId(), computed once for all seven.
            val localDateTime: String = Instant.ofEpochMilli(epochMillis).atZone(ZoneProvider.zoneId()).toLocalDateTime().toString()
            messageConsumer.markAsRead(id, localDateTime)
            dispatcher.markAsRead(id, localDateTime)
            listener.markAsRead(id, localDateTime)
            processor.markAsRead(id, localDateTime)
            router.markAsRead(id, localDateTime)
            broker.markAsRead(id, localDateTime)
            receiver.markAsRead(id, localDateTime)
        }
    }

    /**
     * The first element is whatever notificationDao.deleteExpired() returns for the combined
     * table. The second concatenates the seven flush() results in fixed order, monthly first and
     * transfer last, with no transaction around them.
     */
    override suspend fun loadNotifications(): Pair<List<NotificationEntity>, List<NotificationEntity2>> {
        val expired = notificationDao.deleteExpired()
        val notificationList = buildList<NotificationEntity2> {
            addAll(messageConsumer.flush())
            addAll(dispatcher.flush())
            addAll(listener.flush())
            addAll(processor.flush())
            addAll(router.flush())
            addAll(broker.flush())
            addAll(receiver.flush())
        }
        return Pair(expired, notificationList)
    }

    /**
     * Only grouped.yearlyReport is written to the combined table. Every other group is converted
     * by its own mapper and passed to one per-type DAO inside the transaction.
     */
    override suspend fun saveNotifications(notifications: Notifications, currentTimeMillis: () -> Long) {
        val grouped: Notifications.GroupedNotifications = notifications.groupedNotifications

        fun addConvertedNotifications(list: MutableList<NotificationEntity>, timestamp: Long, reports: List<Notification>): Boolean {
            // Every report is given the same timestamp, so three reports converted together all
            // carry one identical value.
            val newNotifications: List<NotificationEntity> = reports.map {
                it.toNotificationEntity(timestamp)
            }
            return list.addAll(newNotifications)
        }

        val sortedNotifications = buildList<NotificationEntity> {
            // currentTimeMillis is invoked only here, once per save, and that single value is
            // shared by every yearly report.
            addConvertedNotifications(this, currentTimeMillis(), grouped.yearlyReport)
        }.sortedWith(NotificationDateComparator())
        // insertAll runs before and outside runInTransaction, so a failure in a per-type write
        // below does not roll it back.
        notificationDao.insertAll(sortedNotifications)
        database.runInTransaction {
            messageConsumer.onNotifications(grouped.monthlyReport.toMonthlyReportNotificationEntities())
            dispatcher.onNotifications(grouped.weeklyReport.toWeeklyReportNotificationEntities())
            listener.onNotifications(grouped.announce.toAnnounceNotificationEntities())
            processor.onNotifications(grouped.dailyNoteReportAction.toDailyReportReactionNotificationEntities())
            router.onNotifications(grouped.feedbackPrompt.toFeedbackPromptNotificationEntities())
            broker.onNotifications(grouped.talraDorReport.toTalraDorReportNotificationEntities())
            receiver.onNotifications(grouped.transfer.toTransferNotificationEntities())
        }
    }
}
