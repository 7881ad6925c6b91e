package app.ui

/**
 * A screen that can load its content again from the start.
 */
interface Reloadable {
    fun reload()
}
