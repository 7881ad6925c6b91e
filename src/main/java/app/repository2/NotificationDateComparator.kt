/*
 * Sorts notifications newest first.
 */
package app.repository2

import jp.valnoria.infrastructure.database.entity.notification.NotificationEntity

class NotificationDateComparator : java.util.Comparator<NotificationEntity> {
    override fun compare(a: NotificationEntity?, b: NotificationEntity?): Int {
        // The arguments are swapped to reverse the order; a null entry throws
        // NullPointerException.
        return compareValues(b!!.timestamp, a!!.timestamp)
    }
}
