/*
 * Shows a drawable with a caption in a dialog sized to fit the screen and suspends until the
 * dialog ends. The width is capped by the screen, and the layout is measured once to learn the
 * text height. The image height follows the drawable's aspect ratio. Tapping titleText resumes
 * with Unit; any other dismissal, or cancelling the coroutine, ends the call as cancelled.
 */
package app.dialog

import android.app.Activity
import android.app.Dialog
import android.graphics.drawable.Drawable
import android.view.View
import androidx.core.view.updateLayoutParams
import app.R
import app.coroutines.resumeSafely
import app.databinding.ImageDialogBinding
import app.boxing.dismissSafely
import app.ui.util.getDrawableCompat
import app.android.ext.dpToPxRounded
import kotlinx.coroutines.suspendCancellableCoroutine

suspend fun Activity.showImageDialog(
    title: CharSequence,
    drawable: Drawable,
    widthDp: Float = 351f,
    isCancelable: Boolean = true,
    backgroundDrawable: Drawable? = getDrawableCompat(R.drawable.bg_dialog_rounded),
): Unit = suspendCancellableCoroutine { cont ->
    val dialog = Dialog(this)
    val binding = ImageDialogBinding.inflate(layoutInflater)
    binding.subtitleText.text = title
    binding.ivImage.setImageDrawable(drawable)
    binding.titleText.setOnClickListener {
        // Resuming before dismissing means the dismiss listener finds the continuation inactive,
        // so a tap completes normally instead of cancelling.
        if (cont.isActive) {
            cont.resumeSafely(Unit)
        }
        dialog.dismissSafely()
    }

    val res = resources
    val dm = res.displayMetrics
    val minWidth = dpToPxRounded(widthDp)
    val maxWidth = dm.widthPixels - dpToPxRounded(12f) * 2
    // The width is the requested dp clamped to the screen width less 12dp per side; for example,
    // 351dp at density 2 is 702px, and on a 720px screen the limit is 672px, so 672 is used.
    val adjustedWidth = minWidth.coerceAtMost(maxWidth)
    binding.root.measure(
        View.MeasureSpec.makeMeasureSpec(adjustedWidth, View.MeasureSpec.EXACTLY),
        View.MeasureSpec.makeMeasureSpec(dm.heightPixels, View.MeasureSpec.AT_MOST),
    )
    // Measuring and laying out up front gives contentFrame a real height before the dialog is
    // shown; 1dp is added on top of it.
    binding.root.layout(0, 0, binding.root.measuredWidth, binding.root.measuredHeight)
    val textHeight = binding.contentFrame.measuredHeight + dpToPxRounded(1f)
    val imageWidth = adjustedWidth
    // The image is scaled to the full width by its aspect ratio, with intrinsic sizes below 1
    // taken as 1; a 400x300 drawable at 672px wide gives 504px.
    val imageHeight = kotlin.math.ceil(
        imageWidth / (drawable.intrinsicWidth.coerceAtLeast(1)
            .toFloat()) * drawable.intrinsicHeight.coerceAtLeast(1)
    ).toInt()
    val maxHeight = dm.heightPixels - dpToPxRounded(64f)
    // Only the window height is capped, at the screen height minus 64dp; the image view keeps its
    // computed height.
    val adjustedHeight = (textHeight + imageHeight).coerceAtMost(maxHeight)

    // Adapt view size to the dialog size
    binding.ivImage.updateLayoutParams {
        width = imageWidth
        height = imageHeight
    }

    cont.invokeOnCancellation { dialog.dismissSafely() }
    dialog.setContentView(binding.root)
    dialog.setCancelable(isCancelable)
    dialog.setCanceledOnTouchOutside(isCancelable)
    // Back presses, outside taps and the dismissal from invokeOnCancellation all reach this
    // listener; the isActive check keeps a tap that already completed from being cancelled.
    dialog.setOnDismissListener {
        if (cont.isActive) {
            cont.cancel()
        }
    }
    dialog.window?.run {
        setBackgroundDrawable(backgroundDrawable)
        attributes = attributes.apply {
            width = adjustedWidth
            height = adjustedHeight
        }
    }
    dialog.show()
}
