/*
 * Singleton holding the divider color, c_2.OutlineVariant, and thickness, the P0.h_2.k(1f) result,
 * both set once in the static initializer and exposed by getters.
 */
package app.ui.designtokens;

import M.c_2;

public final class DividerTokens
{
    public static final DividerTokens instance;

    private DividerTokens() {
    }

    static {
        instance = new DividerTokens();
        dividerColor = c_2.OutlineVariant;
        dividerThickness =  P0.h_2.k(1f);
    }

    private static final c_2 dividerColor;

    public final c_2 getDividerColor() {
        return this.dividerColor;
    }

    private static final float dividerThickness;

    public final float getDividerThickness() {
        return this.dividerThickness;
    }
}
