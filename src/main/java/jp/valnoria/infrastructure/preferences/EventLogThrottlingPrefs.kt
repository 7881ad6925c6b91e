/*
 * Stores a string value per key, encoded together with its write time as "millis,value" so that
 * old entries can be pruned. Single-entry reads and writes go through synchronized helpers.
 * removeExpired scans every stored entry, decodes it, and deletes those whose time is older than
 * the cutoff in one edit.
 */
package jp.valnoria.infrastructure.preferences

import androidx.core.content.edit
import com.chibatching.kotpref.KotprefModel

// キーごとに値とその更新時刻を保存する

object EventLogThrottlingPrefs : KotprefModel() {
    private val prefsName: String = "EventLogThrottlingPrefs"

    override val kotprefName: String = prefsName

    @Synchronized
    private fun readEntry(key: String): Pair<Long, String>? {
        return decodeEntry(this.preferences.getString(key, null))
    }

    @Synchronized
    private fun writeEntry(key: String, value: String, updatedAt: Long) {
        val sp = this.preferences

        sp.edit {
            putString(key, encodeEntry(value, updatedAt))
        }
    }

    fun encodeEntry(value: String, updatedAt: Long) = "$updatedAt,$value"

    /**
     * The split limit of 2 keeps any commas inside the value. For example, "100,a,b" decodes to
     * 100 and "a,b". Input with no comma, or with a non-numeric time, yields null.
     */
    fun decodeEntry(src: String?) = src?.split(",", limit = 2)?.takeIf { it.size == 2 }?.let { parts ->
        parts[0].toLongOrNull()?.let { updatedAt ->
            updatedAt to parts[1]
        }
    }

    fun findExpiredKeys(src: Map<String, Any?>, expire: Long) = src.mapNotNull { (key, value) ->
        val entry = decodeEntry(value as? String)
        // Entries that fail to decode, including non-string values, are never treated as expired
        // and are left in place.
        if (entry != null && entry.first < expire) {
            key
        } else null
    }

    fun getStoredValue(key: String): String? {
        return readEntry(key)?.second
    }

    fun putValue(key: String, value: String) {
        writeEntry(
            key = key,
            value = value,
            updatedAt = System.currentTimeMillis()
        )
    }

    @Synchronized
    fun removeExpired(expire: Long = System.currentTimeMillis() - 604800000L)  {
        val sp = this.preferences
        val expiredKeys = findExpiredKeys(sp.all, expire)

        sp.edit {
            for (key in expiredKeys) {
                remove(key)
            }
        }
    }
}
