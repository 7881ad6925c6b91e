package app.ui

/**
 * A main navigation tab screen that is told when it is selected.
 */
interface SelectionListener {
    fun onSelect() {}
}
