/*
 * Orders the target setting wizard's steps and pairs each with the analytics screen it reports and
 * the button actions logged for its forward and back buttons.
 */
package jp.valnoria.domain.interActivity.targetSetting

import app.analytics.event.ButtonAction
import app.analytics.event.TargetSettingScreen

/**
 * The steps of the target setting wizard, in the order they are shown.
 */
enum class TargetSettingScreens(
    val screenName: TargetSettingScreen,
    val nextButtonAction: ButtonAction,
    val backButtonAction: ButtonAction,
) {
    /**
     * The first step leaves with Close instead of Back, as does the last one.
     */
    Screen1Description(TargetSettingScreen.Top, ButtonAction.StartSetting, ButtonAction.Close),
    Screen2MonthSelect(TargetSettingScreen.SelectMonth, ButtonAction.Next, ButtonAction.Back),
    Screen3MonthBudget(TargetSettingScreen.SalesBudgetSetting, ButtonAction.Next, ButtonAction.Back),
    Screen4MonthConfirm(TargetSettingScreen.Confirm, ButtonAction.Submit, ButtonAction.Back),
    Screen5Complete(TargetSettingScreen.Complete, ButtonAction.Complete, ButtonAction.Close)
}
