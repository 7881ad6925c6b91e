/*
 * Enum of fifteen settings actions, each holding a fixed string that getValue returns.
 */
package app.analytics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum SettingsAction {

    OPEN_NOTIFICATION_LIST("open_notification_list"),
    /**
     * Stored as open_individual_stores_summary, which is longer than the constant name, so code
     * that matches on getValue must use this text.
     */
    OPEN_STORE_SUMMARY("open_individual_stores_summary"),
    LOGOUT("logout"),
    CANCEL("cancel"),
    /**
     * This string and PUSH_NOTIFICATION's are the same as in NavigationTrigger, but the two enums
     * are separate types that match only by string.
     */
    SCREEN_SIZE("screen_size"),
    SELECT_THIS_MONTH("select_this_month"),
    SELECT_LAST_MONTH("select_last_month"),
    /**
     * Stored as select_date_range, so the string differs from the constant name.
     */
    SELECT_CUSTOM_PERIOD("select_date_range"),
    SELECT_LATEST_DATE("select_latest_date"),
    CHANGE_DATE_RANGE("change_date_range"),
    OPEN_SETTING("open_setting"),
    OPEN_TRANSPOSE_SETTING("open_transpose_setting"),
    OPEN_CUSTOMIZE_SETTING("open_customize_setting"),
    OPEN_PREPARATION_LIST("open_preparation_list"),
    PUSH_NOTIFICATION("push_notification");

    private final String value;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    private SettingsAction(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
