/*
 * Shows the details of one transfer, passed in as a TransferParcel extra under the "transferInfo"
 * key. The parcel feeds a view model built with the injected repositories, and every non-null
 * result the view model emits is handed to a controller whose adapter drives the recycler in the
 * inflated toolbar layout. Loading starts in onCreate only when the view model holds no result
 * yet. A page view is logged on every start, and back navigation logs a tap before finishing with
 * the close transition.
 */
package jp.valnoria.ui.transferdetail

import android.app.Activity
import android.content.Intent
import android.os.Build
import android.os.Bundle
import androidx.lifecycle.ViewModelProvider
import app.ui.BaseActivity
import app.collections.ProviderPair
import app.collections.collectInActivity
import app.databinding.RecyclerToolbarBinding5 as RecyclerToolbarBinding
import app.ui.common.setContentViewWithInsets
import javax.inject.Inject
import jp.valnoria.R
import jp.valnoria.domain.interActivity.ActivityAnimation
import jp.valnoria.domain.model.payment.TransferParcel
import app.repository.PaymentRepository
import app.repository.StoreRepository
import transfer.TransferDetailViewModel
import app.boxing.viewModelFactory

class TransferDetailActivity: BaseActivity() {
    /**
     * Resolved on first access; it throws IllegalStateException when there are no extras or the
     * key is absent. API 33 and newer use the typed getParcelable overload.
     */
    private val transferInfo: TransferParcel by lazy {
        val extras = intent?.extras
        val info: TransferParcel? = if (extras != null) {
            if (Build.VERSION.SDK_INT >= 33) {
                extras.getParcelable("transferInfo", TransferParcel::class.java)
            } else {
                @Suppress("DEPRECATION")
                extras.getParcelable<TransferParcel>("transferInfo")
            }
        } else {
            null
        }
        info ?: error("missing transferInfo.")
    }
    /**
     * ViewModelProvider hands back the retained instance across configuration changes, so the
     * factory runs only once. The factory reads the lateinit repositories, so this must not be
     * touched before they are assigned.
     */
    private val viewModel: TransferDetailViewModel by lazy {
        ViewModelProvider(
            this,
            viewModelFactory(TransferDetailViewModel::class.java) {
                TransferDetailViewModel(
                    paymentRepository,
                    storeRepository,
                    schedulerProvider,
                    transferInfo
                )
            }
        )[TransferDetailViewModel::class.java]
    }
    private val binding: RecyclerToolbarBinding by lazy {
        RecyclerToolbarBinding.inflate(layoutInflater)
    }
    private val controller by lazy {
        // The lambda lets the controller trigger a new load, for example as a retry.
        TransferDetailController(this, mateLogger) {
            viewModel.load()
        }
    }

    @Inject
    lateinit var paymentRepository: PaymentRepository

    @Inject
    lateinit var storeRepository: StoreRepository

    @Inject
    lateinit var schedulerProvider: ProviderPair

    override fun finish() {
        super.finish()
        animation.applyCloseTransition(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        animation.applyActivityTransition(this)

        addBackCallback {
            closeScreen()
        }

        setContentViewWithInsets(binding.root)

        // ------------- Main recycler -------------------
        binding.toolbar.apply {
            setSupportActionBar(this)
            supportActionBar?.let { ab ->
                ab.setDisplayHomeAsUpEnabled(true)
                ab.setHomeAsUpIndicator(R.drawable.ic_chevron_left_fixedsize_24dp)
                ab.title = getString(R.string.ticket_list_title)
            }
            setNavigationOnClickListener{
                removeBackCallbacks()
            }
        }

        binding.recyclerView.adapter = controller.adapter

        collectInActivity(viewModel.result) {
            // Null results are skipped, so the controller only ever gets loaded data.
            it?.let {
                controller.setData(it)
            }
        }

        // load once if there is no result yet
        if (viewModel.result.value == null) {
            viewModel.load()
        }
    }

    override fun onStart() {
        // onStart runs on every return to the foreground, so each return sends another page view.
        super.onStart()
        TransferDetailLogger.sendPageView(
            mateLogger,
            transferInfo.productCode
        )
    }

    private fun closeScreen() {
        TransferDetailLogger.sendNavigationTap(mateLogger, transferInfo.productCode)
        finish()
    }

    companion object{
        /**
         * A single companion instance drives the open, activity and close transitions, keeping
         * them consistent.
         */
        private val animation = ActivityAnimation.createForward()

        fun Activity.start(item: TransferParcel){
            val intent = Intent(this, TransferDetailActivity::class.java)
            // This key must match the one read by transferInfo, or the screen throws on first
            // access.
            intent.putExtra("transferInfo", item)

            startActivity(intent)
            animation.applyOpenTransition(this)
        }
    }
}
