/*
 * Declares the app's database as an abstract subclass of Room's database base class, exposing one
 * abstract accessor for each data-access interface. Callers get a concrete instance and fetch the
 * DAO they need from it. The class holds no state and requires no call order. Most notification
 * accessors are typed by a nested class of NotificationEntity2, which ties each returned interface
 * to one notification kind.
 */
package jp.valnoria.infrastructure.database

import androidx.room.RoomDatabase as DatabaseBase
import app.database.dao.CashFlowDao
import app.database.dao.EntitySync
import app.database.dao.NotificationBroker
import app.database.dao.NotificationConsumer
import app.database.dao.NotificationDispatcher
import app.database.dao.NotificationListener
import app.database.dao.NotificationProcessor
import app.database.dao.NotificationReceiver
import app.database.dao.NotificationRouter
import app.database.dao.SummarySink
import app.database.dao.SyncEntityWriter
import app.database.dao.SyncSource
import notification2.NotificationEntity2
import jp.valnoria.infrastructure.database.entity.DailySalesConfigEntity
import jp.valnoria.infrastructure.database.entity.notification.NotificationEntity

abstract class AppDatabase : DatabaseBase() {
    abstract fun getDailyReportDao(): SyncEntityWriter

    /**
     * The type argument limits this processor to reaction notifications.
     */
    abstract fun getDailyReportReactionNotificationDao(): NotificationProcessor<NotificationEntity2.DailyReportReactionNotificationEntity>

    abstract fun getAnnounceNotificationDao(): NotificationListener<NotificationEntity2.AnnounceNotificationEntity>

    abstract fun getWeeklyReportNotificationDao(): NotificationDispatcher<NotificationEntity2.WeeklyReportNotificationEntity>

    abstract fun getStoreDao(): SyncSource

    /**
     * This DAO type is nested inside its entity class.
     */
    abstract fun getDailySalesConfigDao(): DailySalesConfigEntity.DailySalesConfigDao

    abstract fun getFeedbackPromptDao(): NotificationRouter<NotificationEntity2.FeedbackPromptNotificationEntity>

    abstract fun getTalraDorReportNotificationDao(): NotificationBroker<NotificationEntity2.TalraDorReportNotificationEntity>

    abstract fun getMonthlyReportNotificationDao(): NotificationConsumer<NotificationEntity2.MonthlyReportNotificationEntity>

    /**
     * This returns the DAO nested in NotificationEntity, not a generic interface over a
     * NotificationEntity2 subtype.
     */
    abstract fun getNotificationDao(): NotificationEntity.NotificationDao

    abstract fun getTransferNotificationDao(): NotificationReceiver<NotificationEntity2.TransferNotificationEntity>

    abstract fun getCashFlowDao(): CashFlowDao

    abstract fun getSummarySink(): SummarySink

    abstract fun getVeltaTixDao(): EntitySync

    companion object
}
