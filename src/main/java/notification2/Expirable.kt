package notification2

import app.cache.CacheExpiry

/**
 * A row cached in Room, saved with the schema version it was written under and the time it was
 * saved.
 */
interface Expirable {
    val currentVersion: Long
    val roomUpdatedAtMilli: Long

    fun isExpired(): Boolean

    /**
     * Expired when written under another version than [version], or saved longer ago than
     * CacheExpiry.expiryMillis.
     */
    fun isExpired(version: Long): Boolean =
        currentVersion != version || CacheExpiry.INSTANCE.expiryMillis < System.currentTimeMillis() - roomUpdatedAtMilli
}
