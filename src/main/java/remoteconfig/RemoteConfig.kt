package remoteconfig

/**
 * Firebase Remote Config values (RemoteConfigStore): fetched in the background, read from the
 * cache; blank values read as null.
 */
interface RemoteConfig {
    fun requestFetch()

    suspend fun getStringWithTimeout(key: String, timeoutMilli: Long): String?

    fun getString(key: String): String?
}
