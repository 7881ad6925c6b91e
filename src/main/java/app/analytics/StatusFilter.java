package app.analytics;

import we.a_2;
import we.b_2;

/**
 * Single-constant enum; package-private, so only this package can use it.
 */
enum StatusFilter {

    Status("status");

    private final String value;

    private static final a_2 ENTRIES = b_2.a(values());

    private StatusFilter(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
