/*
 * Enum of UI component names, each carrying a fixed snake_case string returned by getValue,
 * independent of the constant name.
 */
package app.analytics.event;

public enum ComponentName2 {
    Alert("alert"),
    Calendar("calendar"),
    Footer("footer"),
    MonthList("month_list"),
    NavigationTop("navigation_top"),
    /**
     * Same string as TargetSettingScreen.Confirm, so the two cannot be told apart by value alone.
     */
    TargetSettingConfirm("target_setting_confirm"),
    TargetSettingTop("target_setting_top"),
    TextField("text_field");

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    private final String value;

    ComponentName2(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
