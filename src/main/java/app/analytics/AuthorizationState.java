/*
 * Enum of two authorization outcomes, Authorized and Denied, each holding a fixed lowercase string
 * that getValue returns.
 */
package app.analytics;

import kotlin.enums.EnumEntries;
import kotlin.enums.EnumEntriesKt;

enum AuthorizationState {

    Authorized("authorized"),
    Denied("denied");

    private final String value;

    private static final EnumEntries ENTRIES = EnumEntriesKt.enumEntries(values());

    private AuthorizationState(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
