/*
 * Shows a toolbar screen titled from the launch extras, where both the navigation icon and the
 * close indicator trigger back handling. On creation it asks the navigator to open the karte
 * content for the requested type and code. On every start it logs a cross-sell page view for that
 * type.
 */
package jp.valnoria.ui.karte

import android.os.Bundle
import app.R
import app.bundle.extra
import app.databinding.ToolbarContainerBinding
import app.deeplink2.Navigator
import app.ui.BaseActivity
import app.ui.util.lazyBinding
import javax.inject.Inject

class KarteWebviewActivity : BaseActivity() {

  private val binding by lazyBinding<ToolbarContainerBinding>(R.layout.activity_karte_webview)
  private val karteType by extra<KarteType>("EXTRA_KARTE_TYPE")
  private val akrCode by extra<String>("EXTRA_AKR_CODE")
  private val title by extra<String>("EXTRA_TITLE")
  @Inject lateinit var navigationController: Navigator

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    binding.lifecycleOwner = this
    binding.toolbar.setNavigationOnClickListener {
      onBackPressedDispatcher.onBackPressed()
    }
    setSupportActionBar(binding.toolbar)
    supportActionBar?.run {
      setDisplayHomeAsUpEnabled(true)
      setDisplayShowHomeEnabled(true)
      setHomeAsUpIndicator(R.drawable.ic_close_32)
      title = this@KarteWebviewActivity.title
    }
    // The navigator receives the fragment's enum, so the activity's type is converted through the
    // mapping below first.
    navigationController.openKarte(karteType.toFragmentType(), akrCode)
  }

  override fun onStart() {
    super.onStart()
    // This runs on each start, so coming back to the screen logs the page view again.
    sendCrossSellEvent(karteType)
  }

  /**
   * The mapping is one-to-one by name; the fragment enum's ABT_CATALOG has no activity
   * counterpart.
   */
  private fun KarteType.toFragmentType() = when (this) {
    KarteType.REGI -> KarteWebviewFragment.KarteType.REGI
    KarteType.SHIFT -> KarteWebviewFragment.KarteType.SHIFT
    KarteType.ORDER -> KarteWebviewFragment.KarteType.ORDER
    KarteType.RB -> KarteWebviewFragment.KarteType.RB
  }

  enum class KarteType(private val code: String) {
    REGI("regi"),
    SHIFT("shift"),
    ORDER("order"),
    RB("rb");
  }

  companion object
}
