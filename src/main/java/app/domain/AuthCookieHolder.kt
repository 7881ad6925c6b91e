/*
 * Looks up the Repository in the Koin container on each access, by function or property.
 */
package app.domain

object AuthCookieHolder {

    internal fun getAuthCookie(): Repository {
        val root = ServiceLocator.getKoin()
        return root.get(Repository::class, null, null)
    }

    internal val authCookie: Repository @JvmName("authCookieValue") get() = getAuthCookie()
}
