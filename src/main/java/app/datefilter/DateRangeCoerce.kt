package app.datefilter

/**
 * This range clipped to [limit]: each end is moved inside limit (an end outside it becomes limit's end).
 */
fun DateRange.coerceTo(limit: DateRange): DateRange = DateRange(
    startDate = startDate.coerceIn(limit.startDate, limit.endDate),
    endDate = endDate.coerceIn(limit.startDate, limit.endDate),
)
