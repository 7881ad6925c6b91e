/*
 * Shows the assigned stores as a selectable list and returns the choice to the caller through the
 * activity result. createIntent passes in the currently selected code, and the controller marks
 * that row, or the "all" row when the code is empty. The view model's state feeds the controller.
 * A reload is requested once in onCreate and again from the error row. Choosing a store or "all"
 * sets RESULT_OK and finishes.
 */
package jp.valnoria.ui.regi

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import androidx.lifecycle.get
import app.ui.BaseActivity
import app.databinding.RecyclerToolbarBinding3
import app.bundle.extra as intentExtraOrDefault
import javax.inject.Inject
import jp.valnoria.R
import jp.valnoria.domain.model.Store
import app.deeplink2.Navigator
import app.ui.util.lazyBinding as dataBinding
import app.ui.util.setStateData
import viewmodel.AssignedStoresViewModel

/**
 * 店舗を選択させるための画面
 */
class DorviTixStoreListActivity : BaseActivity() {

  @Inject
  lateinit var navigator: Navigator

  @Inject
  lateinit var viewModelFactory: ViewModelProvider.Factory

  private val binding: RecyclerToolbarBinding3 by dataBinding(R.layout.activity_regi_check_store_list)

  /**
   * Falls back to an empty string when no value is found, which the controller treats as "all"
   * being selected.
   */
  private val akrCode by intentExtraOrDefault<String>(EXTRA_AKR_CODE, "")

  private val controller by lazy { createController() }
  private val viewModel by lazy { createViewModel() }

  override fun onCreate(savedInstanceState: Bundle?) {
    super.onCreate(savedInstanceState)
    setSupportActionBar(binding.toolbar)
    supportActionBar?.apply {
      setDisplayHomeAsUpEnabled(true)
      setDisplayShowTitleEnabled(true)
      setTitle(getString(R.string.all))
      setHomeAsUpIndicator(R.drawable.ic_arrow_back_black_24dp)
    }
    binding.toolbar.setNavigationOnClickListener { onBackPressedDispatcher.onBackPressed() }

    binding.recyclerView.adapter = controller.adapter

    // Null states are skipped. Each non-null state is pushed to the controller through
    // setStateData.
    viewModel.state().observe(this) { it?.let(controller::setStateData) }

    viewModel.reloadCurrentTab()
    logStoreListView()
  }

  private fun createViewModel(): AssignedStoresViewModel {
    return ViewModelProvider(this, viewModelFactory).get()
  }

  private fun createController(): DorviTixStoreListController {
    return DorviTixStoreListController(
      context = this,
      selectedAkrCode = akrCode,
      onClickItem = this::onStoreSelected,
      onClickAll = this::onAllSelected,
      onClickReloadButton = this::onReloadRequested
    )
  }

  /**
   * The result intent carries the chosen code and name under these literal keys, so the receiver
   * has to read the same keys.
   */
  private fun onStoreSelected(store: Store) {
    val intent = Intent(this, DorviTixFragment::class.java)
    intent.putExtra("EXTRA_SELECTED_AKR_CODE", store.akrCode)
    intent.putExtra("EXTRA_SELECTED_STORE_NAME", store.storeName)
    setResult(Activity.RESULT_OK, intent)
    logSelectStore()
    finish()
  }

  /**
   * An intent with no extras signals that all stores were chosen. Both selection paths log the
   * choice before finishing.
   */
  private fun onAllSelected() {
    setResult(Activity.RESULT_OK, Intent(this, DorviTixFragment::class.java))
    logSelectStore()
    finish()
  }

  private fun onReloadRequested() {
    viewModel.reloadCurrentTab()
  }

  companion object {
    private const val EXTRA_AKR_CODE = "EXTRA_AKR_CODE"

    fun createIntent(context: Context, akrCode: String?): Intent {
      val intent = Intent(context, DorviTixStoreListActivity::class.java)
      intent.putExtra(EXTRA_AKR_CODE, akrCode)
      return intent
    }
  }
}
