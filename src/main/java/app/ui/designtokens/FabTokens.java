/*
 * Singleton of style constants set once by its static block: colors from c_2, a shape from k_2, a
 * text style from t_2, and dimensions taken either from SpacingTokens getters or directly from
 * P0.h_2.k. Several color fields copy earlier ones, so every color field resolves to c_2.Primary,
 * OnSurface or OnPrimary.
 */
package app.ui.designtokens;

import M.c_2;
import M.k_2;
import M.t_2;

public final class FabTokens
{
    public static final FabTokens instance;

    private FabTokens() {
    }

    static {
        instance = new FabTokens();
        // Reading SpacingTokens.instance runs that class's static block first, so getSpaceZero and
        // getSpaceXxs return assigned values rather than 0f defaults.
        SpacingTokens spacingTokens = SpacingTokens.instance;
        fabColor01 = c_2.Primary;
        // fabDimen02, 06, 08 and 14 all copy spaceZero, the P0.h_2.k(0f) result, so changing
        // SpacingTokens changes all four.
        fabDimen02 = spacingTokens.getSpaceZero();
        fabDimen03 =  P0.h_2.k(40f);
        fabShape04 = k_2.CornerFull;
        fabColor05 = c_2.OnSurface;
        fabDimen06 = spacingTokens.getSpaceZero();
        // A qualified read of a field not yet assigned compiles and gives null, so each copy line
        // must stay below its source.
        fabColor07 = FabTokens.fabColor05;
        fabDimen08 = spacingTokens.getSpaceZero();
        fabColor09 = c_2.OnPrimary;
        fabDimen10 = spacingTokens.getSpaceXxs();
        // fabColor11, 12, 15, 17, 18, 19 and 21 chain back to fabColor09, so each is
        // c_2.OnPrimary; getFabColor12 returns that value.
        fabColor11 = FabTokens.fabColor09;
        fabColor12 = FabTokens.fabColor11;
        fabTextStyle13 = t_2.LabelLarge;
        fabDimen14 = spacingTokens.getSpaceZero();
        fabColor15 = FabTokens.fabColor12;
        // fabColor16 instead follows 07 back to c_2.OnSurface.
        fabColor16 = FabTokens.fabColor07;
        fabColor17 = FabTokens.fabColor15;
        fabColor18 = FabTokens.fabColor17;
        fabColor19 = FabTokens.fabColor18;
        fabDimen20 =  P0.h_2.k(18f);
        fabColor21 = FabTokens.fabColor19;
    }

    private static final c_2 fabColor01;

    public final c_2 getFabColor01() {
        return this.fabColor01;
    }

    private static final float fabDimen02;

    public final float getFabDimen02() {
        return this.fabDimen02;
    }

    private static final float fabDimen03;

    private static final k_2 fabShape04;

    public final k_2 getFabShape04() {
        return this.fabShape04;
    }

    private static final c_2 fabColor05;

    public final c_2 getFabColor05() {
        return this.fabColor05;
    }

    private static final float fabDimen06;

    public final float getFabDimen06() {
        return this.fabDimen06;
    }

    private static final c_2 fabColor07;

    public final c_2 getFabColor07() {
        return this.fabColor07;
    }

    private static final float fabDimen08;

    public final float getFabDimen08() {
        return this.fabDimen08;
    }

    private static final c_2 fabColor09;

    private static final float fabDimen10;

    public final float getFabDimen10() {
        return this.fabDimen10;
    }

    private static final c_2 fabColor11;

    private static final c_2 fabColor12;

    public final c_2 getFabColor12() {
        return this.fabColor12;
    }

    private static final t_2 fabTextStyle13;

    private static final float fabDimen14;

    public final float getFabDimen14() {
        return this.fabDimen14;
    }

    private static final c_2 fabColor15;

    private static final c_2 fabColor16;

    private static final c_2 fabColor17;

    private static final c_2 fabColor18;

    private static final c_2 fabColor19;

    private static final float fabDimen20;

    public final float getFabDimen20() {
        return this.fabDimen20;
    }

    private static final c_2 fabColor21;
}
