package app.alert

/**
 * A screen that shows the alert asking to reload when its content is out of date.
 */
interface ReloadAlertable {
    fun showReloadAlert()
}
