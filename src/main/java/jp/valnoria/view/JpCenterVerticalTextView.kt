/*
 * Moves single-line text vertically by adding an offset to the extended top padding and
 * subtracting the same offset from the bottom, and cuts multi-line text down to maxLines with a
 * trailing ellipsis character. computeVerticalOffset works out the offset when it is needed and
 * stores it in cachedOffset. onLayout, setText, setTextSize, setMaxLines and changes to
 * jpCenterVertical all clear that cache. The ellipsis is applied at the end of onLayout while
 * needsEllipsize is set, and resetEllipsizeState sets it again. setInternalText writes the cut
 * text without setting it again, so the next layout does not loop.
 */
package jp.valnoria.view

import android.content.Context
import android.graphics.Rect
import android.text.Layout
import android.text.SpannableStringBuilder
import android.text.SpannedString
import android.text.StaticLayout
import android.text.TextUtils
import android.util.AttributeSet
import android.view.Gravity
import android.widget.TextView

import androidx.appcompat.widget.AppCompatTextView

import app.text2.primaryHeight
import textutil.findTruncationIndex
import app.ui.models.StyleableAttrs

import kotlin.math.roundToInt

/**
 * テキストを垂直方向で中央揃えにし、複数行の末尾省略を行う TextView のカスタムクラス。
 *
 *  - AppCompatTextView を継承している
 */
class JpCenterVerticalTextView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null,
    defStyleAttr: Int = android.R.attr.textViewStyle,
    defStyleRes: Int = 0,
) : AppCompatTextView(context, attrs, defStyleAttr) {

    /**
     * テキストのY位置を垂直方向で中央揃えにするかどうか。
     */
    var jpCenterVertical: Boolean = true
        set(v) {
            // Returning early for an equal value avoids a needless requestLayout. Clearing
            // cachedOffset makes the next padding read work out the offset again.
            if (field == v) return
            field = v
            cachedOffset = null
            requestLayout()
        }

    init {
        val attributes =
            context.theme.obtainStyledAttributes(attrs, StyleableAttrs.singleAttrIds, defStyleAttr, defStyleRes)
        try {
            // Index 0 is the only attribute read from StyleableAttrs.singleAttrIds. When it is
            // absent, the current value (true) is kept. recycle runs in finally even if reading
            // throws.
            jpCenterVertical = attributes.getBoolean(0, jpCenterVertical)
        } finally {
            attributes.recycle()
        }
    }

    private fun computeVerticalOffset(): Int {
        // While this flag is set, both padding getters return the unshifted padding, so a padding
        // read made inside getLineBounds cannot recurse back into this method.
        isMeasuringOffset = true
        try {
            val layout = layout
            // The offset is 0 unless all of these hold: the flag is on, the vertical gravity is
            // CENTER_VERTICAL, a layout exists, there is at most one line, and the text is not
            // blank.
            if (!jpCenterVertical ||
                gravity and Gravity.VERTICAL_GRAVITY_MASK != Gravity.CENTER_VERTICAL ||
                layout == null || lineCount > 1 ||
                text.isNullOrBlank()
            ) return 0
            // The cache is checked only after the guards, so turning any guard condition false
            // takes effect at once.
            cachedOffset?.let { return it }
            val lineBound = getLineBounds(0, textBounds)
            if (lineBound <= 0) return 0
            val centerY = height * 0.5f
            val fontHeight = primaryHeight * paint.textSize / 1000f
            // Example: height 100, baseline 60, primaryHeight 700 and textSize 40 give fontHeight
            // 28, so the offset is 50 - 60 - 28 = -38.
            return centerY
                .minus(lineBound)
                .minus(fontHeight)
                .roundToInt().also { cachedOffset = it }
        } finally {
            isMeasuringOffset = false
        }
    }

    private val textBounds = Rect()
    private var cachedOffset: Int? = null
    private var isMeasuringOffset = false

    // ================================================================
    // ellipsize用

    /** ellipsize処理中にsetText()でtruncatedテキストを設定するための内部フラグ */
    private var isSettingInternalText = false

    /** 複数行 ellipsize の再適用が必要かどうか */
    private var needsEllipsize = true

    /**
     * maxLines が指定され、末尾省略（TruncateAt.END）が有効かどうかを返す。
     */
    private val useMultiLineEllipsizeEnd: Boolean
        get() = maxLines > 0 && ellipsize == TextUtils.TruncateAt.END

    /**
     * ellipsize の再計算が必要になった状態をリセットする。
     *
     * テキスト内容・maxLines などレイアウトに影響する変更があった場合に呼ぶ。
     * 次の onLayout() で再計算できるようにする。
     */
    private fun resetEllipsizeState() {
        cachedOffset = null
        if (useMultiLineEllipsizeEnd) {
            needsEllipsize = true
            // resetEllipsizeState() は setText でも呼ばれるため、
            // isSettingInternalText フラグで内部設定を区別する
            requestLayout()
        }
    }

    /**
     * [originalLayout] と同じ幅・配置・行間で [text] の StaticLayout を構築する。
     */
    private fun buildStaticLayout(
        originalLayout: Layout,
        text: CharSequence,
    ): StaticLayout = StaticLayout.Builder
        .obtain(text, 0, text.length, paint, originalLayout.width)
        .setAlignment(originalLayout.alignment)
        .setLineSpacing(originalLayout.spacingAdd, originalLayout.spacingMultiplier)
        // includeFontPadding は View 側の設定値を使う
        .setIncludePad(includeFontPadding)
        .build()

    /**
     * 現在のテキストが maxLines 行に収まるまで末尾を切り詰め、省略記号を付ける。
     */
    private fun applyMultiLineEllipsize() {
        val layout = layout
        val text: CharSequence = this.text ?: ""
        val originalText = text.toString()
        val maxLines = maxLines

        // A layout with zero width (not yet laid out) skips the cutting, but needsEllipsize is
        // still cleared below.
        if (maxLines > 0 && (layout?.width ?: 0) > 0) {
            var resultText: CharSequence = text
            var modified = false
            while (resultText.isNotEmpty()) {
                val testLayout = buildStaticLayout(layout!!, resultText)
                if (testLayout.lineCount <= maxLines) break
                // maxLines 行目の終端オフセットから切り詰め位置を求める
                val end = testLayout.getLineEnd(maxLines - 1)
                if (end <= 0) break
                // Indexes into originalText stay valid for resultText because resultText is always
                // a prefix of it plus the ellipsis.
                val cutIndex = findTruncationIndex(originalText, end)
                if (cutIndex <= 0) break
                val builder = SpannableStringBuilder()
                builder.append(resultText.subSequence(0, cutIndex))
                builder.append("\u2026")
                resultText = SpannedString(builder)
                modified = true
            }
            // The text is replaced only when something was cut, so a text that already fits is
            // never rewritten.
            if (modified) setInternalText(resultText)
        }
        needsEllipsize = false
    }

    /**
     * ellipsize処理中に内部テキストを設定する。
     *
     * [isSettingInternalText] フラグで [resetEllipsizeState] の再トリガーを抑制する。
     */
    private fun setInternalText(text: CharSequence) {
        // The flag is reset in finally, so a throwing setText cannot leave later caller setText
        // calls unable to set needsEllipsize again.
        try {
            isSettingInternalText = true
            super.setText(text, TextView.BufferType.NORMAL)
        } finally {
            isSettingInternalText = false
        }
    }

    /**
     * During layout or offset measuring, the base padding is returned so measurement sees the
     * unshifted text area. At other times the top gains the offset and the bottom loses it, which
     * keeps their sum unchanged.
     */
    override fun getExtendedPaddingBottom(): Int =
        super.getExtendedPaddingBottom().minus(if (isMeasuringOffset || isInLayout) 0 else computeVerticalOffset())

    override fun getExtendedPaddingTop(): Int =
        super.getExtendedPaddingTop().plus(if (isMeasuringOffset || isInLayout) 0 else computeVerticalOffset())

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        // Cleared after super so the next offset uses the new height and line bounds.
        cachedOffset = null

        // 複数行の ellipsize が必要な場合は、onLayout() 末尾で再適用する。
        if (useMultiLineEllipsizeEnd && needsEllipsize) {
            // Runs after super.onLayout so layout has its final width for buildStaticLayout.
            applyMultiLineEllipsize()
        }
    }

    /**
     * maxLines の変更時に ellipsize 状態をリセットする。
     *
     * 行数制限が変わると ellipsize の適用範囲も変わるため、次の onLayout() での再計算が必要。
     */
    override fun setMaxLines(maxLines: Int) {
        super.setMaxLines(maxLines)
        resetEllipsizeState()
    }

    /**
     * テキストを設定した際に ellipsize 状態をリセットする。
     *
     * 新しいテキストに対して次の onLayout() で ellipsize を再計算する必要があるため。
     * [isSettingInternalText] 中（内部 ellipsize 処理中）は resetEllipsizeState() を呼ばない。
     */
    override fun setText(text: CharSequence?, type: TextView.BufferType?) {
        super.setText(text, type)
        // 内部的に ellipsize 処理中のテキスト設定時は再トリガーしない
        if (!isSettingInternalText) resetEllipsizeState()
    }

    /**
     * テキストサイズ変更時に ellipsize 状態をリセットする。
     */
    override fun setTextSize(unit: Int, size: Float) {
        super.setTextSize(unit, size)
        resetEllipsizeState()
    }

    companion object
}
