/*
 * Holds an inflated button binding inside a ConstraintLayout, and configure rebuilds it. Each call
 * clears the old content and inflates a fresh binding. It then sets an icon and dp sizes for the
 * icon and tap area when they are given, wires the tap handler, and adds the new root.
 */
package jp.valnoria.ui.common

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import app.databinding.BaseButtonBinding
import app.ui.util.dpToPx
import app.ui.util.getDrawableCompat

/**
 * Icon View with tap event handler.
 */
class InvisibleTapAreaView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0) :
    ConstraintLayout(context, attrs, defStyleAttr) {
    /**
     * This is reassigned on each configure call, and reading it before the first call throws.
     */
    lateinit var view: BaseButtonBinding

    fun configure(
        @DrawableRes iconResId: Int?,
        iconLayoutParams: Pair<Number, Number>?,
        tapAreaLayoutParams: Pair<Number, Number>?,
        tapHandler: ((View) -> Unit)?,
    ) {
        // Clearing first keeps repeated configure calls from stacking several buttons.
        removeAllViews()
        view = BaseButtonBinding.inflate(LayoutInflater.from(context)).apply {
            iconResId?.let { resId ->
                setIcon(context.getDrawableCompat(resId))
                // The icon size is applied only when an icon id is given; for example, (24, 24)
                // sets both icon dimensions to 24 dp as converted by dpToPx.
                iconLayoutParams?.let { (width, height) ->
                    iconImage.layoutParams.width = context.dpToPx(width)
                    iconImage.layoutParams.height = context.dpToPx(height)
                }
            }
            tapAreaLayoutParams?.let { (width, height) ->
                button.layoutParams.width = context.dpToPx(width)
                button.layoutParams.height = context.dpToPx(height)
            }
            // With a null handler no click listener is set on the new binding.
            if (tapHandler != null) {
                setClickListener {
                    // The handler receives an icon image view, not the button that was tapped.
                    tapHandler(view.iconImage)
                }
            }
        }
        addView(view.root)
    }
}
