package jp.valnoria.ui.talraDorReport;

import we.a_2;
import we.b_2;

/**
 * The one constant yields "open_menu_setting" from getValue.
 */
public enum TalraDorReportMenuAction {
    OPEN_MENU_SETTING("open_menu_setting");

    private static final a_2 ENTRIES = b_2.a(values());

    private final String value;

    private TalraDorReportMenuAction(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
