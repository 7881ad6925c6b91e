package notification2

import app.cache.CacheExpiry

// True once more time than the configured expiry has passed since updatedMillis.
fun ExpirableNotification.isExpired(): Boolean =
    CacheExpiry.INSTANCE.expiryMillis < System.currentTimeMillis() - this.updatedMillis

/**
 * Strict comparison: expiresAt equal to epochMillis is not before.
 */
fun ExpirableNotification.isBefore(epochMillis: Long): Boolean =
    this.expiresAt < epochMillis
