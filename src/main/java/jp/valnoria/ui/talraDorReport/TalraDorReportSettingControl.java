package jp.valnoria.ui.talraDorReport;

import we.a_2;
import we.b_2;

/**
 * Each control maps to a snake-case string. ORDER_RATE_BUDGET gives "order_rate_budget".
 */
public enum TalraDorReportSettingControl {
    SAVE("save"),
    ENABLE_SETTING("enable_setting"),
    MENU_GROUP_NAME("menu_group_name"),
    ORDER_RATE_BUDGET("order_rate_budget"),
    MENU_LIST("menu_list");

    /**
     * Built from values() in declaration order.
     */
    private static final a_2 ENTRIES = b_2.a(values());

    private final String value;

    private TalraDorReportSettingControl(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
