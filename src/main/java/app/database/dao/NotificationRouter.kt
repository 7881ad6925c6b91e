package app.database.dao

import notification2.ExpirableNotification

internal abstract class NotificationRouter {
    abstract fun beginBatch()
    abstract fun onRecord(entryId: String, sourceId: String)
    abstract suspend fun flush()
    abstract fun handle(batch: List<ExpirableNotification>)

    /**
     * beginBatch always precedes handle, even when the list is empty. flush is not called.
     */
    open fun onNotifications(newNotifications: List<ExpirableNotification>) {
        beginBatch()
        handle(newNotifications)
    }
}
