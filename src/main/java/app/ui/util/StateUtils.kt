/*
 * Derives the enabled flag and the indicator text for a month's sales difference source.
 * isDisabled overrides everything, giving false and an empty string.
 */
@file:JvmName("StateUtils")

package app.ui.util

import android.content.Context
import app.R
import app.format.formatWithSign
import app.model.MonthlySummary
import kotlin.NoWhenBranchMatchedException

internal fun MonthlySummary.Summary.Monthly.SalesDiffSource.isEnabledFor(isDisabled: Boolean): Boolean =
    when {
        isDisabled -> false
        // With isDisabled false, every known source, Nothing included, is enabled.
        this is MonthlySummary.Summary.Monthly.SalesDiffSource.LastYearMonth -> true
        this is MonthlySummary.Summary.Monthly.SalesDiffSource.LastMonth -> true
        this == MonthlySummary.Summary.Monthly.SalesDiffSource.Nothing -> true
        else -> throw NoWhenBranchMatchedException()
    }

internal fun MonthlySummary.Summary.Monthly.SalesDiffSource.describeState(
    context: Context,
    isDisabled: Boolean,
): String = when {
    isDisabled -> ""
    // LastYearMonth and LastMonth format salesDiff with an explicit sign, so a rise shows a
    // leading plus, each in its own template.
    this is MonthlySummary.Summary.Monthly.SalesDiffSource.LastYearMonth ->
        context.getString(
            R.string.summaryListIndicatorSalesLastYearMonth,
            formatWithSign(salesDiff, includePlusForPositive = true),
        )

    this is MonthlySummary.Summary.Monthly.SalesDiffSource.LastMonth ->
        context.getString(
            R.string.summaryListIndicatorSalesLastMonth,
            formatWithSign(salesDiff, includePlusForPositive = true),
        )

    // Nothing reuses the last-month template with the summaryEmpty text in place of a number.
    this == MonthlySummary.Summary.Monthly.SalesDiffSource.Nothing ->
        context.getString(
            R.string.summaryListIndicatorSalesLastMonth,
            context.getString(R.string.summaryEmpty),
        )

    else -> throw NoWhenBranchMatchedException()
}
