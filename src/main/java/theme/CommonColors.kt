package theme

import androidx.compose.ui.graphics.Color
import app.ui.common.AppColors

/**
 * Colours of the bordered buttons: the blue set and the grey set. The buttons read each set as fill, border,
 * ripple and text, in the order below.
 */
object CommonColors {
    fun borderColor(): Color = AppColors.White
    fun backgroundColor(): Color = AppColors.primary
    fun contentColor(): Color = AppColors.primary
    fun disabledColor(): Color = AppColors.primary

    fun greyBorderColor(): Color = AppColors.White
    fun greyBackgroundColor(): Color = AppColors.divider
    fun greyContentColor(): Color = AppColors.textSecondary
    fun greyDisabledColor(): Color = AppColors.textSecondary
}
