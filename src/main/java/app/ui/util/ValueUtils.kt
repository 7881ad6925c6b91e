@file:JvmName("ValueUtils")

package app.ui.util

import android.content.Context
import app.R
import app.format.MoneyFormatter
import app.model.MonthlySummary
import kotlin.NoWhenBranchMatchedException

/**
 * Only a SalesGoalDiffValue is highlighted, and only while the sales goal is enabled. Unlisted
 * subtypes throw.
 */
internal fun MonthlySummary.Summary.Monthly.SalesGoalDiffSource.isHighlighted(
    isSalesGoalEnabled: Boolean,
): Boolean =
    when {
        !isSalesGoalEnabled -> false
        this is MonthlySummary.Summary.Monthly.SalesGoalDiffSource.SalesGoalDiffValue -> true
        this == MonthlySummary.Summary.Monthly.SalesGoalDiffSource.NoSalesGoalDiff -> false
        else -> throw NoWhenBranchMatchedException()
    }

internal fun MonthlySummary.Summary.Monthly.SalesGoalDiffSource.formatValue(
    context: Context,
    isSalesGoalEnabled: Boolean,
): String =
    when {
        !isSalesGoalEnabled -> ""
        this is MonthlySummary.Summary.Monthly.SalesGoalDiffSource.SalesGoalDiffValue ->
            context.getString(
                R.string.summaryListItemSalesGoal,
                MoneyFormatter.formatWithSign(diff, forceSign = true),
            )

        // With no goal diff the value is empty, the same as when the goal is disabled.
        this == MonthlySummary.Summary.Monthly.SalesGoalDiffSource.NoSalesGoalDiff -> ""
        else -> throw NoWhenBranchMatchedException()
    }
