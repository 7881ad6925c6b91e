/*
 * Decides highlighting and the display text for the difference from the monthly sales goal. Only a
 * Diff source with goals enabled is highlighted and gets text: its diff is formatted with a sign,
 * a plus included for positive values, into summaryListItemSalesGoal; Nothing or a disabled flag
 * gives false and an empty string.
 */
@file:JvmName("ValueUtils")

package app.ui.util

import android.content.Context
import app.R
import app.format.formatWithSign
import app.model.MonthlySummary
import kotlin.NoWhenBranchMatchedException

internal fun MonthlySummary.Summary.Monthly.SalesGoalDiffSource.isHighlighted(
    isSalesGoalEnabled: Boolean,
): Boolean =
    when {
        !isSalesGoalEnabled -> false
        this is MonthlySummary.Summary.Monthly.SalesGoalDiffSource.Diff -> true
        this == MonthlySummary.Summary.Monthly.SalesGoalDiffSource.Nothing -> false
        else -> throw NoWhenBranchMatchedException()
    }

internal fun MonthlySummary.Summary.Monthly.SalesGoalDiffSource.formatValue(
    context: Context,
    isSalesGoalEnabled: Boolean,
): String =
    when {
        !isSalesGoalEnabled -> ""
        this is MonthlySummary.Summary.Monthly.SalesGoalDiffSource.Diff ->
            context.getString(
                R.string.summaryListItemSalesGoal,
                formatWithSign(diff, includePlusForPositive = true),
            )

        this == MonthlySummary.Summary.Monthly.SalesGoalDiffSource.Nothing -> ""
        else -> throw NoWhenBranchMatchedException()
    }
