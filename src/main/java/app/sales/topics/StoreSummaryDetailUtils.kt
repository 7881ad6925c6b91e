/*
 * Extension check that is true only for an enabled store on the labor cost rate tab with a
 * non-blank cross-sell title and no nonzero labor cost figures.
 */
package app.sales.topics

fun StoreSummaryDetailDto.isLaborCostCrossSellEmpty(): Boolean {
    return !isDisabled &&
            !crossSell?.calendarShift?.lpTitle.isNullOrBlank() &&
            segmentedTabType == SalesTopicsViewModel.SalesType.LABOR_COST_RATE &&
            monthlySummary.summary.dailyList.all {
                // Both the actual and estimated rates must be null or 0.0 for every day, and an
                // empty dailyList also yields true.
                it.laborCostRate.isZeroOrNull() &&
                        it.laborCostRateEstimation.isZeroOrNull()
            }
}

private fun Double?.isZeroOrNull(): Boolean = this == null || this == 0.0
