/*
 * Enum of five transition targets, each holding a route string that getRoute returns; for every
 * constant, the route equals its constant name in lowercase.
 */
package app.analytics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum TransitionDestination {

    TRANSITION_INDIVIDUAL_STORES_SUMMARY("transition_individual_stores_summary"),
    TRANSITION_COO_RECORD("transition_coo_record"),
    TRANSITION_REALTIME("transition_realtime"),
    TRANSITION_DAILY_REPORT("transition_daily_report"),
    TRANSITION_ACCOUNT("transition_account");

    private final String route;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    private TransitionDestination(String route) {
        this.route = route;
    }

    public final String getRoute() {
        return this.route;
    }
}
