package app.ui

/**
 * Tab events passed between the main screen and the tab fragments: a fragment hears that its tab
 * was selected; the activity hears that a tab asked for a refresh or a reload.
 */
interface TabSelectionListener {
    fun onTabSelected() {}

    fun onRefresh() {}

    fun onReloadRequested() {}
}
