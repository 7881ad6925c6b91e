package app.store.delegate

/**
 * One period tab of the all-store summary: [periodId] names the period, [startLabel] is the short
 * range shown on the tab and [endLabel] the full slashed range used as the search key; applyDateRange
 * fills both from the batch date.
 */
class TabItem(
    val periodId: Int,
    var startLabel: String? = null,
    var endLabel: String? = null,
)
