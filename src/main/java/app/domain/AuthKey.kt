/*
 * Names keys held in a Repository; each helper reads the current value of the key's StateFlow, a
 * Result, and defaults the Repository to the Koin lookup.
 */
package app.domain

import kotlinx.coroutines.flow.StateFlow

enum class AuthKey(val key: String) {

     AuthCookie("authCookie"),

     ClientUserIdHash("clientUserIdHash");

    fun postError(storage: Repository = AuthCookieHolder.getAuthCookie()) = result(storage).exceptionOrNull()

    fun lazyValue(storage: Repository): StateFlow<Result<String>> = storage.observe(key = this)

    fun result(storage: Repository = AuthCookieHolder.getAuthCookie()) = lazyValue(storage).value

    /**
     * The cast is unchecked, and a failed Result gives null.
     */
    @Suppress("UNCHECKED_CAST")
    fun getString(storage: Repository = AuthCookieHolder.getAuthCookie()): String? = result(storage).getOrNull() as String?

}
