/*
 * Sends page-view and tap events for the tax display setting screen through the activity's
 * mateLogger, turning page, area and button enums into their code strings. Public extensions on
 * TaxDisplaySettingActivity fix the page, area and button for each action, and two private senders
 * build the events.
 */
package app.tax.logging

import app.ui.BaseActivity
import jp.valnoria.logging.MatePageViewEvent
import jp.valnoria.logging.MateTapEvent
import jp.valnoria.ui.taxDisplaySetting.TaxDisplaySettingActivity

private fun logPageView(
  activity: BaseActivity,
  page: LogPage,
) {
  activity.mateLogger
    .sendEvent(
      MatePageViewEvent(
        viewName = page.code,
      ),
    )
}

fun TaxDisplaySettingActivity.logTaxSettingPageView() = logPageView(this, LogPage.TAX_SETTING)

fun TaxDisplaySettingActivity.logAlertDialogPageView(
  isTaxIncluded: Boolean,
) = logPageView(this, selectAlertDialogPage(isTaxIncluded))

private fun logTap(
  activity: BaseActivity,
  page: LogPage,
  area: TapArea,
  button: TapButton,
) {
  activity.mateLogger
    .sendEvent(
      MateTapEvent(
        viewName = page.code,
        feature = area.code,
        function = button.code,
      ),
    )
}

fun TaxDisplaySettingActivity.logCloseTap() =
  logTap(this, LogPage.TAX_SETTING, TapArea.NAVIGATION_TOP, TapButton.CLOSE)

fun TaxDisplaySettingActivity.logBackTap(
  isTaxIncluded: Boolean,
) = logTap(this, selectAlertDialogPage(isTaxIncluded), TapArea.ALERT, TapButton.BACK)

fun TaxDisplaySettingActivity.logSubmitTap(
  isTaxIncluded: Boolean,
) = logTap(this, selectAlertDialogPage(isTaxIncluded), TapArea.ALERT, TapButton.SUBMIT)

fun TaxDisplaySettingActivity.logSaveTap() =
  logTap(this, LogPage.TAX_SETTING, TapArea.NAVIGATION_TOP, TapButton.SAVE)

/**
 * The logged button follows the option tapped: true logs TAX_INCLUDING, false logs TAX_EXCLUDING.
 */
fun TaxDisplaySettingActivity.logTaxSelectTap(
  isTaxIncluded: Boolean,
) = logTap(
  this,
  LogPage.TAX_SETTING,
  TapArea.TAX_SELECT,
  if (isTaxIncluded) TapButton.TAX_INCLUDING else TapButton.TAX_EXCLUDING,
)

/**
 * The alert page depends on the tax mode, so the same dialog logs under two page codes; e.g.
 * logBackTap(false) sends the EXCLUDING alert page with area ALERT and button BACK.
 */
private fun selectAlertDialogPage(isTaxIncluded: Boolean): LogPage = if (isTaxIncluded) {
  LogPage.TAX_SETTING_INCLUDING_ALERT_DIALOG
} else {
  LogPage.TAX_SETTING_EXCLUDING_ALERT_DIALOG
}
