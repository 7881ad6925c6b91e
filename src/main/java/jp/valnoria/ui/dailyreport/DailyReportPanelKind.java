/*
 * Package-private set of two panel kinds, each paired with a fixed snake_case string that getValue
 * returns; for example, DailyReportListCrossusePanel gives "daily_report_list_crossuse_panel".
 */
package jp.valnoria.ui.dailyreport;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum DailyReportPanelKind {
    TooltipType("tooltip_type"),
    DailyReportListCrossusePanel("daily_report_list_crossuse_panel");

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    private DailyReportPanelKind(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
