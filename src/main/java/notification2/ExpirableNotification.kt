package notification2

/**
 * A cached notification that knows when it was saved and when it stops being valid (epoch millis).
 */
interface ExpirableNotification {
    val updatedMillis: Long
    val expiresAt: Long
}
