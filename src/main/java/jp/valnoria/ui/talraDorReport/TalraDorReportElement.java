package jp.valnoria.ui.talraDorReport;

import we.a_2;
import we.b_2;

/**
 * getValue yields "select_store" for SELECT_STORE.
 */
public enum TalraDorReportElement {
    SELECT_STORE("select_store");

    private static final a_2 ENTRIES = b_2.a(values());

    private final String value;

    private TalraDorReportElement(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
