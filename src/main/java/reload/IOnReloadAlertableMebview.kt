package reload

/**
 * A parent fragment that reloads its alertable web page itself when the page's reload is tapped.
 */
interface IOnReloadAlertableMebview {
    fun onReloadAlert()
}
