/*
 * Enum of target-setting screen names; every string starts with target_setting_ and is returned by
 * getValue. Confirm shares its string with ComponentName2.TargetSettingConfirm.
 */
package app.analytics.event;

public enum TargetSettingScreen {
    Complete("target_setting_complete"),
    Confirm("target_setting_confirm"),
    OverwriteAlertDialog("target_setting_overwrite_alert_dialog"),
    SalesBudgetSetting("target_setting_sales_budget_setting"),
    SelectHoliday("target_setting_select_holiday"),
    SelectMonth("target_setting_select_month"),
    Top("target_setting_top");

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    private final String value;

    TargetSettingScreen(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
