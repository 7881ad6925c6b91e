/*
 * Declares a contract for handling notifications of type E in batches, where onNotifications calls
 * beginBatch and then handle but never markAsRead or flush.
 */
package app.database.dao

abstract class NotificationBroker<E> {
    abstract fun beginBatch()
    abstract fun markAsRead(notificationId: String, updated: String)
    abstract suspend fun flush(): List<@JvmSuppressWildcards E>
    abstract fun handle(batch: List<E>)

    open fun onNotifications(newNotifications: List<E>) {
        beginBatch()
        handle(newNotifications)
    }
}
