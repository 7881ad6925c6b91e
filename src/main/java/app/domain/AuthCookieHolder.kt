package app.domain

object AuthCookieHolder {

    /**
     * Lookup failures propagate here, with no fallback.
     */
    internal fun getAuthCookie(): Repository {
        val root = ServiceLocator.getKoin().scope().root()
        return root.get(Repository::class, null, null)
    }

}
