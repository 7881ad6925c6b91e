package theme

import androidx.compose.ui.graphics.Color
import app.ui.common.AppColors

/**
 * Colours of the bordered buttons: the blue set and the grey set.
 */
object CommonColors {
    fun borderColor(): Color = AppColors.primary
    fun backgroundColor(): Color = AppColors.White
    fun contentColor(): Color = AppColors.primary
    fun disabledColor(): Color = AppColors.divider

    fun greyBorderColor(): Color = AppColors.divider
    fun greyBackgroundColor(): Color = AppColors.White
    fun greyContentColor(): Color = AppColors.textSecondary
    fun greyDisabledColor(): Color = AppColors.divider
}
