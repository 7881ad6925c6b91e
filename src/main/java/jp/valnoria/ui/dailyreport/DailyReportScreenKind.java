/*
 * Maps three screens to fixed identifier strings. The edit entries' strings differ from their
 * names: COST_EDIT gives "daily_report_cost_input" and NOTE_EDIT gives "daily_report_note_input".
 */
package jp.valnoria.ui.dailyreport;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DailyReportScreenKind {
    STORE_LIST("daily_report_store_list"),
    COST_EDIT("daily_report_cost_input"),
    NOTE_EDIT("daily_report_note_input");

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    private DailyReportScreenKind(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
