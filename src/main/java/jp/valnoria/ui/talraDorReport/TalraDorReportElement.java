/*
 * Single-constant enum: SELECT_STORE maps to "select_store", which getValue returns. ENTRIES wraps
 * values() as a Kotlin EnumEntries list.
 */
package jp.valnoria.ui.talraDorReport;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TalraDorReportElement {
    SELECT_STORE("select_store");

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    private TalraDorReportElement(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
