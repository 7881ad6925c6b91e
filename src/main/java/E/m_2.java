package E;

import E0.I_2;

public abstract class m_2 {

    /**
     * True when there is no value or all four of its entries are null.
     */
    public static final boolean a(I_2 styles) {
        return b(styles);
    }

    private static final boolean b(I_2 styles) {
        // The null test comes first, so d() is never called on a null value.
        return styles == null || styles.d() == null && styles.a() == null && styles.b() == null && styles.c() == null;
    }
}
