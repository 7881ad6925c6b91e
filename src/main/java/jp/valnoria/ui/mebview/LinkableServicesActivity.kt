/*
 * Hosts a web-style "/productIdeaList" page under the "connected_services" name, using an
 * alertable fragment and a toolbar. Closing it logs a navigation tap, and each resume logs a page
 * view.
 */
package jp.valnoria.ui.mebview

import android.app.Activity
import android.view.View
import androidx.appcompat.widget.Toolbar
import app.databinding.ToolbarLayoutBinding
import jp.valnoria.R
import jp.valnoria.domain.interActivity.ActivityAnimation
import jp.valnoria.logging.CommonLogFeature
import jp.valnoria.logging.CommonLogFunction
import jp.valnoria.logging.LogEventNames
import jp.valnoria.logging.mateLog

class LinkableServicesActivity : BaseMebviewActivity() {

  companion object {
    /**
     * Opens this screen through BaseMebviewActivity.startActivity with a backward animation; the
     * log title comes from a string resource.
     */
    fun Activity.launch() {
      with(BaseMebviewActivity) { startActivity(
        LinkableServicesActivity::class.java,
        "connected_services",
        "/productIdeaList",
        "",
        getString(R.string.log_mebService_productIdeaList),
        2131952061,
        fragmentType = BaseMebviewActivity.FragmentType.Alertable,
        activityAnimation = ActivityAnimation.backward,
      ) }
    }
  }

  private val binding by lazy { ToolbarLayoutBinding.inflate(layoutInflater) }

  override fun getContentView(): View = binding.root

  override fun getToolbar(): Toolbar = binding.toolbar

  /**
   * Handles back by logging a close tap on the top navigation and finishing, and returns true to
   * report the back action as consumed.
   */
  override fun canGoBack(): Boolean {
    mateLog(
      viewName = logViewName,
      feature = CommonLogFeature.NavigationTop.code,
      function = CommonLogFunction.Close.code,
      event = LogEventNames.Tap
    )
    finish()
    return true
  }

  override fun onResume() {
    super.onResume()
    mateLog(viewName = logViewName, event = LogEventNames.PageView)
  }
}
