/*
 * Singleton of button style constants: a static block fills every private static field once at
 * class load, with colors taken from c_2 constants and sizes from P0.h_2.k, and a few getters
 * expose selected values. Many color fields copy an earlier field instead of naming a constant.
 * Each chain therefore resolves to one of c_2.Primary, OnPrimary, OnSurface, OnSurfaceVariant,
 * Surface, Error or OnError.
 */
package app.ui.designtokens;

import M.c_2;
import M.k_2;

public final class ButtonTokens
{
    public static final ButtonTokens instance;

    private ButtonTokens() {
    }

    static {
        instance = new ButtonTokens();
        // Every float dimension comes from P0.h_2.k: 18f here and for 03 and 04, 0f for 07 through
        // 30, 40f for 32, and 2f for 34 onward.
        buttonDimen01 =  P0.h_2.k(18f);
        // buttonStroke02 is the only D.f_2 field, built by passing a P0.h_2.k(2f) result to
        // D.g_2.c.
        buttonStroke02 = D.g_2.c(P0.h_2.k(2f));
        buttonDimen03 =  P0.h_2.k(18f);
        buttonDimen04 =  P0.h_2.k(18f);
        buttonColor05 = c_2.Primary;
        buttonColor06 = c_2.OnSurface;
        buttonDimen07 =  P0.h_2.k(0f);
        buttonColor08 = c_2.Surface;
        buttonColor09 = c_2.Error;
        // Aliases are read by qualified name, which Java compiles even before the target is
        // assigned and then yields null. Each source line must therefore stay above the line that
        // copies it; here buttonColor10 reads buttonColor09, set one line earlier.
        buttonColor10 = ButtonTokens.buttonColor09;
        buttonColor11 = c_2.OnError;
        buttonDimen12 =  P0.h_2.k(0f);
        // buttonColor13 resolves to c_2.Error via 10 and 09; buttonColor14, 16 and 18 resolve
        // through 11 to c_2.OnError, and 17 follows 13 to Error.
        buttonColor13 = ButtonTokens.buttonColor10;
        buttonColor14 = ButtonTokens.buttonColor11;
        buttonDimen15 =  P0.h_2.k(0f);
        buttonColor16 = ButtonTokens.buttonColor14;
        buttonColor17 = ButtonTokens.buttonColor13;
        buttonColor18 = ButtonTokens.buttonColor16;
        buttonDimen19 =  P0.h_2.k(0f);
        // Here the Primary and OnPrimary chains start: 20, 23 and 28 end at c_2.Primary, while 21,
        // 24, 26 and 29 end at c_2.OnPrimary, which getButtonColor26 returns.
        buttonColor20 = ButtonTokens.buttonColor05;
        buttonColor21 = c_2.OnPrimary;
        buttonDimen22 =  P0.h_2.k(0f);
        buttonColor23 = ButtonTokens.buttonColor20;
        buttonColor24 = ButtonTokens.buttonColor21;
        buttonDimen25 =  P0.h_2.k(0f);
        buttonColor26 = ButtonTokens.buttonColor24;
        buttonDimen27 =  P0.h_2.k(0f);
        buttonColor28 = ButtonTokens.buttonColor23;
        buttonColor29 = ButtonTokens.buttonColor26;
        buttonDimen30 =  P0.h_2.k(0f);
        buttonShape31 = k_2.CornerFull;
        buttonDimen32 =  P0.h_2.k(40f);
        buttonColor33 = ButtonTokens.buttonColor06;
        buttonDimen34 =  P0.h_2.k(2f);
        // buttonColor35 follows 17 and 13 back to c_2.Error, and 37, 39 and 40 copy that chain.
        buttonColor35 = ButtonTokens.buttonColor17;
        buttonDimen36 =  P0.h_2.k(2f);
        buttonColor37 = ButtonTokens.buttonColor35;
        buttonDimen38 =  P0.h_2.k(2f);
        buttonColor39 = ButtonTokens.buttonColor37;
        buttonColor40 = ButtonTokens.buttonColor39;
        buttonDimen41 =  P0.h_2.k(2f);
        // buttonColor42, 44 and 48 trace through 33 and 06 to c_2.OnSurface.
        buttonColor42 = ButtonTokens.buttonColor33;
        buttonDimen43 =  P0.h_2.k(2f);
        buttonColor44 = ButtonTokens.buttonColor42;
        buttonDimen45 =  P0.h_2.k(2f);
        buttonColor46 = c_2.OnSurfaceVariant;
        buttonDimen47 =  P0.h_2.k(2f);
        buttonColor48 = ButtonTokens.buttonColor44;
        buttonDimen49 =  P0.h_2.k(2f);
    }

    private static final float buttonDimen01;

    /**
     * Returns the value computed from 40f in the static block.
     */
    public final float getButtonDimen32() {
        return this.buttonDimen32;
    }

    private static final c_2 buttonColor05;

    public final c_2 getButtonColor05() {
        return this.buttonColor05;
    }

    private static final c_2 buttonColor06;

    public final c_2 getButtonColor06() {
        return this.buttonColor06;
    }

    private static final c_2 buttonColor26;

    public final c_2 getButtonColor26() {
        return this.buttonColor26;
    }

    private static final c_2 buttonColor33;

    /**
     * Returns c_2.OnSurface, copied from buttonColor06.
     */
    public final c_2 getButtonColor33() {
        return this.buttonColor33;
    }

    private static final c_2 buttonColor46;

    /**
     * The only field set from c_2.OnSurfaceVariant.
     */
    public final c_2 getButtonColor46() {
        return this.buttonColor46;
    }

    private static final D.f_2 buttonStroke02;

    private static final float buttonDimen03;

    private static final float buttonDimen04;

    private static final float buttonDimen07;

    private static final c_2 buttonColor08;

    private static final c_2 buttonColor09;

    private static final c_2 buttonColor10;

    private static final c_2 buttonColor11;

    private static final float buttonDimen12;

    private static final c_2 buttonColor13;

    private static final c_2 buttonColor14;

    private static final float buttonDimen15;

    private static final c_2 buttonColor16;

    private static final c_2 buttonColor17;

    private static final c_2 buttonColor18;

    private static final float buttonDimen19;

    private static final c_2 buttonColor20;

    private static final c_2 buttonColor21;

    private static final float buttonDimen22;

    private static final c_2 buttonColor23;

    private static final c_2 buttonColor24;

    private static final float buttonDimen25;

    private static final float buttonDimen27;

    private static final c_2 buttonColor28;

    private static final c_2 buttonColor29;

    private static final float buttonDimen30;

    private static final k_2 buttonShape31;

    private static final float buttonDimen32;

    private static final float buttonDimen34;

    private static final c_2 buttonColor35;

    private static final float buttonDimen36;

    private static final c_2 buttonColor37;

    private static final float buttonDimen38;

    private static final c_2 buttonColor39;

    private static final c_2 buttonColor40;

    private static final float buttonDimen41;

    private static final c_2 buttonColor42;

    private static final float buttonDimen43;

    private static final c_2 buttonColor44;

    private static final float buttonDimen45;

    private static final float buttonDimen47;

    private static final c_2 buttonColor48;

    private static final float buttonDimen49;
}
