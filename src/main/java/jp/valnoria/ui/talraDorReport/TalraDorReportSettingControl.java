/*
 * Five setting controls, each bound to the snake_case string that getValue returns, such as
 * "order_rate_budget" for ORDER_RATE_BUDGET. Every string is its constant's name in lower case.
 */
package jp.valnoria.ui.talraDorReport;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TalraDorReportSettingControl {
    SAVE("save"),
    ENABLE_SETTING("enable_setting"),
    MENU_GROUP_NAME("menu_group_name"),
    ORDER_RATE_BUDGET("order_rate_budget"),
    MENU_LIST("menu_list");

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    private TalraDorReportSettingControl(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
