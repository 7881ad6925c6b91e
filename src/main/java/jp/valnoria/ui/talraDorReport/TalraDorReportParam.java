package jp.valnoria.ui.talraDorReport;

import we.a_2;
import we.b_2;

/**
 * AKR_CODE yields "akr_code" from getValue.
 */
public enum TalraDorReportParam {
    AKR_CODE("akr_code");

    private static final a_2 ENTRIES = b_2.a(values());

    private final String value;

    private TalraDorReportParam(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
