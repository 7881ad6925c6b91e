package jp.valnoria.domain.interActivity.targetSetting

/**
 * The steps of the target setting wizard, in the order they are shown.
 */
enum class TargetSettingScreens {
    Screen1Description,
    Screen2MonthSelect,
    Screen3MonthBudget,
    Screen4MonthConfirm,
    Screen5Complete
}
