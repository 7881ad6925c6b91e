/*
 * Draws one horizontal underline whose colour and stroke width follow the view's drawable state
 * plus a selected flag that picks the error variants. Both framework state changes and setSelected
 * pass through computeState to an UnderlineState, whose selector returns one of the five
 * ColorAndWidth values. updatePaint then copies that into the shared Paint and reports whether
 * anything changed, so the caller knows whether to redraw. The companion's Context.create supplies
 * dp-based defaults.
 */
package app.ui.underline

import android.content.Context
import android.graphics.Canvas
import android.graphics.ColorFilter
import android.graphics.Paint
import android.graphics.PixelFormat
import android.graphics.Rect
import android.graphics.drawable.Drawable
import app.android.ext.dpToPx
import app.ui.util.getColor
import kotlin.math.roundToInt

class UnderlineDrawable(
    private val cwDisabled: ColorAndWidth,
    private val cwEnabled: ColorAndWidth,
    private val cwEnabledError: ColorAndWidth,
    private val cwFocused: ColorAndWidth,
    private val cwFocusedError: ColorAndWidth,
    private val horizontalPadding: Int,
    private val bottomPadding: Int,
    private val topPadding: Int
) : Drawable() {
    /**
     * Acts as the error flag: when true, computeState picks the error variant of the enabled or
     * focused state.
     */
    private var selected: Boolean = false
    /**
     * Holds the last state set from onStateChange, so setSelected can recompute without a new
     * framework state.
     */
    private var stateSet: IntArray = intArrayOf(android.R.attr.state_enabled)
    private val paint: Paint = Paint().apply { this.isAntiAlias = true }

    init {
        // The starting state has enabled only and selected false, so the paint begins with
        // cwEnabled.
        updatePaint(computeState(stateSet, selected))
    }

    override fun draw(canvas: Canvas) {
        // The line sits bottomPadding above the bottom edge and is inset by horizontalPadding on
        // each side; bounds 0..200 with a padding of 4 px draw from 4 to 196.
        canvas.drawLine(
            bounds.left.toFloat() + horizontalPadding,
            bounds.bottom.toFloat() - bottomPadding,
            bounds.right.toFloat() - horizontalPadding,
            bounds.bottom.toFloat() - bottomPadding,
            paint
        )
    }

    fun setSelected(selected: Boolean) {
        this.selected = selected
        // Redraws only when the colour or width actually changed.
        if (updatePaint(computeState(stateSet, selected))) {
            this.invalidateSelf()
        }
    }

    override fun getOpacity(): Int {
        return PixelFormat.TRANSLUCENT
    }

    /**
     * The reported padding becomes the content inset of a view that uses this drawable as its
     * background.
     */
    override fun getPadding(padding: Rect): Boolean {
        padding.left = horizontalPadding
        padding.right = horizontalPadding
        padding.top = topPadding
        padding.bottom = bottomPadding
        return true
    }

    override fun isStateful(): Boolean {
        return true
    }

    override fun onStateChange(stateSet: IntArray): Boolean {
        this.stateSet = stateSet
        // The returned change flag tells the framework whether the drawable needs redrawing.
        return updatePaint(computeState(stateSet, selected))
    }

    override fun setAlpha(alpha: Int) {}

    override fun setColorFilter(colorFilter: ColorFilter?) {}

    /**
     * レンダリングのために [paint] を更新して、変更が発生した場合には true を返却する。
     */
    private fun updatePaint(state: UnderlineState): Boolean {
        val cw = state.colorSelector(this)
        // Both fields are compared, so moving between states with equal values, such as Disabled
        // and Enabled with the defaults, causes no redraw.
        return if (paint.strokeWidth != cw.width || paint.color != cw.color) {
            paint.strokeWidth = cw.width
            paint.color = cw.color
            true
        } else {
            false
        }
    }

    /**
     * Holds the stroke colour as a colour int and the stroke width in pixels, compared field by
     * field in updatePaint.
     */
    data class ColorAndWidth(val color: Int, val width: Float)

    companion object {

        // Returns true when the given state is NOT contained in the state set.
        private fun containsState(states: IntArray, state: Int): Boolean = states.contains(state).not()

        /**
         * containsState is true when a state is absent, so order matters. A missing enabled state
         * wins first. If neither pressed nor focused is present, the enabled pair is used;
         * otherwise the focused pair. For example, {enabled, focused} with selected true gives
         * FocusedError, red at 2dp by default.
         */
        private fun computeState(states: IntArray, selected: Boolean): UnderlineState = when {
            containsState(states, android.R.attr.state_enabled) -> UnderlineState.Disabled
            containsState(states, android.R.attr.state_pressed) &&
                    containsState(states, android.R.attr.state_focused) -> {
                if (selected) UnderlineState.EnabledError else UnderlineState.Enabled
            }
            else -> {
                if (selected) UnderlineState.FocusedError else UnderlineState.Focused
            }
        }

        /**
         * The defaults are gray at 1dp for disabled and enabled, red for the errors and primary
         * dark at 2dp when focused; paddings are converted from dp and rounded to whole pixels.
         */
        fun Context.create(
            cwDisabled: ColorAndWidth = ColorAndWidth(
                color = getColor(R.color.systemGray4a),
                width = dpToPx(1f)
            ),
            cwEnabled: ColorAndWidth = ColorAndWidth(
                color = getColor(R.color.systemGray4a),
                width = dpToPx(1f)
            ),
            cwEnabledError: ColorAndWidth = ColorAndWidth(
                color = getColor(R.color.systemRed),
                width = dpToPx(1f)
            ),
            cwFocused: ColorAndWidth = ColorAndWidth(
                color = getColor(R.color.colorPrimaryDark),
                width = dpToPx(2f)
            ),
            cwFocusedError: ColorAndWidth = ColorAndWidth(
                color = getColor(R.color.systemRed),
                width = dpToPx(2f)
            ),
            horizontalPadding: Int = dpToPx(4f).roundToInt(),
            bottomPadding: Int = dpToPx(7f).roundToInt(),
            topPadding: Int = dpToPx(10f).roundToInt()
        ): UnderlineDrawable {
            return UnderlineDrawable(
                cwDisabled,
                cwEnabled,
                cwEnabledError,
                cwFocused,
                cwFocusedError,
                horizontalPadding,
                bottomPadding,
                topPadding
            )
        }
    }

    /** 表示ステート。 */
    private enum class UnderlineState(val colorSelector: (UnderlineDrawable) -> ColorAndWidth) {
        /** 非アクティブ */
        Disabled(UnderlineDrawable::selectDisabled),

        /** 通常 */
        Enabled(UnderlineDrawable::selectEnabled),

        /** エラー */
        EnabledError(UnderlineDrawable::selectEnabledError),

        /** フォーカスあり */
        Focused(UnderlineDrawable::selectFocused),

        /** フォーカスがあってエラーあり */
        FocusedError(UnderlineDrawable::selectFocusedError);
    }

    /**
     * UnderlineState refers to these selectors, so each enum constant resolves its values against
     * the drawable passed to colorSelector.
     */
    private fun selectDisabled(): ColorAndWidth {
        return cwDisabled
    }

    private fun selectEnabled(): ColorAndWidth {
        return cwEnabled
    }

    private fun selectEnabledError(): ColorAndWidth {
        return cwEnabledError
    }

    private fun selectFocused(): ColorAndWidth {
        return cwFocused
    }

    private fun selectFocusedError(): ColorAndWidth {
        return cwFocusedError
    }
}
