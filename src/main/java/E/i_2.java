/*
 * Wraps an E0.d_2.a_2 builder and forwards style ranges to it.
 */
package E;

import E0.D_2;

final class i_2 {
    private final E0.d_2.a_2 a;

    public i_2(E0.d_2.a_2 builder) {
        this.a = builder;
    }

    public final void a(D_2 style, int start, int end) {
        this.a.b(style, start, end);
    }
}
