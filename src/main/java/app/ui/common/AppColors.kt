/*
 * Holds the colour constants for Compose as ARGB longs, with alpha in the top byte. A few base
 * colours come first, followed by role names for the screens to use.
 */
package app.ui.common

import androidx.compose.ui.graphics.Color

/**
 * Colours of the Compose screens and widgets.
 */
object AppColors {
    /**
     * Every role below that is assigned from one of these base colours shares its value, so a
     * change here reaches primary, linkText, positiveColor, accent and the other aliases together.
     */
    val White = Color(0xFFFFFFFF)
    val Black = Color(0xFF222222)
    val Primary500 = Color(0xFF1E88E5)
    val GreenAlpha40 = Color(0x6643A047)
    val CopyrightText = Color(0xFF999999)

    /**
     * Roles that carry their own literal, such as background, listBackground, screenBackground and
     * descriptionBackground, are independent: editing one leaves the others as they are.
     */
    val primary = Primary500
    val secondary = Color(0xFF43A047)
    val background = Color(0xFFF5F5F5)
    val surface = White
    val onSurface = Black
    val overlay = Color(0x66000000)
    val text = Black
    val textPrimary = Black
    val textSecondary = Color(0xFF757575)
    val divider = Color(0xFFE0E0E0)
    val iconTint = Color(0xFF616161)
    val linkText = Primary500
    val linkRipple = Color(0x331E88E5)
    val positiveColor = Primary500
    val negativeColor = Color(0xFFE53935)
    val buttonContent = Primary500
    val checkBoxHighlight = Primary500
    val choiceBackground = White
    val choiceRipple = Color(0x1F000000)
    val choiceSelectedBackground = Color(0xFFE3F2FD)
    val choiceSelectedRipple = Color(0x331E88E5)
    val circleButtonBackground = Primary500
    val circleButtonContent = White
    val circleButtonRipple = Color(0x33FFFFFF)
    val contentBackground = White
    val descriptionBackground = Color(0xFFF5F5F5)
    val dialogBackground = White
    val itemBackground = White
    val labelBackground = Color(0xFFE3F2FD)
    val labelBorder = Primary500
    val labelText = Primary500
    val listBackground = Color(0xFFF5F5F5)
    val progressIndicator = Primary500
    val progressTrack = Color(0xFFE0E0E0)
    val screenBackground = Color(0xFFF5F5F5)
    val topBarBackground = White
    val topBarTitle = Black

    val accent = Primary500
    val primaryBackground = Primary500
    val onPrimaryBackground = White
    /** Scrims behind the system bars (androidx.activity's default values). */
    val lightScrim = Color(0xE6FFFFFF)
    /**
     * Unlike the base colours, the scrims are not used by any other role here.
     */
    val darkScrim = Color(0x801B1B1B)
}
