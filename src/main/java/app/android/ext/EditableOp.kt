/*
 * Records one Editable.replace call: delete removeStart until removeEnd, then insert the slice of
 * replacement from replacementStart to replacementEnd. applyTo runs that call.
 */
package app.android.ext

import kotlin.ranges.IntRange
import android.text.Editable

data class EditableOp(
    val removeStart: Int,
    val removeEnd: Int,
    val replacement: CharSequence = "",
    val replacementStart: Int = 0,
    val replacementEnd: Int = replacement.length,
) {
    fun applyTo(editable: Editable) {
        editable.replace(removeStart, removeEnd, replacement, replacementStart, replacementEnd)
    }
    companion object {
        /**
         * IntRange is inclusive but replace takes an exclusive end, hence last + 1: 2..4 gives
         * removeStart 2 and removeEnd 5, a pure deletion.
         */
        fun ofRange(
            removeRange: IntRange,
        ): EditableOp {
            return EditableOp(
                removeStart = removeRange.first,
                removeEnd = removeRange.last + 1,
            )
        }
        /**
         * A pure insertion, because the removed span starts and ends at position.
         */
        fun of(
            position: Int,
            text: CharSequence,
            replacementStart: Int = 0,
            replacementEnd: Int = text.length,
        ): EditableOp {
            return EditableOp(
                removeStart = position,
                removeEnd = position,
                replacement = text,
                replacementStart = replacementStart,
                replacementEnd = replacementEnd,
            )
        }
    }
}
