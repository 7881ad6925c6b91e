/*
 * Singleton of list item style constants set once by its static block, mixing c_2 colors, k_2
 * shapes, t_2 text styles and sizes. Getters expose part of these values, and heightDimen tracks
 * SpacingTokens.getSpaceSm.
 */
package app.ui.designtokens;

import M.c_2;
import M.k_2;
import M.t_2;

public final class ListItemTokens
{
    public static final ListItemTokens instance;

    private ListItemTokens() {
    }

    static {
        instance = new ListItemTokens();
        SpacingTokens spacingTokens = SpacingTokens.instance;
        primaryColor = c_2.Primary;
        // primaryColorRef, primaryAccentColor and primaryContainerColor each copy an earlier
        // field, so all of them are c_2.Primary and getPrimaryAccentColor returns c_2.Primary.
        // Reordering these lines would make a qualified read of an unassigned field give null.
        primaryColorRef = ListItemTokens.primaryColor;
        primaryAccentColor = ListItemTokens.primaryColorRef;
        labelTextStyle = t_2.LabelLarge;
        primaryContainerColor = ListItemTokens.primaryAccentColor;
        surfaceContainerColor = c_2.SurfaceContainerHigh;
        // Takes spaceSm, the P0.h_2.k(6f) result; SpacingTokens finished initializing when
        // SpacingTokens.instance was read above.
        heightDimen = spacingTokens.getSpaceSm();
        cornerShape = k_2.CornerExtraLarge;
        onSurfaceColor = c_2.OnSurface;
        headlineTextStyle = t_2.HeadlineSmall;
        onSurfaceVariantColor = c_2.OnSurfaceVariant;
        bodyTextStyle = t_2.BodyMedium;
        secondaryColor = c_2.Secondary;
        // Computed directly from 24f, not from SpacingTokens.
        iconPaddingDimen = P0.h_2.k(24f);
    }

    private static final c_2 primaryColor;

    private static final c_2 primaryColorRef;

    public final c_2 getPrimaryAccentColor() {
        return this.primaryAccentColor;
    }

    private static final c_2 primaryAccentColor;

    private static final t_2 labelTextStyle;

    public final t_2 getLabelTextStyle() {
        return this.labelTextStyle;
    }

    private static final c_2 primaryContainerColor;

    private static final c_2 surfaceContainerColor;

    public final c_2 getSurfaceContainerColor() {
        return this.surfaceContainerColor;
    }

    private static final float heightDimen;

    private static final k_2 cornerShape;

    public final k_2 getCornerShape() {
        return this.cornerShape;
    }

    private static final c_2 onSurfaceColor;

    public final c_2 getOnSurfaceColor() {
        return this.onSurfaceColor;
    }

    private static final t_2 headlineTextStyle;

    public final t_2 getHeadlineTextStyle() {
        return this.headlineTextStyle;
    }

    private static final c_2 onSurfaceVariantColor;

    private static final t_2 bodyTextStyle;

    public final t_2 getBodyTextStyle() {
        return this.bodyTextStyle;
    }

    private static final c_2 secondaryColor;

    public final c_2 getSecondaryColor() {
        return this.secondaryColor;
    }

    public final c_2 getOnSurfaceVariantColor() {
        return this.onSurfaceVariantColor;
    }

    private static final float iconPaddingDimen;
}
