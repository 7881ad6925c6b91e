/*
 * Singleton spacing scale filled once at class load from P0.h_2.k with inputs 0f, 1f, 3f, 6f, 8f
 * and 12f. FabTokens and ListItemTokens copy spaceZero, spaceXxs and spaceSm, so editing these
 * inputs changes their sizes too.
 */
package app.ui.designtokens;

public final class SpacingTokens
{
    public static final SpacingTokens instance;

    private SpacingTokens() {
    }

    static {
        instance = new SpacingTokens();
        spaceZero =  P0.h_2.k(0f);
        spaceXxs =  P0.h_2.k(1f);
        spaceXs =  P0.h_2.k(3f);
        spaceSm =  P0.h_2.k(6f);
        spaceMd =  P0.h_2.k(8f);
        spaceLg =  P0.h_2.k(12f);
    }

    private static final float spaceZero;

    public final float getSpaceZero() {
        return this.spaceZero;
    }

    private static final float spaceXxs;

    public final float getSpaceXxs() {
        return this.spaceXxs;
    }

    private static final float spaceXs;

    public final float getSpaceXs() {
        return this.spaceXs;
    }

    private static final float spaceSm;

    public final float getSpaceSm() {
        return this.spaceSm;
    }

    private static final float spaceMd;

    private static final float spaceLg;
}
