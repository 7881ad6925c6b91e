/*
 * mutableCopy builds a fresh drawable from the constant state, or mutates the original when there
 * is none; tint wraps it and applies SRC_IN.
 */
package app.android.ext

import android.content.Context
import android.graphics.PorterDuff
import android.graphics.drawable.Drawable
import androidx.core.graphics.drawable.DrawableCompat

fun Drawable.mutableCopy(context: Context): Drawable {
    val copy = constantState?.newDrawable(context.resources)
    return (copy ?: this).mutate()
}
fun Drawable.tint(color: Int): Drawable {
    val tintedDrawable = DrawableCompat.wrap(this).apply {
        setTintMode(PorterDuff.Mode.SRC_IN)
        setTint(color)
    }
    return tintedDrawable
}
