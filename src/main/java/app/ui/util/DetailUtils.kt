/*
 * Decides whether a goal cost row can expand and builds its detail text, both only when sales
 * goals are enabled. A Goal with a cost yields the cost line, the separator and the remarks; a
 * Goal with a null cost, Nothing, or a disabled flag yields an empty string.
 */
@file:JvmName("DetailUtils")

package app.ui.util

import android.content.Context
import app.R
import app.model.MonthlySummary
import app.util.formatDouble
import kotlin.NoWhenBranchMatchedException

internal fun MonthlySummary.Summary.GoalCost.isExpandable(isSalesGoalEnabled: Boolean): Boolean =
    when {
        // The flag is checked first, so with goals disabled even a Goal is not expandable.
        !isSalesGoalEnabled -> false
        this is MonthlySummary.Summary.GoalCost.Goal -> true
        this == MonthlySummary.Summary.GoalCost.Nothing -> false
        else -> throw NoWhenBranchMatchedException()
    }

internal fun MonthlySummary.Summary.GoalCost.describeDetail(
    context: Context,
    isSalesGoalEnabled: Boolean,
): String =
    when {
        !isSalesGoalEnabled -> ""
        this is MonthlySummary.Summary.GoalCost.Goal ->
            cost?.let {
                context.getString(
                    R.string.summaryListItemCostGoalCost,
                    formatDouble(it.toDouble()),
                ) + context.getString(R.string.summaryListItemDescriptionSeparator) +
                    context.getString(R.string.summaryListItemCostGoalRemarks)
            } ?: ""
        this == MonthlySummary.Summary.GoalCost.Nothing -> ""
        else -> throw NoWhenBranchMatchedException()
    }
