/*
 * Reads the theme's light status bar and light navigation bar attributes and applies them to the
 * decor view's insets controller, setting or clearing both appearance flags in a single call.
 */
package app.statusbar

import android.content.res.Resources
import android.util.TypedValue
import android.view.View
import android.view.WindowInsetsController

object SystemBarStyler {
  @JvmStatic
  fun setLightSystemBars(
    theme: Resources.Theme,
    decor: View,
  ) {
    setLightSystemBarsWithValue(theme, decor)
  }

  @JvmStatic
  fun setLightSystemBarsWithValue(
    theme: Resources.Theme,
    decor: View,
    tv: TypedValue = TypedValue(),
  ) {
    var flags = 0
    if (theme.resolveAttribute(
        android.R.attr.windowLightStatusBar,
        tv,
        true,
      ) && tv.data != 0
    ) {
      flags = flags or WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS
    }

    if (theme.resolveAttribute(
        android.R.attr.windowLightNavigationBar,
        tv,
        true,
      ) && tv.data != 0
    ) {
      flags = flags or WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS
    }

    // The mask covers both flags, so a flag the theme leaves false or unresolved is cleared rather
    // than left as before.
    val mask =
      WindowInsetsController.APPEARANCE_LIGHT_STATUS_BARS or
        WindowInsetsController.APPEARANCE_LIGHT_NAVIGATION_BARS

    decor.windowInsetsController!!.setSystemBarsAppearance(flags, mask)
  }
}
