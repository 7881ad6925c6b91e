/*
 * Seven screen identifiers, each mapped to the lowercase form of its constant name, such as
 * "select_date_popup" for SELECT_DATE_POPUP. The trailing semicolon after TOOLTIP only closes the
 * constant list.
 */
package jp.valnoria.ui.dailyreport;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DailyReportTrackingScreen {
    SELECT_STORE("select_store"),
    NAVIGATION_TOP("navigation_top"),
    DAILY_REPORT_COST_INPUT("daily_report_cost_input"),
    DAILY_REPORT_COST_INPUT_CROSSUSE_LINK("daily_report_cost_input_crossuse_link"),
    SELECT_STORE_POPUP("select_store_popup"),
    SELECT_DATE_POPUP("select_date_popup"),
    TOOLTIP("tooltip"),
    ;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    private DailyReportTrackingScreen(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
