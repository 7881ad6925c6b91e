/*
 * Delegate that makes the view redraw whenever the property's value changes.
 */
package app.view.delegates

import android.view.View

fun View.invalidatingProperty(initialValue: Any?): InvalidatingProperty = InvalidatingProperty(initialValue) { invalidate() }
