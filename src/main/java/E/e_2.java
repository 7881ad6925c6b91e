/*
 * Immutable holder pairing an x_2 value with a Ce.q_2 callback.
 */
package E;

import E0.x_2;

public final class e_2 {
    private final x_2 a;
    private final Ce.q_2 b;

    public e_2(x_2 value, Ce.q_2 callback) {
        this.a = value;
        this.b = callback;
    }

    /**
     * Returns the callback; b() returns the value.
     */
    public final Ce.q_2 a() {
        return this.b;
    }

    public final x_2 b() {
        return this.a;
    }
}
