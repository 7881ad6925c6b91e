/*
 * Maps each ColorLevel to a color resource and an icon drawable; both when expressions lack an
 * else, so a new level won't compile until it is mapped in both.
 */
@file:JvmName("ColorUtils")

package app.ui.util

import androidx.annotation.ColorRes
import androidx.annotation.DrawableRes
import app.R
import app.batch.ColorLevel

@ColorRes
fun ColorLevel.colorResource(): Int =
    when (this) {
        ColorLevel.GRAY -> R.color.dailyReportColorLevelGray
        ColorLevel.GREEN -> R.color.dailyReportColorLevelGreen
        ColorLevel.RED -> R.color.dailyReportColorLevelRed
    }

@DrawableRes
fun ColorLevel.iconResource(): Int =
    when (this) {
        ColorLevel.GRAY -> R.drawable.ic_item_remove
        ColorLevel.GREEN -> R.drawable.ic_marking_check
        ColorLevel.RED -> R.drawable.ic_marking_x
    }
