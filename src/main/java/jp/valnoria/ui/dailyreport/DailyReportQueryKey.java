package jp.valnoria.ui.dailyreport;

import we.a_2;
import we.b_2;

/**
 * getValue gives the key string. AKR_CODE yields "akr_code", not "AKR_CODE".
 */
public enum DailyReportQueryKey {
    TYPE("type"),
    AKR_CODE("akr_code");

    private static final a_2 ENTRIES = b_2.a(values());

    private final String value;

    private DailyReportQueryKey(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
