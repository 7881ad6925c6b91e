package app.daterange

import app.datefilter.DateRange

/**
 * Limits both ends of [range] to [bounds]; an end outside the bounds moves to the nearest bound.
 */
fun clamp(range: DateRange, bounds: DateRange): DateRange =
    DateRange(
        startDate = range.startDate.coerceIn(bounds.startDate, bounds.endDate),
        endDate = range.endDate.coerceIn(bounds.startDate, bounds.endDate),
    )
