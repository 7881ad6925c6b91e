package app.ui.image

import android.graphics.drawable.Drawable
import android.widget.ImageView

open class ImageViewTarget(
    private val imageView: ImageView,
) : a_2() {

    override fun e(): Drawable? = c().drawable

    override fun f(drawable: Drawable?) {
        c().setImageDrawable(drawable)
    }

    override fun c(): ImageView = imageView
    /**
     * Two targets are equal when they wrap the same ImageView, and hashCode follows that view.
     */
    override fun equals(other: Any?) = this === other || (other is ImageViewTarget && c() == other.c())
    override fun hashCode() = c().hashCode()
}
