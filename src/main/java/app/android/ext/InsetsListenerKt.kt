/*
 * Installs a window-insets listener that keeps a view clear of the system bars and the on-screen
 * keyboard, using either margins or padding. On every dispatch the listener reads both inset types
 * and then consumes them, so the view's children receive none.
 */
package app.android.ext

import android.view.View
import android.view.ViewGroup
import app.domain.logcat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

fun View.setInsetsListener(hasMargins: Boolean, keepPaddingTop: Boolean = false) {
    ViewCompat.setOnApplyWindowInsetsListener(this) { v, windowInsets ->
        val barInsets = windowInsets.getInsets(WindowInsetsCompat.Type.systemBars())
        val imeInsets = windowInsets.getInsets(WindowInsetsCompat.Type.ime())
        logcat.i("setOnApplyWindowInsetsListenerEx barInsets=$barInsets, imeInsets=$imeInsets")
        if (hasMargins) {
            // Requires margin-capable layout params; any other params type makes this cast throw.
            val params = v.layoutParams as ViewGroup.MarginLayoutParams
            params.leftMargin = barInsets.left
            params.rightMargin = barInsets.right
            params.topMargin = barInsets.top
            // The bottom takes whichever inset is taller, e.g. bars 48 and keyboard 900 give 900.
            params.bottomMargin = maxOf(barInsets.bottom, imeInsets.bottom)
            v.layoutParams = params
        } else {
            val topPadding = when {
                // With keepPaddingTop the existing top padding is kept and the status bar inset is
                // ignored.
                keepPaddingTop -> v.paddingTop
                else -> barInsets.top
            }
            v.setPadding(
                barInsets.left,
                topPadding,
                barInsets.right,
                maxOf(barInsets.bottom, imeInsets.bottom),
            )
        }
        return@setOnApplyWindowInsetsListener WindowInsetsCompat.CONSUMED
    }
}
