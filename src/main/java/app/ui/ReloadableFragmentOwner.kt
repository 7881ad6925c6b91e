package app.ui

/**
 * A screen that passes a refresh on to the page now showing (or takes its own page back to the top).
 */
interface ReloadableFragmentOwner {
    fun refreshCurrentPage()
}
