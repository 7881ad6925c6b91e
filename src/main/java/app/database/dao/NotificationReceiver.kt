/*
 * Declares a batch contract for notifications of type E with an empty companion object;
 * onNotifications calls beginBatch and then handle with the list.
 */
package app.database.dao

abstract class NotificationReceiver<E> {
    abstract fun beginBatch()
    abstract fun markAsRead(notificationId: String, updated: String)
    abstract suspend fun flush(): List<@JvmSuppressWildcards E>
    abstract fun handle(batch: List<E>)

    open fun onNotifications(newNotifications: List<E>) {
        beginBatch()
        handle(newNotifications)
    }

    companion object;
}
