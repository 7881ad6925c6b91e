package jp.valnoria.infrastructure.database

import persistence.DatabaseBase
import dao.AlarmDao
import dao.CategoryDao
import dao.CouponDao
import dao.DeviceDao
import dao.DeviceDao2
import dao.EmployeeDao
import dao.GoalDao
import dao.HistoryDao
import dao.OrderDao
import dao.StoreMessageDao
import dao.SyncHistoryDao
import dao.TimepieceDao
import jp.valnoria.infrastructure.database.entity.DailySalesConfigEntity
import jp.valnoria.infrastructure.database.entity.notification.NotificationEntity

/**
 * A concrete subclass must supply every DAO getter below, so a getter added here must also be
 * implemented there.
 */
abstract class AppDatabase : DatabaseBase() {
    abstract fun getDeviceDao(): DeviceDao

    abstract fun getEmployeeDao(): EmployeeDao

    abstract fun getAlarmDao(): AlarmDao

    abstract fun getTimerDao(): TimepieceDao

    abstract fun getOrderDao(): OrderDao

    abstract fun getDailySalesConfigDao(): DailySalesConfigEntity.DailySalesConfigDao

    abstract fun getGoalDao(): GoalDao

    abstract fun getHistoryDao(): HistoryDao

    abstract fun getMessageDao(): StoreMessageDao

    abstract fun getNotificationDao(): NotificationEntity.NotificationDao

    abstract fun getSyncDao(): SyncHistoryDao

    abstract fun getCategoryDao(): CategoryDao

    abstract fun getDeviceDao2(): DeviceDao2

    abstract fun getCouponDao(): CouponDao

    /**
     * The companion is empty, but any extension declared on AppDatabase.Companion depends on it
     * existing.
     */
    companion object
}
