package app.ui.click

import android.view.View

/**
 * Sets [onClick] as the view's click listener, replacing any earlier one.
 */
fun View.bind(onClick: (View) -> Unit) {
    setOnClickListener(onClick)
}
