/*
 * Enum of eight navigation triggers, each holding a fixed snake_case string that getValue returns.
 */
package app.analytics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum NavigationTrigger {

    NAVIGATION_TOP("navigation_top"),
    NAVIGATION_BOTTOM("navigation_bottom"),
    LOGOUT_POPUP("logout_popup"),
    SCREEN_SIZE("screen_size"),
    SWITCH_PERIOD("switch_period"),
    /**
     * The stored string does not follow the constant name: it is setting_actionsheet, and the
     * AIR_PAY entry below writes linkingtoairpay without underscores, so name() cannot rebuild it.
     */
    SETTING_ACTION_SHEET("setting_actionsheet"),
    STORES_COO_SUMMARY_LINKING_TO_AIR_PAY("stores_coo_summary_linkingtoairpay"),
    PUSH_NOTIFICATION("push_notification");

    private final String value;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    private NavigationTrigger(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
