package app.database.dao

import notification2.ExpirableNotification

internal abstract class NotificationReceiver {
    abstract fun beginBatch()
    abstract fun onRecord(entryId: String, sourceId: String)
    abstract suspend fun flush()
    abstract fun handle(batch: List<ExpirableNotification>)

    /**
     * beginBatch always runs before handle, even for an empty list. flush is not called.
     */
    open fun onNotifications(newNotifications: List<ExpirableNotification>) {
        beginBatch()
        handle(newNotifications)
    }

    companion object;
}
