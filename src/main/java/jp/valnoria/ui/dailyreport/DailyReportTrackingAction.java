/*
 * Lists fifteen actions, each bound to the snake_case string that getValue returns; for example,
 * SEND_COST gives "send_cost". Every constant's string is its own name in lower case, so a new
 * entry written in the same style keeps that pattern.
 */
package jp.valnoria.ui.dailyreport;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DailyReportTrackingAction {
    IMPRESSION("impression"),
    OPEN("open"),
    OPEN_DAILY_REPORT_COST_INPUT("open_daily_report_cost_input"),
    OPEN_SELECT_STORE_POPUP("open_select_store_popup"),
    OPEN_SELECT_DATE_POPUP("open_select_date_popup"),
    OPEN_SELECT_STORE("open_select_store"),
    OPEN_SELECT_DATE("open_select_date"),
    SEND_COST("send_cost"),
    CANCEL("cancel"),
    BACK("back"),
    SEND_NOTE("send_note"),
    OPEN_TOOLTIP_SHIFT_LABOR_COST("open_tooltip_shift_labor_cost"),
    OPEN_TOOLTIP_CARD_FOOD_COST("open_tooltip_card_food_cost"),
    OPEN_TOOLTIP_CARD_LABOR_COST("open_tooltip_card_labor_cost"),
    OPEN_TOOLTIP_CARD_OTHER_COST("open_tooltip_card_other_cost");

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    private DailyReportTrackingAction(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
