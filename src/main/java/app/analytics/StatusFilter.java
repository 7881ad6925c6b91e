/*
 * Package-private enum with a single constant, Status, whose getValue returns the string status.
 */
package app.analytics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum StatusFilter {

    Status("status");

    private final String value;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    private StatusFilter(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
