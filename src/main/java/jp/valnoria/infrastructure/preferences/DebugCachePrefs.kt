package jp.valnoria.infrastructure.preferences

import app.cache.ResourceIds
import t3.d_2

internal object DebugCachePrefs : d_2() {
    private val prefsName: String = "valnoria_debug_cache_prefs"

    override fun m(): String = prefsName

    /**
     * 3 * 60 * 1000L milliseconds is three minutes (180000 ms).
     */
    var cacheExpiryTimeMilis by t(3 * 60 * 1000L, ResourceIds.cacheExpiryTimeMilisKey)
}
