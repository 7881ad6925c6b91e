/*
 * Holds one menu action, OPEN_MENU_SETTING, whose getValue returns "open_menu_setting". The string
 * is fixed in a final field at construction.
 */
package jp.valnoria.ui.talraDorReport;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TalraDorReportMenuAction {
    OPEN_MENU_SETTING("open_menu_setting");

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    private TalraDorReportMenuAction(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
