package app.ui.click

import android.view.View

/**
 * Sets [onClick] as the view's click listener, replacing any earlier one.
 */
fun View.bind(onClick: (View) -> Unit) {
    setOnClickListener(onClick)
}

/** The shortest time between two clicks that [setOnDebouncedClickListener] passes on, in ms. */
private const val DEBOUNCE_MILLIS = 500L

/**
 * Sets [onClick] as the view's click listener; a click that comes sooner than
 * [DEBOUNCE_MILLIS] after the last one passed on is dropped.
 */
fun View.setOnDebouncedClickListener(onClick: (View) -> Unit) {
    var lastClick = 0L
    setOnClickListener {
        val now = android.os.SystemClock.elapsedRealtime()
        if (now - lastClick >= DEBOUNCE_MILLIS) {
            lastClick = now
            onClick(it)
        }
    }
}
