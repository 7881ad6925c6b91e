package jp.valnoria.ui.dailyreport

import android.content.Context
import androidx.annotation.ColorRes
import androidx.annotation.StringRes
import jp.valnoria.domain.model.dailyreport.HandyQsc

/**
 * One row of the QSC (接客品質) table: its label, tooltip and value cell, and for the serving-time
 * rows the vs-goal difference.
 */
class Row(
    @ColorRes val gridColor: Int,
    val gridTextSize: Float,
    @StringRes val gridText: Int,
    val gridIndent: Float = 0f,
    @StringRes val precision: Int,
    val tooltipType: String,
    @ColorRes val adjustColor: Int,
    val valueTextSize: Float,
    val valueText: HandyQsc.(Context) -> CharSequence,
    val isShowVsGoal: Boolean = false,
    val vsGoalValueText: (HandyQsc.() -> Long?)? = null,
)
