package scroll

/**
 * A screen whose content can be scrolled back to the top, e.g. when its tab is selected again.
 */
interface ScrollToTopable {
    fun scrollToTop()
}
