package jp.valnoria.ui.dailyreport;

import we.a_2;
import we.b_2;

/**
 * Package-private. The constant names are camel case while the strings are snake case, e.g.
 * TooltipType gives "tooltip_type".
 */
enum DailyReportPanelKind {
    TooltipType("tooltip_type"),
    DailyReportListCrossusePanel("daily_report_list_crossuse_panel");

    private static final a_2 ENTRIES = b_2.a(values());

    private final String value;

    private DailyReportPanelKind(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
