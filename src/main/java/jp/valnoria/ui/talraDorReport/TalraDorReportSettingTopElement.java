/*
 * Two elements mapped to fixed strings read through getValue, HEADER and
 * FOCUS_MENU_REPORT_SETTING_TOP, the latter giving "focus_menu_report_setting_top". Each string is
 * its constant's name in lower case.
 */
package jp.valnoria.ui.talraDorReport;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

/**
 * HEADER gives "header", the same string as TalraDorReportSectionId.HEADER.
 */
public enum TalraDorReportSettingTopElement {
    HEADER("header"),
    FOCUS_MENU_REPORT_SETTING_TOP("focus_menu_report_setting_top");

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    private TalraDorReportSettingTopElement(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
