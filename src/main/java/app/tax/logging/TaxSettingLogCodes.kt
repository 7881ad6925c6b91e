package app.tax.logging

/** Page codes of the tax display setting logs (lower-case names). */
internal enum class LogPage(val code: String) {
  TAX_SETTING("tax_setting"),
  TAX_SETTING_INCLUDING_ALERT_DIALOG("tax_setting_including_alert_dialog"),
  TAX_SETTING_EXCLUDING_ALERT_DIALOG("tax_setting_excluding_alert_dialog"),
}

/** Areas of the tax display setting screen that taps are logged for. */
internal enum class TapArea(val code: String) {
  NAVIGATION_TOP("navigation_top"),
  ALERT("alert"),
  TAX_SELECT("tax_select"),
}

/** Buttons of the tax display setting screen that taps are logged for. */
internal enum class TapButton(val code: String) {
  CLOSE("close"),
  BACK("back"),
  SUBMIT("submit"),
  SAVE("save"),
  TAX_INCLUDING("tax_including"),
  TAX_EXCLUDING("tax_excluding"),
}
