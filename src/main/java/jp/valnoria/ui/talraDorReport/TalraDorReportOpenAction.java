/*
 * One open action, OPEN_FOCUS_MENU_SETTING, mapped to "open_focus_menu_setting". The value is held
 * in a final field and read through getValue.
 */
package jp.valnoria.ui.talraDorReport;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TalraDorReportOpenAction {
    OPEN_FOCUS_MENU_SETTING("open_focus_menu_setting");

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    private final String value;

    private TalraDorReportOpenAction(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }
}
