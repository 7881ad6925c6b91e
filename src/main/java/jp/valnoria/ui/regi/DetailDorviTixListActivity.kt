/*
 * Shows the regi check details for one store and one business date. start() packs three extras,
 * which the delegated fields read back. onCreate sets the toolbar title and subtitle from those
 * extras, attaches the controller's adapter to the list and asks the view model to load. It then
 * hands every non-null uiState emission to the controller. The controller's callbacks come back
 * into the companion's extension functions, which reload, log, or open the deposit or withdrawal
 * modal through the navigator.
 */
package jp.valnoria.ui.regi

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import app.ui.BaseActivity
import app.databinding.ToolbarListBinding2 as ToolbarListBinding
import app.boxing.DateParser
import app.boxing.formatSlashedDate
import app.ui.util.lazyBinding
import app.ui.util.setStateData
import app.bundle.extra
import app.collections.collectInActivity
import javax.inject.Inject
import jp.valnoria.R
import app.deeplink2.Navigator
import dorvitix.ExpectedRegiCashDetail
import viewmodel.DetailRegiCheckViewModel

class DetailDorviTixListActivity : BaseActivity() {

    /**
     * These keys must match the ones start() writes.
     */
    private val akrCode by extra<String>("EXTRA_AKR_CODE")
    private val storeName by extra<String>("EXTRA_STORE_NAME")
    private val businessDate by extra<String>("EXTRA_BUSINESS_DATE")

    private val binding: ToolbarListBinding by lazyBinding(R.layout.activity_detail_regi_check_list)

    /**
     * Lazy, so createViewModel runs on first access in onCreate. viewModelFactory must be set by
     * then, because reading an unset lateinit throws.
     */
    private val viewModel by lazy { createViewModel() }
    /**
     * Built on first use when onCreate attaches its adapter. From then on the controller's
     * callbacks can reach the navigator and the view model.
     */
    private val controller by lazy { createController() }

    @Inject
    lateinit var navigationController: Navigator

    @Inject
    lateinit var viewModelFactory: ViewModelProvider.Factory


    companion object {

        /**
         * businessDate is later parsed with DateParser.parseDashedDate in both setupActionBar and
         * onCreate, so callers must pass it in that form.
         */
        fun start(context: Context, akrCode: String, storeName: String, businessDate: String) {
            Intent(context, DetailDorviTixListActivity::class.java).apply {
                putExtra("EXTRA_AKR_CODE", akrCode)
                putExtra("EXTRA_STORE_NAME", storeName)
                putExtra("EXTRA_BUSINESS_DATE", businessDate)
            }.also { context.startActivity(it) }
        }

        /**
         * The provider uses the activity as owner, so the same view model instance is returned
         * after a configuration change instead of being rebuilt.
         */
        private fun DetailDorviTixListActivity.createViewModel() =
            ViewModelProvider(this, viewModelFactory)[DetailRegiCheckViewModel::class.java]

        /**
         * The lambdas are passed in the controller's constructor order: reload, expand, deposit,
         * withdrawal.
         */
        private fun DetailDorviTixListActivity.createController() = DetailDorviTixListController(
            this,
            { reloadData() },
            { onExpandClick() },
            { onSelectTotalDeposit(it) },
            { onSelectTotalWithdrawal(it) }
        )

        // 再読み込み実行
        private fun DetailDorviTixListActivity.reloadData() {
            viewModel.reload()
        }

        private fun DetailDorviTixListActivity.onExpandClick() {
            // Expanding the expected-cash row only records a log here. The activity keeps no
            // expand state of its own.
            logOpenCollapseEstimatedCash()
        }

        // 入金データ押下
        private fun DetailDorviTixListActivity.onSelectTotalDeposit(expectedRegiCashDetail: ExpectedRegiCashDetail?) {
            // A null detail does nothing, so neither navigation nor logging happens.
            expectedRegiCashDetail?.let {
                navigationController.openRegiCashDetail(
                    it,
                    DorviTixFragment.NavigationType.DEPOSIT,
                    R.id.menuClose
                )
                // The modal log is recorded only after openRegiCashDetail has been called.
                logOpenModalDeposit()
            }
        }

        // 出金データ押下
        private fun DetailDorviTixListActivity.onSelectTotalWithdrawal(expectedRegiCashDetail: ExpectedRegiCashDetail?) {
            // Mirrors the deposit handler but passes WITHDRAWAL, so the same modal opens with the
            // other list.
            expectedRegiCashDetail?.let {
                navigationController.openRegiCashDetail(
                    it,
                    DorviTixFragment.NavigationType.WITHDRAWAL,
                    R.id.menuClose
                )
                logOpenModalWithdrawal()
            }
        }

        // 戻るボタン押下
        private fun DetailDorviTixListActivity.onNavigationClick(view: View) {
            // Routing through the dispatcher lets any registered back callbacks run before the
            // default handling.
            onBackPressedDispatcher.onBackPressed()
        }
    }

    private fun setupActionBar() {
        // If supportActionBar is null, none of these settings are applied. It is non-null only
        // because setSupportActionBar runs first in onCreate.
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowTitleEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back_white)
            title = storeName
            // The subtitle is the business date parsed as dashed and re-formatted with slashes.
            subtitle = DateParser.parseDashedDate(businessDate).formatSlashedDate()
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // This must come before setupActionBar, which reads supportActionBar.
        setSupportActionBar((binding.toolbar))

        setupActionBar()

        // Binding expressions in the layout can then observe lifecycle-aware data.
        binding.lifecycleOwner = this
        val listView = binding.epoxyRecyclerView
        listView.setAdapter(controller.getAdapter())
        // Up to 50 off-screen item views are kept without rebinding when scrolled back.
        listView.setItemViewCacheSize(50)
        // 戻るボタン押下
        binding.toolbar.setNavigationOnClickListener { onNavigationClick(it) }

        // Loading starts before collection begins. The collector then receives whatever state the
        // view model holds.
        viewModel.load(akrCode, DateParser.parseDashedDate(businessDate))

        // 監視処理
        collectInActivity(viewModel.uiState) { state ->
            state ?: return@collectInActivity

            // Null emissions return early above, so the controller keeps its last models until a
            // non-null state arrives.
            controller.setStateData(state)
        }

        // The page view is logged on every onCreate, including after recreation.
        logPageView()
    }
}
