@file:JvmName("VisibilityUtils")

package app.util

import android.view.View

/** True shows the view, false removes it from the layout. */
fun toVisibility(visible: Boolean): Int = if (visible) View.VISIBLE else View.GONE
