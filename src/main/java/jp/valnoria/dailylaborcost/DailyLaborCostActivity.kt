/*
 * Screen for one store code and batch date, both received as intent extras. onCreate sets the
 * toolbar title from the batch date's latest month and asks the navigator to open a web view for
 * that month. It then watches the view model's delay state to show or hide an update notice in the
 * app bar, and only after that starts the load. Callers open it through Launcher.start.
 */
package jp.valnoria.dailylaborcost

import activitystart.ActivityStartHandler
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.chat.BatchDateDelegate
import app.chat.BatchDelays
import app.collections.ProviderPair
import app.collections.collectInActivity
import app.databinding.MainLayoutBinding
import app.bundle.extra
import javax.inject.Inject
import jp.valnoria.R
import app.batch.BatchDate
import app.deeplink2.Navigator
import app.repository.StoreRepository
import app.ui.BaseActivity
import app.ui.util.lazyBinding
import app.ui.util.showIf
import app.boxing.formatYearMonthDashed
import app.boxing.viewModelFactory
import viewmodel.DailyLaborCostViewModel

class DailyLaborCostActivity : BaseActivity() {

    private val binding: MainLayoutBinding by lazyBinding(R.layout.activity_daily_labor_cost)
    /**
     * This value and batchDate are read from the extras that Launcher.createIntent writes under
     * these keys.
     */
    private val akrCode by extra<String>(EXTRA_AKR_CODE_KEY)

    private val batchDate by extra<BatchDate>(EXTRA_BATCH_DATE)

    @Inject lateinit var schedulerProvider: ProviderPair
    @Inject lateinit var navigationController: Navigator
    @Inject lateinit var batchDateDelegate: BatchDateDelegate
    @Inject lateinit var storeRepository: StoreRepository

    /**
     * The factory lambda reads the injected fields, so viewModel must not be touched before they
     * are set. ViewModelProvider keeps the instance across configuration changes and runs the
     * factory only when none exists yet.
     */
    private val viewModel by lazy(::createViewModel)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setSupportActionBar(binding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setDisplayShowHomeEnabled(true)
            setHomeAsUpIndicator(R.drawable.ic_arrow_back)
            title = getString(R.string.daily_labor_cost_mypage_header_title, batchDate.latestMonth)
        }
        binding.lifecycleOwner = this
        binding.toolbar.setNavigationOnClickListener {
            navBack()
        }
        // This runs on every onCreate, including recreation after a configuration change, so the
        // web view is opened again each time the activity is rebuilt.
        navigationController.openMebView(
            "/dailyLaborCost?month=" + batchDate.latestDate.formatYearMonthDashed(),
            akrCode,
            R.string.daily_labor_cost_mybatis_title,
            extraLogName = "daily_labor_cost"
        )

        // The collector is set up before startLoadDelays is called, so updates produced by the
        // load reach this block.
        collectInActivity(viewModel.state.getUiState()) { state: BatchDelays ->
            val date = state.oesDelayDate
            // The notice text is set only when showIf returns the view, and date!! assumes that
            // happens only when date is non-null. For a delay date of 5 March, getString receives
            // month 3 and day 5.
            binding.appBar.root.showIf(date != null)?.apply {
                text = getString(
                    R.string.shift_list_oes_update_info_format,
                    date!!.monthValue,
                    date.dayOfMonth
                )
            }
        }
        viewModel.state.startLoadDelays()
    }

    private fun navBack() {
        // Routing through the dispatcher lets any registered back callbacks run before the default
        // back action.
        onBackPressedDispatcher.onBackPressed()
    }

    override fun onStart() {
        super.onStart()
        ActivityStartHandler.onStart(this)
    }

    private fun createViewModel() = ViewModelProvider(
        this,
        viewModelFactory(DailyLaborCostViewModel::class.java) {
            DailyLaborCostViewModel(
                schedulerProvider,
                batchDateDelegate,
                storeRepository
            )
        }
    ).get(DailyLaborCostViewModel::class.java)

    /**
     * start is the only public entry point, and createIntent is private, so both extras are always
     * written together.
     */
    companion object Launcher {
        const val EXTRA_AKR_CODE_KEY: String = "EXTRA_AKR_CODE"
        const val EXTRA_BATCH_DATE: String = "EXTRA_BATCH_DATE"

        private fun createIntent(context: Context, akrCode: String, batchDate: BatchDate): Intent = Intent(
            context, DailyLaborCostActivity::class.java
        ).apply {
            putExtra(EXTRA_AKR_CODE_KEY, akrCode)
            putExtra(EXTRA_BATCH_DATE, batchDate)
        }

        fun start(
            context: Context,
            akrCode: String,
            batchDate: BatchDate,
        ) {
            context.startActivity(
                createIntent(
                    context,
                    akrCode,
                    batchDate
                )
            )
        }
    }
}
