/*
 * Limits Android text input to maxLength by handing every edit to appendDigitsUpTo, along with the
 * destination length and the replaced range; whatever that returns becomes the filter result.
 */
package app.targetSetting.view

import android.text.InputFilter
import android.text.SpannableStringBuilder
import android.text.Spanned
import app.analytics.event.TextBuffer
import app.analytics.event.appendDigitsUpTo

class MaxLengthInputFilter(
    private val maxLength: Int,
) : InputFilter {

    override fun filter(
        source: CharSequence,
        start: Int,
        end: Int,
        dest: Spanned,
        dstart: Int,
        dend: Int
    ): CharSequence? {
        return appendDigitsUpTo(source, start, end, dest.length, dstart, dend, maxLength, bufferFactory)
    }

    companion object {
        /**
         * Each invocation builds a fresh SpannableStringBuilder, so buffers are not reused across
         * invocations.
         */
        private val bufferFactory: () -> TextBuffer = { SpannableBuffer() }
    }

    private class SpannableBuffer : TextBuffer {
        private val buffer = SpannableStringBuilder()

        override fun getText(): CharSequence? = buffer

        override fun append(sequence: CharSequence) {
            buffer.append(sequence)
        }
    }
}
