package jp.valnoria.ui.talraDorReport;

import we.a_2;
import we.b_2;

/**
 * HEADER gives "header", the same string as TalraDorReportSectionId.HEADER.
 */
public enum TalraDorReportSettingTopElement {
    HEADER("header"),
    FOCUS_MENU_REPORT_SETTING_TOP("focus_menu_report_setting_top");

    private static final a_2 ENTRIES = b_2.a(values());

    private final String value;

    private TalraDorReportSettingTopElement(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
