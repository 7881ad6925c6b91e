/*
 * Maps a GoalState to a view visibility and a label; both when expressions are exhaustive, so a
 * new state must be handled here.
 */
package app.ui.util

import android.content.Context
import android.view.View
import app.R
import app.dailyreport.note.GoalState
import app.dailyreport.note.GoalState.Data as GoalRate
import app.dailyreport.note.GoalState.GoalRateZeroAndSalesExist
import app.dailyreport.note.GoalState.NotSettingGoal
import app.util.formatDouble

internal fun GoalState.toVisibility(): Int =
    when (this) {
        // Only NotSettingGoal makes the view VISIBLE; the other states set GONE.
        NotSettingGoal -> View.VISIBLE
        GoalRateZeroAndSalesExist,
        is GoalRate,
        -> View.GONE
    }

internal fun GoalState.toLabel(context: Context): String =
    when (this) {
        NotSettingGoal,
        GoalRateZeroAndSalesExist,
        -> context.getString(R.string.summaryEmpty)
        is GoalRate -> formatDouble(data)
    }
