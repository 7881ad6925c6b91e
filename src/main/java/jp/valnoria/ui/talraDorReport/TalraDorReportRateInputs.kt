/*
 * Turns an EditText into a rate field for whole numbers from 1 to 100. An underline drawable
 * serves as its background. An ordered set of regex rules cleans each edit. A delayed check, run
 * only while the field has focus, marks the underline and sets a UI-state flag. The field shows
 * the bare number while focused and number plus suffix otherwise. The returned
 * TalraDorReportUiState is the caller's link to the field. Its enabled value follows the check,
 * and its events value receives each focus change.
 */
package jp.valnoria.ui.talraDorReport

import android.view.View
import android.widget.EditText
import androidx.core.widget.addTextChangedListener
import app.collections.setEventValue
import app.ui.underline.UnderlineDrawable
import app.ui.underline.UnderlineDrawable.Companion.create
import app.android.ext.EditableOp
import app.android.ext.dpToPx
import app.android.ext.dpToPxRounded
import app.android.ext.hideKeyboard
import jp.valnoria.R
import kotlin.math.roundToInt
import app.domain.ServiceLocator

/**
 * Accepted rate range, inclusive: 1 and 100 pass, 0 and 101 fail.
 */
private val rateRange = 1..100

internal fun EditText.bindRateField(): TalraDorReportUiState {
    val result = TalraDorReportUiState()
    val fieldRateSuffix = context.getString(R.string.percent_sign)
    // 下線の扱い
    val underline = applyRateFieldStyle()
    // 入力値のチェック(フォーカス中のみ)
    val validateRate = object : Runnable {
        // The runnable removes any pending copy of itself first, so a check that fires never
        // leaves a duplicate queued.
        override fun run() {
            removeCallbacks(this)
            if (!isFocused) {
                return
            }
            // isFieldEmpty returns isValidRate, so invalid is true for non-blank text outside
            // 1..100; "0" or "150" give true, "42" or "" give false.
            val invalid = !isFieldEmpty()
            underline.setSelected(invalid)
            result.enabled.value = invalid
        }
    }
    fun onFocusChanged(view: View, hasFocus: Boolean) {
        if (hasFocus) {
            // フォーカスが当たったら入力チェックを遅延実行
            removeCallbacks(validateRate)
            // The pending check is removed before reposting, so quick focus or text changes leave
            // just one check, 166 ms after the last one.
            postDelayed(validateRate, 166)
        } else {
            // キーボードを隠す
            hideKeyboard()
        }
        val before = text?.toString() ?: ""
        // Example: "50%" gaining focus parses to 50 and shows "50"; "50" losing focus becomes "50"
        // plus the percent_sign suffix. Blank text is left as is.
        val after = if (before.isBlank()) before else formatRate(before.parseRateValue(), fieldRateSuffix, hasFocus)
        if (after != before) {
            // setText is called only when the text differs. Each call triggers afterTextChanged,
            // which runs the filter rules on the new text.
            setText(after)
        }

        result.events.setEventValue(hasFocus)
    }
    addTextChangedListener(
        afterTextChanged = { editable ->
            editable ?: return@addTextChangedListener
            val filter = editable.toString().filterOrderRate()
            when (filter) {
                null -> {
                    // 入力チェックを遅延実行
                    removeCallbacks(validateRate)
                    postDelayed(validateRate, 166)
                }
                else -> {
                    // Only the first rule that matches is used per pass. The op built from that
                    // match's range is applied to the editable; any edit it makes triggers this
                    // listener again, so later rules are checked on the next pass.
                    filter.applyTo(editable)
                }
            }
        },
        beforeTextChanged = { _, _, _, _ -> },
        onTextChanged = { _, _, _, _ -> },
    )
    onFocusChangeListener = View.OnFocusChangeListener { view, hasFocus ->
        onFocusChanged(view, hasFocus)
    }
    return result
}

/**
 * formatRate(7, s, true) gives "7"; formatRate(7, s, false) gives "7" followed by s.
 */
internal fun formatRate(value: Int, suffix: String, hasFocus: Boolean): String {
    return when (hasFocus) {
        true -> value.toString()
        false -> "$value$suffix"
    }
}

// EditTextに設定
internal fun EditText.applyRateFieldStyle(): UnderlineDrawable {
    // The bottom padding is 2dp in pixels, plus 0.5, then rounded; at a density of 2.625 that is
    // 5.25 + 0.5 = 5.75, giving 6.
    val underline = context.create(
        bottomPadding = context.dpToPx(2.0f)
            .plus(0.5f)
            .roundToInt(),
    )
    background = underline
    // Setting the callback lets the drawable's invalidations redraw this view, for example when
    // setSelected changes it.
    underline.callback = this
    val dp8 = context.dpToPxRounded(8.0f)
    val dp16 = context.dpToPxRounded(16.0f)
    val dp26 = context.dpToPxRounded(26.0f)
    setPaddingRelative(
        dp8, // start(left)
        dp16, // top
        dp8, //end(right)
        dp26, //bottom
    )
    return underline
}

/**
 * Matches each run of non-digits, so parsing keeps only the digits.
 */
private val rateFilterMatch = Regex("[^0-9]+")
// 整数のみ取り出す
internal fun String.parseRateValue(): Int =
    this.replace(rateFilterMatch, "").toIntOrNull() ?: 0

private val rateFormatPattern = Regex("""\A([0-9]+)%?""")
internal fun String.isValidRate(): Boolean {
    // Blank counts as valid. Otherwise the text must start with digits in 1..100; "100%" passes,
    // while "0", "101" and "%5" fail.
    if (isBlank()) return true
    val find = rateFormatPattern.find(this)
    val value = find?.groupValues?.getOrNull(1)?.toIntOrNull()
    return value != null && value in rateRange
}

/**
 * Rules are checked in this order, and the first match wins. "5a" matches invalidChars on "a",
 * "%%" matches onlyPercents, and "5%0" matches percentNotSuffix on "%". "007" matches
 * redundantLeadingZero on "00", and "1234" matches tooManyDigit on "4".
 */
private val rateFieldHasNoInput = arrayOf(
    "invalidChars" to Regex("""[^0-9%]+"""),
    "onlyPercents" to Regex("""\A%+\z"""),
    "percentNotSuffix" to Regex("""%+(?!\z)"""),
    "redundantLeadingZero" to Regex("""\A0+(?=[1-9])"""),
    "tooManyDigit" to Regex("""(?<=[0-9]{3})\d+"""),
)
fun CharSequence.filterOrderRate(): EditableOp? {
    for ((name, pattern) in rateFieldHasNoInput) {
        pattern.find(this)?.let {
            // Logs the rule name, the matched text and the source at info level before returning.
            ServiceLocator.getLogcat().i("filterOrderRate: $name ${it.value} src=$this")
            return it.range.let { range -> EditableOp.ofRange(range) }
        }
    }
    // Null means no rule matched, and the caller then schedules the validity check instead.
    return null
}

internal fun EditText.isFieldEmpty(): Boolean {
    val text = this.text?.toString() ?: ""
    return text.isValidRate()
}
