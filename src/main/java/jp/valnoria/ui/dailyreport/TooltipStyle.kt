/*
 * Carries tooltip drawing parameters and two callbacks: getValueText maps a day entry and an SKU
 * entry to any value, and getVsGoalValue by default returns null for every HandyQsc.
 */
package jp.valnoria.ui.dailyreport

import jp.valnoria.domain.model.dailyreport.HandyQsc

class TooltipStyle(
    val barCount: Int,
    val barWidth: Float,
    val gridLines: Int,
    private val offsetX: Float = 0f,
    val precision: Int,
    val tooltipType: String,
    val colorIndex: Int,
    val strokeWidth: Float,
    val getValueText: (
        dayEntry: Any?,
        skuEntry: Any?,
    ) -> Any?,
    val showVsGoal: Boolean = false,
    val getVsGoalValue: (HandyQsc) -> Any? = HandyQsc::noVsGoalValue,
)

/**
 * Default for [TooltipStyle.getVsGoalValue]: no value.
 */
private fun HandyQsc.noVsGoalValue(): Nothing? = null
