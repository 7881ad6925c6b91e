/*
 * Follows a stream of y.h_2 interactions and keeps a bit mask of which kinds are active. Method e
 * collects source.a(), adds start-type interactions to a local list and passes the interaction
 * carried by end-type ones to h, then rewrites the mask in the shared holder d after every
 * emission. Methods f, g and h read d and test one bit each, so they only change while e is
 * collecting.
 */
package E;

import N.d1_2;
import N.m0_2;
import re.F_2;
import s.E_2;

public final class g_2 {
    /**
     * Bits are distinct powers of two so they can be ORed: a marks y.d_2, b marks y.f_2, c marks
     * y.m_2.b_2.
     */
    private final int a = 1;
    private final int b = 2;
    private final int c = 4;
    /**
     * Starts at 0, so f, g and h are all false until e sees an interaction.
     */
    private final m0_2 d = d1_2.a(0);

    public static final int a(g_2 flags) {
        return flags.a;
    }

    public static final int b(g_2 flags) {
        return flags.b;
    }

    public static final m0_2 c(g_2 flags) {
        return flags.d;
    }

    public static final int d(g_2 flags) {
        return flags.c;
    }

    public final Object e(y.i_2 source, ue.e_2 continuation) {
        // Local to this call, so each collection starts from an empty list.
        final E_2 interactions = new E_2(0, 1, null);
        Object result = source.a().a(new Ve.d_2() {
            public final Object a(y.h_2 interaction, ue.e_2 continuation2) {
                if (interaction instanceof y.f_2 ? true : interaction instanceof y.d_2) {
                    interactions.e(interaction);
                } else if (interaction instanceof y.m_2.b_2) {
                    interactions.e(interaction);
                } else if (interaction instanceof y.g_2) {
                    // The remaining kinds carry an earlier interaction through a(), and that
                    // carried interaction goes to h.
                    interactions.h(((y.g_2) interaction).a());
                } else if (interaction instanceof y.e_2) {
                    interactions.h(((y.e_2) interaction).a());
                } else if (interaction instanceof y.m_2.c_2) {
                    interactions.h(((y.m_2.c_2) interaction).a());
                } else if (interaction instanceof y.m_2.a_2) {
                    interactions.h(((y.m_2.a_2) interaction).a());
                }
                // The mask is rebuilt from the whole list on every emission. Example: a list
                // holding a y.f_2 and a y.m_2.b_2 gives 2 | 4 = 6, so g() and h() are true and f()
                // is false.
                Object[] elements = interactions.a;
                int size = interactions.b;
                g_2 flags = g_2.this;
                int bits = 0;
                for (int index = 0; index < size; index++) {
                    y.h_2 element = (y.h_2) elements[index];
                    bits |= element instanceof y.f_2 ? g_2.b(flags) : element instanceof y.d_2 ? g_2.a(flags) : element instanceof y.m_2.b_2 ? g_2.d(flags) : 0;
                }
                g_2.c(g_2.this).k(bits);
                return F_2.a;
            }

            @Override
            public Object emit(Object o, ue.e_2 continuation2) {
                return a((y.h_2) o, continuation2);
            }
        }, continuation);
        // Returns the collect result only when it equals ve.b_2.e(), otherwise F_2.a.
        return result == ve.b_2.e() ? result : F_2.a;
    }

    public final boolean f() {
        int state = this.d.d();
        return (this.a & state) != 0;
    }

    public final boolean g() {
        int state = this.d.d();
        return (this.b & state) != 0;
    }

    public final boolean h() {
        int state = this.d.d();
        return (this.c & state) != 0;
    }
}
