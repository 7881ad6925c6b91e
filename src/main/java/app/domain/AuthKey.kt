package app.domain

import flow.ValueStream

enum class AuthKey(val key: String) {

     AuthCookie("authCookie"),

     ClientUserIdHash("clientUserIdHash");

    /**
     * Each default resolves a Repository from the container on every call. Null when the stored
     * result succeeded.
     */
    fun error(storage: Repository = AuthCookieHolder.getAuthCookie()) = result(storage).exceptionOrNull()

    fun lazyValue(storage: Repository): ValueStream<Result<*>> = storage.observe(key = this)

    fun result(storage: Repository = AuthCookieHolder.getAuthCookie()) = lazyValue(storage).value

    /**
     * Null on failure. A non-String value fails the cast.
     */
    @Suppress("UNCHECKED_CAST")
    fun string(storage: Repository = AuthCookieHolder.getAuthCookie()): String? = result(storage).getOrNull() as String?

}
