package jp.valnoria.ui.talraDorReport;

import we.a_2;
import we.b_2;

/**
 * Unlike the other enums here, these strings are camel case: WEEK_START_DATE gives
 * "weekStartDate".
 */
public enum TalraDorReportDateParam {
    WEEK_START_DATE("weekStartDate"),
    WEEK_END_DATE("weekEndDate");

    private static final a_2 ENTRIES = b_2.a(values());

    private final String value;

    private TalraDorReportDateParam(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
