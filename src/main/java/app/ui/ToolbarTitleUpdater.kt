package app.ui

/**
 * An activity whose toolbar title its fragments set, e.g. to the shown report's date.
 */
interface ToolbarTitleUpdater {
    fun updateTitle(title: String)
}
