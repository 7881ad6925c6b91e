package app.analytics;

import we.a_2;
import we.b_2;

/**
 * Package-private; each value is the lowercase form of its constant name.
 */
enum AuthorizationState {

    Authorized("authorized"),
    Denied("denied");

    private final String value;

    private static final a_2 ENTRIES = b_2.a(values());

    private AuthorizationState(String value) {
        this.value = value;
    }

    public final String getValue() {
        return this.value;
    }
}
