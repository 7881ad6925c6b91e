/*
 * Holds the display visibility flags and a DisplayMode.
 */
package app.settings

data class DisplaySettings(
    val showTotal: Boolean,
    val showRb: Boolean,
    val mode: DisplayMode,
    val showRegi: Boolean,
    val showHandy: Boolean
) {
    /**
     * Always sets mode to Inherit and showHandy to true, and a call with no arguments resolves
     * here.
     */
    constructor(
        showTotal: Boolean = true,
        showRb: Boolean = true,
        showRegi: Boolean = true
    ) : this(
        showTotal = showTotal,
        showRb = showRb,
        mode = DisplayMode.Inherit,
        showRegi = showRegi,
        showHandy = true
    )
}
