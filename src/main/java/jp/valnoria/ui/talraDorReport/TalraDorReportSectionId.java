package jp.valnoria.ui.talraDorReport;

import we.a_2;
import we.b_2;

/**
 * getValue yields "header" for HEADER.
 */
public enum TalraDorReportSectionId {
    HEADER("header");

    private static final a_2 ENTRIES = b_2.a(values());

    private final String value;

    private TalraDorReportSectionId(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
