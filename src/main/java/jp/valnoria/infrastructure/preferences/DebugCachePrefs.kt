/*
 * Keeps a debug cache expiry in milliseconds under the key ResourceIds.RESOURCE_ID, defaulting to
 * 3 * 60 * 1000 = 180000 ms, which is three minutes.
 */
package jp.valnoria.infrastructure.preferences

import app.cache.ResourceIds
import com.chibatching.kotpref.KotprefModel

internal object DebugCachePrefs : KotprefModel() {
    private val prefsName: String = "valnoria_debug_cache_prefs"

    override val kotprefName: String = prefsName

    var cacheExpiryTimeMilis by longPref(3 * 60 * 1000L, ResourceIds.RESOURCE_ID)
}
