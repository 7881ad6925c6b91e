/*
 * A FrameLayout that holds a data-bound image view, which loadImage fills asynchronously through
 * Coil's shared image loader.
 */
package jp.valnoria.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.widget.FrameLayout
import androidx.databinding.DataBindingUtil
import coil.Coil
import coil.request.ImageRequest
import app.databinding.FrameRowBinding
import jp.valnoria.R

class LoadingImageView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = 0,
) : FrameLayout(context, attrs, defStyleAttr) {
    private val binding: FrameRowBinding

    init {
        // Reuses the binding of an existing first child if it has one; otherwise view_loading_image is
        // inflated and attached.
        val view = getChildAt(0)
        binding = if (view != null) {
            // getBinding returns null when the child has no binding, and that case also falls
            // through to inflating the layout.
            DataBindingUtil.getBinding<FrameRowBinding>(view)
        } else {
            null
        }
            ?: DataBindingUtil.inflate<FrameRowBinding>(LayoutInflater.from(context), R.layout.view_loading_image, this, true)
    }

    fun loadImage(uri: String?) {
        // A null uri returns early, so any image already shown stays in place.
        uri ?: return
        with(binding.imageView) {
            // Coil.imageLoader returns the app-wide singleton loader, so its caches are shared
            // with all other callers.
            val imageLoader = Coil.imageLoader(context)
            val request = ImageRequest.Builder(context)
                .data(uri)
                .target(this)
                .build()
            // enqueue returns at once; Coil sets the result on the image view target when loading
            // finishes.
            imageLoader.enqueue(request)
        }
    }
}
