/*
 * Parameter key enum with AKR_CODE only, returning "akr_code", the same string as
 * DailyReportQueryKey.AKR_CODE in the dailyreport package.
 */
package jp.valnoria.ui.talraDorReport;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TalraDorReportParam {
    AKR_CODE("akr_code");

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    private TalraDorReportParam(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
