package jp.valnoria.infrastructure.preferences

import androidx.core.content.edit
import t3.d_2

// キーごとに値とその更新時刻を保存する

object EventLogThrottlingPrefs : d_2() {
    private val prefsName: String = "EventLogThrottlingPrefs"

    override fun m(): String = prefsName

    @Synchronized
    private fun readEntry(key: String): Pair<Long, String>? {
        return decodeEntry(this.q().getString(key, null))
    }

    @Synchronized
    private fun writeEntry(key: String, value: String, updatedAt: Long) {
        val sp = this.q()

        sp.edit {
            putString(key, encodeEntry(value, updatedAt))
        }
    }

    /**
     * Stored as "updatedAt,value", for example "123,abc". The value may itself contain commas.
     */
    fun encodeEntry(value: String, updatedAt: Long) = "$updatedAt,$value"

    /**
     * Splits with limit 2 so commas inside the value survive. A missing comma or a non-numeric
     * time yields null.
     */
    fun decodeEntry(src: String?) = src?.split(",", limit = 2)?.takeIf { it.size == 2 }?.let { parts ->
        parts[0].toLongOrNull()?.let { updatedAt ->
            updatedAt to parts[1]
        }
    }

    /**
     * Entries that are not strings or cannot be decoded are never reported. An entry whose time
     * equals expire is kept.
     */
    fun findExpiredKeys(src: Map<String, Any?>, expire: Long) = src.mapNotNull { (key, value) ->
        val entry = decodeEntry(value as? String)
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
        val sp = this.q()
        val expiredKeys = findExpiredKeys(sp.all, expire)

        sp.edit {
            for (key in expiredKeys) {
                remove(key)
            }
        }
    }
}
