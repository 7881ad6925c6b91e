/*
 * A plain View that sizes itself as a fraction of its ConstraintLayout parent's width: setData
 * copies the parent's constraints, sets this view's percent width to data, for example 0.5 for
 * half the width, and applies them back.
 */
package jp.valnoria.ui.realtime.detail

import android.content.Context
import android.util.AttributeSet
import android.view.View
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

class RealtimeForecastSalesGraphItemView @JvmOverloads constructor(
    context: Context, attrs: AttributeSet? = null, defStyleAttr: Int = 0
) : View(context, attrs, defStyleAttr) {

    /**
     * The parent must be a ConstraintLayout or the cast throws, and the view needs an id for the
     * constraint to target.
     */
    fun setData(data: Float) {
        val set = ConstraintSet()
        // Constraintを反映
        set.clone(parent as ConstraintLayout)
        set.constrainPercentWidth(id, data)
        set.applyTo(parent as ConstraintLayout)
    }
}
