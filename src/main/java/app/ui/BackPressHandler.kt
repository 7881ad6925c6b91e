package app.ui

/** A screen part that handles the back press itself; true when it consumed the press. */
interface BackPressHandler {
    fun onBackPressed(): Boolean
}
