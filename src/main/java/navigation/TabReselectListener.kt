package navigation

/**
 * A tab fragment that reacts when its bottom-navigation item is tapped again while shown.
 */
interface TabReselectListener {
    fun onTabReselected()
}
