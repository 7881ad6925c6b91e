/*
 * Enum of button actions, each tied to a fixed snake_case string that getValue returns; callers
 * read the string, so renaming a constant leaves its output unchanged.
 */
package app.analytics.event;

public enum ButtonAction {
    Back("back"),
    ChangeHoliday("change_holiday"),
    CheckHoliday("check_holiday"),
    Close("close"),
    Complete("complete"),
    Confirm("confirm"),
    Continue("continue"),
    Focus("focus"),
    Next("next"),
    Ok("ok"),
    PriceMinus("price_minus"),
    PricePlus("price_plus"),
    /**
     * select_month is also the string of OptionType.SelectMonth.
     */
    SelectMonth("select_month"),
    StartSetting("start_setting"),
    StoreChange("store_change"),
    Submit("submit");

    private static final kotlin.enums.EnumEntries entries = kotlin.enums.EnumEntriesKt.enumEntries(values());

    private final String value;

    ButtonAction(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
