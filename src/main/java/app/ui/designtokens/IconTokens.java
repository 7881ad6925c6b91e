/*
 * Singleton of icon style constants filled once by the static block: a P0.h_2.k(24f) size exposed
 * through getIconDimen, a P0.h_2.k(40f) container size, a k_2.CornerFull shape and two color
 * chains.
 */
package app.ui.designtokens;

import M.c_2;
import M.k_2;

public final class IconTokens
{
    public static final IconTokens instance;

    private IconTokens() {
    }

    static {
        instance = new IconTokens();
        iconColor = c_2.OnSurface;
        iconDimen =  P0.h_2.k(24f);
        iconPrimaryColor = c_2.Primary;
        // iconSelectedColor, iconActiveColor and iconFocusedColor each copy the previous line, so
        // all three end at c_2.Primary. These lines must keep their order, because a qualified
        // read of an unassigned field gives null.
        iconSelectedColor = IconTokens.iconPrimaryColor;
        iconActiveColor = IconTokens.iconSelectedColor;
        iconFocusedColor = IconTokens.iconActiveColor;
        iconShape = k_2.CornerFull;
        iconContainerDimen =  P0.h_2.k(40f);
        iconVariantColor = c_2.OnSurfaceVariant;
        // The hover, pressed and focused variant colors chain the same way to
        // c_2.OnSurfaceVariant.
        iconVariantHoverColor = IconTokens.iconVariantColor;
        iconVariantPressedColor = IconTokens.iconVariantHoverColor;
        iconVariantFocusedColor = IconTokens.iconVariantPressedColor;
    }

    private static final c_2 iconColor;

    private static final float iconDimen;

    public final float getIconDimen() {
        return this.iconDimen;
    }

    private static final c_2 iconPrimaryColor;

    private static final c_2 iconSelectedColor;

    private static final c_2 iconActiveColor;

    private static final c_2 iconFocusedColor;

    private static final k_2 iconShape;

    private static final float iconContainerDimen;

    private static final c_2 iconVariantColor;

    private static final c_2 iconVariantHoverColor;

    private static final c_2 iconVariantPressedColor;

    private static final c_2 iconVariantFocusedColor;
}
