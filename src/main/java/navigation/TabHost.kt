package navigation

/**
 * The activity that holds the bottom-navigation tabs. A tab asks it to reload the tab fragments a
 * little later, so several requests in a row end in one reload.
 */
interface TabHost {
    fun requestDelayedReplaceTabFragments()
}
