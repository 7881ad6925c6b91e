/*
 * Singleton of long motion values. Each is captured once at class load by a call on i_2.a and then
 * returned unchanged by its getter, so reading a getter never calls i_2.a again. Some fields share
 * the same source method, and motionToken43 copies motionToken26 instead of calling i_2.a itself.
 */
package app.ui.designtokens;

import M.i_2;

public final class MotionTokens
{
    public static final MotionTokens instance;

    private MotionTokens() {
    }

    static {
        instance = new MotionTokens();
        // Each assignment makes its own call, so fields sharing a method hold whatever each
        // separate call returned, and the order of these lines fixes the order of the calls.
        motionToken01 =  i_2.a.o();
        motionToken02 =  i_2.a.c();
        motionToken03 =  i_2.a.d();
        motionToken04 =  i_2.a.m();
        motionToken05 =  i_2.a.x();
        motionToken06 =  i_2.a.h();
        motionToken07 =  i_2.a.f();
        motionToken08 =  i_2.a.b();
        motionToken09 =  i_2.a.a();
        motionToken10 =  i_2.a.u();
        motionToken11 =  i_2.a.t();
        motionToken12 =  i_2.a.t();
        motionToken13 =  i_2.a.v();
        motionToken14 =  i_2.a.A();
        motionToken15 =  i_2.a.z();
        motionToken16 =  i_2.a.z();
        motionToken17 =  i_2.a.B();
        motionToken18 =  i_2.a.f();
        motionToken19 =  i_2.a.p();
        motionToken20 =  i_2.a.G();
        motionToken21 =  i_2.a.F();
        motionToken22 =  i_2.a.F();
        motionToken23 =  i_2.a.H();
        motionToken24 =  i_2.a.q();
        motionToken25 =  i_2.a.r();
        motionToken26 =  i_2.a.w();
        motionToken27 =  i_2.a.y();
        motionToken28 =  i_2.a.y();
        motionToken29 =  i_2.a.x();
        motionToken30 =  i_2.a.e();
        motionToken31 =  i_2.a.C();
        motionToken32 =  i_2.a.E();
        motionToken33 =  i_2.a.E();
        motionToken34 =  i_2.a.D();
        motionToken35 =  i_2.a.o();
        motionToken36 =  i_2.a.o();
        motionToken37 =  i_2.a.l();
        motionToken38 =  i_2.a.k();
        motionToken39 =  i_2.a.j();
        motionToken40 =  i_2.a.n();
        motionToken41 =  i_2.a.g();
        motionToken42 =  i_2.a.i();
        // Reuses the i_2.a.w() result already stored in motionToken26. A qualified read like this
        // compiles even before assignment and would then give 0L, so this line must stay below
        // motionToken26's.
        motionToken43 = MotionTokens.motionToken26;
        motionToken44 =  i_2.a.s();
        motionToken45 =  i_2.a.I();
        motionToken46 =  i_2.a.K();
        motionToken47 =  i_2.a.K();
        motionToken48 =  i_2.a.J();
    }

    private static final long motionToken01;

    /**
     * Returns the i_2.a.o() result captured at class load.
     */
    public final long getMotionToken01() {
        return this.motionToken01;
    }

    private static final long motionToken02;

    public final long getMotionToken02() {
        return this.motionToken02;
    }

    private static final long motionToken03;

    public final long getMotionToken03() {
        return this.motionToken03;
    }

    private static final long motionToken04;

    public final long getMotionToken04() {
        return this.motionToken04;
    }

    private static final long motionToken05;

    /**
     * Set from i_2.a.x(), which is called again for motionToken29.
     */
    public final long getMotionToken05() {
        return this.motionToken05;
    }

    private static final long motionToken06;

    public final long getMotionToken06() {
        return this.motionToken06;
    }

    private static final long motionToken07;

    public final long getMotionToken07() {
        return this.motionToken07;
    }

    private static final long motionToken08;

    public final long getMotionToken08() {
        return this.motionToken08;
    }

    private static final long motionToken09;

    public final long getMotionToken09() {
        return this.motionToken09;
    }

    private static final long motionToken10;

    public final long getMotionToken10() {
        return this.motionToken10;
    }

    private static final long motionToken11;

    /**
     * Set from i_2.a.t(), which motionToken12 also calls separately.
     */
    public final long getMotionToken11() {
        return this.motionToken11;
    }

    private static final long motionToken14;

    public final long getMotionToken14() {
        return this.motionToken14;
    }

    private static final long motionToken15;

    /**
     * Set from i_2.a.z(), the method motionToken16 also calls.
     */
    public final long getMotionToken15() {
        return this.motionToken15;
    }

    private static final long motionToken18;

    /**
     * Shares its source method i_2.a.f() with motionToken07.
     */
    public final long getMotionToken18() {
        return this.motionToken18;
    }

    private static final long motionToken19;

    public final long getMotionToken19() {
        return this.motionToken19;
    }

    private static final long motionToken20;

    public final long getMotionToken20() {
        return this.motionToken20;
    }

    private static final long motionToken21;

    /**
     * Set from i_2.a.F(), also called for motionToken22.
     */
    public final long getMotionToken21() {
        return this.motionToken21;
    }

    private static final long motionToken24;

    public final long getMotionToken24() {
        return this.motionToken24;
    }

    private static final long motionToken25;

    public final long getMotionToken25() {
        return this.motionToken25;
    }

    private static final long motionToken26;

    /**
     * Returns the i_2.a.w() result, the same long that motionToken43 holds.
     */
    public final long getMotionToken26() {
        return this.motionToken26;
    }

    private static final long motionToken27;

    /**
     * Set from i_2.a.y(), also called for motionToken28.
     */
    public final long getMotionToken27() {
        return this.motionToken27;
    }

    private static final long motionToken30;

    public final long getMotionToken30() {
        return this.motionToken30;
    }

    private static final long motionToken31;

    public final long getMotionToken31() {
        return this.motionToken31;
    }

    private static final long motionToken32;

    /**
     * Set from i_2.a.E(), also called for motionToken33.
     */
    public final long getMotionToken32() {
        return this.motionToken32;
    }

    private static final long motionToken35;

    /**
     * Set from its own i_2.a.o() call, separate from the calls behind motionToken01 and
     * motionToken36.
     */
    public final long getMotionToken35() {
        return this.motionToken35;
    }

    private static final long motionToken36;

    public final long getMotionToken36() {
        return this.motionToken36;
    }

    private static final long motionToken37;

    public final long getMotionToken37() {
        return this.motionToken37;
    }

    private static final long motionToken38;

    public final long getMotionToken38() {
        return this.motionToken38;
    }

    private static final long motionToken39;

    public final long getMotionToken39() {
        return this.motionToken39;
    }

    private static final long motionToken40;

    public final long getMotionToken40() {
        return this.motionToken40;
    }

    private static final long motionToken41;

    public final long getMotionToken41() {
        return this.motionToken41;
    }

    private static final long motionToken42;

    public final long getMotionToken42() {
        return this.motionToken42;
    }

    private static final long motionToken44;

    public final long getMotionToken44() {
        return this.motionToken44;
    }

    private static final long motionToken45;

    public final long getMotionToken45() {
        return this.motionToken45;
    }

    private static final long motionToken46;

    /**
     * Returns the first of two i_2.a.K() results; motionToken47 holds the second.
     */
    public final long getMotionToken46() {
        return this.motionToken46;
    }

    private static final long motionToken12;

    private static final long motionToken13;

    private static final long motionToken16;

    private static final long motionToken17;

    private static final long motionToken22;

    private static final long motionToken23;

    private static final long motionToken28;

    private static final long motionToken29;

    private static final long motionToken33;

    private static final long motionToken34;

    /**
     * Holds the same long as motionToken26, copied in the static block.
     */
    private static final long motionToken43;

    private static final long motionToken47;

    private static final long motionToken48;
}
