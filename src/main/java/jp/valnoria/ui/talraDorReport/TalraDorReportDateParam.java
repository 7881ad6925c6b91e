/*
 * Two date parameter keys whose strings are camelCase, "weekStartDate" and "weekEndDate", unlike
 * the snake_case strings of the other enums in this package.
 */
package jp.valnoria.ui.talraDorReport;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TalraDorReportDateParam {
    WEEK_START_DATE("weekStartDate"),
    WEEK_END_DATE("weekEndDate");

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    private TalraDorReportDateParam(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
