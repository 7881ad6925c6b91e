/*
 * M_2 implementation holding an r_2; G ignores its density and data and returns this same object.
 */
package E;

import v0.M_2;

public final class q_2 implements M_2 {
    private final r_2 b;

    public q_2(r_2 holder) {
        this.b = holder;
    }

    public final r_2 g() {
        return this.b;
    }

    @Override
    public q_2 G(P0.d_2 density, Object data) {
        return this;
    }
}
