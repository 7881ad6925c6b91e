/*
 * Suspended contract for accepting a target or resolving a fallback.
 */
package app.deeplink3

abstract class AsyncResolver {
    abstract suspend fun matches(target: String): Boolean
    abstract suspend fun resolveFallback(): String?
    abstract val cache: Map<String, String>

    /**
     * A null target skips matches and goes straight to resolveFallback.
     */
    suspend fun getOrFallback(target: String?): String? =
        if (target != null && matches(target)) target
        else resolveFallback()
}
