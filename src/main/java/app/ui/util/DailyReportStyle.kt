/*
 * Derives the color, text and font size for a colored status label from color, string and
 * dimension resources. colorOf switches on the status's color value, while textOf and sizeOf
 * switch on the status subtype, so the color is chosen independently of the text and size.
 */
package app.ui.util

import android.content.Context
import androidx.core.content.ContextCompat
import app.R
import jp.valnoria.domain.model.dailyreport.ColoredStatus

public fun ColoredStatus.colorOf(context: Context): Int {
    return when (color) {
        // DARK_GRAY is drawn with the forecastRatioGreen color resource.
        ColoredStatus.Color.DARK_GRAY -> ContextCompat.getColor(context, R.color.forecastRatioGreen)
        ColoredStatus.Color.RED -> ContextCompat.getColor(context, R.color.forecastUnderRate)
        ColoredStatus.Color.GRAY -> ContextCompat.getColor(context, R.color.forecastRatioGray)
    }
}

/**
 * Only Normal shows its data, appended after the label-format prefix; ReflectNextDay and NotRun
 * use fixed strings.
 */
public fun ColoredStatus.textOf(context: Context): String {
    return when (this) {
        is ColoredStatus.Normal -> context.getString(R.string.menu_daily_report_blue_label_format) + data
        is ColoredStatus.ReflectNextDay -> context.getString(R.string.report_label_formatter_empty)
        is ColoredStatus.NotRun -> context.getString(R.string.label_not_run)
    }
}

public fun ColoredStatus.sizeOf(context: Context): Float {
    // ReflectNextDay and NotRun share the small label font size; Normal uses the item font
    // size.
    return when (this) {
        is ColoredStatus.Normal -> context.resources.getDimension(R.dimen.multiple_select_item_font_size)
        is ColoredStatus.ReflectNextDay -> context.resources.getDimension(R.dimen.daily_report_small_blue_label_font_size)
        is ColoredStatus.NotRun -> context.resources.getDimension(R.dimen.daily_report_small_blue_label_font_size)
    }
}
