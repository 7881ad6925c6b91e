package app.dailyreport.sales

import app.salesinput.SalesSegment

/**
 * How a store splits its sales, from its lunch and outside (take-out) settings; [segments] are the
 * rows shown and entered, in order.
 */
enum class SalesSegmentGroup(val segments: List<SalesSegment>) {
    LUNCH_DINNER_OUTSIDE(listOf(SalesSegment.LUNCH, SalesSegment.DINNER, SalesSegment.OUTSIDE)),
    INSIDE_OUTSIDE(listOf(SalesSegment.INSIDE, SalesSegment.OUTSIDE)),
    LUNCH_DINNER(listOf(SalesSegment.LUNCH, SalesSegment.DINNER)),
    NOT_DISASSEMBLE(listOf(SalesSegment.TOTAL));

    /** Sales and visitors are entered per segment rather than as one day total. */
    val isSegmentEditable: Boolean
        get() = this != NOT_DISASSEMBLE

    companion object {
        fun of(isLunchUse: Boolean, isOutsideUse: Boolean): SalesSegmentGroup = when {
            isLunchUse && isOutsideUse -> LUNCH_DINNER_OUTSIDE
            isOutsideUse -> INSIDE_OUTSIDE
            isLunchUse -> LUNCH_DINNER
            else -> NOT_DISASSEMBLE
        }
    }
}
