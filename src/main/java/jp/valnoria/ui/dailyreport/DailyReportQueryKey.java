/*
 * Two query keys, TYPE and AKR_CODE, each mapped to the lowercase string that getValue returns,
 * such as "akr_code" for AKR_CODE.
 */
package jp.valnoria.ui.dailyreport;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum DailyReportQueryKey {
    TYPE("type"),
    AKR_CODE("akr_code");

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    private DailyReportQueryKey(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
