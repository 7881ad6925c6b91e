package app.domain

import kotlinx.coroutines.flow.StateFlow

/** Repository. */
interface Repository {

    /** Save the data.
     *
     * @param key the key
     * @param password optional value, null by default
     * @param supplier the callback
     * @return result
     */
    suspend fun save(key: AuthKey, password: String? = null, supplier: suspend () -> String): String

    /** Observe the data for the key. */
    fun observe(key: AuthKey): StateFlow<Result<String>>

    /** Clear the data. */
    suspend fun clear()

    /** Find all data. */
    suspend fun findAll()

}
