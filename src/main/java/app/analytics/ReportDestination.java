/*
 * Enum of six report destinations, each holding a fixed string that getValue returns; for every
 * constant, that string equals the lowercase form of its constant name.
 */
package app.analytics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

public enum ReportDestination {

    INDIVIDUAL_STORES_SUMMARY("individual_stores_summary"),
    STORES_COO_SUMMARY("stores_coo_summary"),
    REALTIME("realtime"),
    REALTIME_ALL_STORE("realtime_all_store"),
    DAILY_REPORT_LIST("daily_report_list"),
    ACCOUNT("account");

    private final String value;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    private ReportDestination(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
