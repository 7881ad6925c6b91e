/*
 * Wraps any char sequence in an immutable SpannedString colored across its full length.
 */
package app.android.ext

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.SpannedString
import android.text.style.ForegroundColorSpan
import androidx.annotation.ColorInt

//region Color
fun CharSequence.coloredText(@ColorInt color: Int): SpannedString {
    return SpannableStringBuilder()
        .apply {
            // start and end come from the builder's length around the append: 0 and 5 for "hello".
            val start = length
            append(this@coloredText)
            val end = length
            setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        }.let { SpannedString(it) }
}
//endregion
