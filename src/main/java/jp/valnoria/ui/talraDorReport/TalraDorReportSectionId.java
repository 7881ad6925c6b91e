/*
 * Single section id, HEADER, whose getValue gives "header". TalraDorReportSettingTopElement.HEADER
 * returns an equal string.
 */
package jp.valnoria.ui.talraDorReport;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TalraDorReportSectionId {
    HEADER("header");

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    private TalraDorReportSectionId(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
