/*
 * Shows the yearly report screen on top of BaseMebviewActivity, with its content view built from
 * FragmentHostBinding and no toolbar. The companion extension checks the year and starts the
 * activity; onCreate then copies a read mark from remote config into preferences in a coroutine,
 * while each resume and each close sends a log event.
 */
package jp.valnoria.ui.mebview

import android.app.Activity
import android.os.Bundle
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.collections.AppCoroutineScope
import app.databinding.FragmentHostBinding
import app.deeplink.AdjustDeeplinkHandler
import app.domain.ServiceLocator
import jp.valnoria.domain.interActivity.ActivityAnimation
import jp.valnoria.infrastructure.deepLink.AdjustPageViewScreen
import jp.valnoria.infrastructure.preferences.OneTimeEventPrefs
import jp.valnoria.logging.CommonLogFunction
import jp.valnoria.logging.LogEventNames
import jp.valnoria.logging.mateLog
import kotlinx.coroutines.launch
import logger.Logger
import app.config.RemoteConfig
import remoteconfig.fetchYearlyReportConfig
import app.boxing.nullIfBlank

class YearlyReportActivity : BaseMebviewActivity() {

  companion object {
    fun Activity.launch(year: String?) {
      val animation = ActivityAnimation.createForward()
      // Keeps the year only if it parses as an integer, so "2023" stays "2023", "007" becomes "7",
      // and null or "abc" becomes an empty string.
      val y = year?.toIntOrNull()?.toString() ?: ""
      val params = listOf("year" to y)
      with(BaseMebviewActivity) { startActivity(
        YearlyReportActivity::class.java,
        "yearly_report",
        "/yearlyReport",
        "",
        "",
        2131952061,
        params,
        BaseMebviewActivity.FragmentType.Closable,
        activityAnimation = animation,
      ) }
    }
  }

  val binding by lazy { FragmentHostBinding.inflate(layoutInflater) }

  override fun getContentView(): View = binding.root

  override fun getToolbar(): Toolbar? = null

  /**
   * Logs the close tap before finishing. Returning true marks the back action as handled here.
   */
  override fun canGoBack(): Boolean {
    val eventName = LogEventNames.Tap
    val viewName = logViewName
    val functionCode = CommonLogFunction.CloseButton.code
    mateLog(viewName = viewName, feature = "lookback_close", function = functionCode, event = eventName)
    finish()
    return true
  }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)

    // Runs on AppCoroutineScope rather than the activity's lifecycle, so the fetch can finish
    // after the activity closes.
    AppCoroutineScope.launch {
      try {
        // Store the read mark from the remote yearly report config.
        val remoteConfig = ServiceLocator.koin.get<RemoteConfig>()
        val config = remoteConfig.fetchYearlyReportConfig() ?: return@launch
        // A null or blank read mark leaves the stored preference unchanged.
        config.readMarkValue?.nullIfBlank()?.let { readMarker ->
          OneTimeEventPrefs.yearlyReportReadMark = readMarker
        }
      } catch (e: Throwable) {
        Logger.log(e)
        ServiceLocator.crashRecorder.report(e)
      }
    }
  }

  override fun onResume() {
    super.onResume()
    // Built and sent on every resume, so returning to this screen logs another page view.
    val adjustEvent = AdjustDeeplinkHandler.createPageViewEvent(
        screen = AdjustPageViewScreen.YearlyReport,
        viewName = logViewName,
      )
    mateLogger.sendEvent(adjustEvent)
  }
}
