/*
 * Holds one scroll change callback's view with its new and old offsets.
 */
package app.view.rx

import android.view.View

data class ViewScrollChangeEvent(
    val view: View,
    val scrollX: Int,
    val scrollY: Int,
    val oldScrollX: Int,
    val oldScrollY: Int,
)
