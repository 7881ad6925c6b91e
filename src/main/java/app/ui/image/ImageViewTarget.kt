/*
 * Lets Coil put loaded drawables into an ImageView and read the current one back. Two targets are
 * equal when they wrap the same view, and the hash follows the view to match.
 */
package app.ui.image

import android.graphics.drawable.Drawable
import android.widget.ImageView
import coil.target.GenericViewTarget

open class ImageViewTarget(
    private val imageView: ImageView,
) : GenericViewTarget<ImageView>() {

    override var drawable: Drawable?
        get() = view.drawable
        set(drawable) {
            view.setImageDrawable(drawable)
        }

    override val view: ImageView get() = imageView
    override fun equals(other: Any?) = this === other || (other is ImageViewTarget && view == other.view)
    override fun hashCode() = view.hashCode()
}
