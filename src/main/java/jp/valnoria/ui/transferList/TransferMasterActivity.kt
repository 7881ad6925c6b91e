/*
 * Shows payment transfers as horizontally paged months in either summary or calendar form,
 * filtered by the selected stores. Intent extras carry the store codes, page type and target
 * month, and the view model restores them or saved state in onCreate. The activity then collects
 * the view model's summary state. Each new TransferMasterDto is cached in monthPages and rebuilds
 * the pager adapter at the resolved month. Page swipes, page-type clicks and store selection feed
 * back into the view model. Events from inside the pages reach the activity through the single
 * pageParams object.
 */
package jp.valnoria.ui.transferList

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewpager2.widget.ViewPager2
import app.boxing.openUrl
import app.boxing.parseYearMonthOrNull
import app.collections.Result2
import app.collections.collectInActivity
import app.deeplink2.SnackbarPresenter
import app.domain.ServiceLocator
import app.payment.calendar.PageType
import app.payment.calendar.TransferPageDtoCalendar
import app.payment.calendar.TransferPageDtoSummary
import app.ui.BaseActivity
import app.ui.util.showIf
import java.time.LocalDate
import jp.valnoria.R
import jp.valnoria.domain.model.payment.TransferInfo
import jp.valnoria.domain.model.payment.TransferParcel
import jp.valnoria.domain.model.payment.TransferProductCode
import jp.valnoria.ui.transferdetail.TransferDetailActivity
import jp.valnoria.ui.storeSelect2.StoreSelectActivity
import jp.valnoria.ui.transferdetail.TransferDetailMultiProductActivity
import jp.valnoria.viewmodel.transferList.TransferListViewModel
import jp.valnoria.viewmodel.transferList.StoreOrderComparator
import jp.valnoria.viewmodel.transferList.TransferMasterDto
import jp.valnoria.viewmodel.transferList.TransferPageLoader.PageKey

/**
 * 入金予定一覧: 月ごとのページ(集計またはカレンダー)を横にめくる画面
 */
class TransferMasterActivity : BaseActivity() {
    /**
     * The instance is kept if one was assigned before onCreate; onCreate creates one only when the
     * field is still unset.
     */
    lateinit var snackbarController: SnackbarPresenter

    /**
     * ViewModelProvider scopes the view model to this activity, so it and its loaded data outlive
     * configuration changes.
     */
    private val viewModel: TransferListViewModel by lazy {
        ViewModelProvider(this)[TransferListViewModel::class.java]
    }
    private val akrCodes: Set<String> by lazy {
        // Duplicate codes collapse into the set, and a missing extra gives an empty set.
        intent.getStringArrayListExtra(EXTRA_AKR_CODES).orEmpty().toSet()
    }
    private val pageType: PageType? by lazy {
        // The page type travels as its enum name; an absent or unknown name yields null.
        intent.getStringExtra(EXTRA_PAGE_TYPE)?.let { name -> PageType.entries.firstOrNull { it.name == name } }
    }
    /** The month a push or link names ("2026-11"); the batch month when absent. */
    private val targetYearMonth by lazy { intent.getStringExtra(EXTRA_TARGET_YEAR_MONTH).parseYearMonthOrNull() }
    /**
     * A result that parses to no stores is ignored. Otherwise the selected akr codes replace the
     * view model's selection as a set.
     */
    private val storeLauncher = registerForResult { result ->
        StoreSelectActivity.parseSelectedStores(result)?.let { stores -> viewModel.setSelectedAkrCodes(stores.map { it.akrCode }.toSet()) }
    }
    private lateinit var pager: ViewPager2
    private lateinit var storeFilter: TextView
    private lateinit var progress: View
    private lateinit var errorLayout: View
    private var monthPages: TransferMasterDto? = null
    /**
     * One pool is handed to every page through pageParams, so pages can reuse item views among
     * themselves.
     */
    private val epoxyRecycledViewPool = RecyclerView.RecycledViewPool()

    /**
     * Built once and passed to each adapter that showPages creates, so every page reports to the
     * same handlers.
     */
    private val pageParams by lazy {
        object : TransferPageViewHolder.TransferPageParams(viewModel, epoxyRecycledViewPool) {
            override fun contentBottomPadding(): Int = 0

            override fun onAirCashBannerVisibilityChanged(pageKey: PageKey, visible: Boolean) {
                ServiceLocator.logger.i("banner visible=$visible pageKey=$pageKey")
            }

            override fun onEmptyStateChanged(pageKey: PageKey, empty: Boolean) {
                ServiceLocator.logger.i("empty=$empty pageKey=$pageKey")
            }

            /**
             * Only a TransferParcel opens the detail screen; null or other TransferInfo types are
             * ignored.
             */
            override fun onTransferSelected(transfer: TransferInfo?) {
                (transfer as? TransferParcel)?.let { with(TransferDetailActivity) { start(it) } }
            }

            override fun onAirCashBannerClick(uri: Uri?) {
                uri?.openUrl(this@TransferMasterActivity)
            }

            override fun onCalendarDateSelected(calendar: TransferPageDtoCalendar, date: LocalDate) {
                ServiceLocator.logger.i("calendar date selected $date")
                // Opens the multi-product detail for all selected store codes at the tapped date.
                // Before the first data arrives, monthPages is null and nothing opens.
                monthPages?.let { with(TransferDetailMultiProductActivity) { start(it.selectedStores.keys, date) } }
            }

            override fun onProductSelected(pageKey: PageKey, summary: TransferPageDtoSummary, date: LocalDate, productCode: TransferProductCode) {
                ServiceLocator.logger.i("product selected $date $productCode")
                // A null result leaves the page unchanged. Otherwise the pair's second value is
                // pushed to the summary loader under this page's key.
                summary.toggleProductExpand(date, productCode)?.let { viewModel.summaryPageLoader.update(pageKey, it.second) }
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_transfer_master)
        if (!::snackbarController.isInitialized) {
            snackbarController = SnackbarPresenter(this)
        }
        requireViewById<Toolbar>(R.id.toolbar).apply {
            setSupportActionBar(this)
            supportActionBar?.setDisplayHomeAsUpEnabled(true)
            supportActionBar?.title = getString(R.string.transfer_master_title)
            setNavigationOnClickListener { finish() }
        }
        pager = requireViewById(R.id.transfer_pager)
        progress = requireViewById(R.id.transfer_progress)
        errorLayout = requireViewById(R.id.transfer_error)
        requireViewById<View>(R.id.transfer_retry).setOnClickListener { viewModel.startLoad() }
        // A swipe records the month at the new position, so a later rebuild of the pages can
        // return to it. Before data arrives, or at a position with no month, nothing is recorded.
        pager.registerOnPageChangeCallback(object : ViewPager2.OnPageChangeCallback() {
            override fun onPageSelected(position: Int) {
                monthPages?.monthRange?.monthAt(position)?.let { viewModel.setSelectedMonth(it) }
            }
        })

        storeFilter = requireViewById(R.id.transfer_store_filter)
        storeFilter.setOnClickListener { openStoreSelect() }

        // This must run before the selector below, because the selector reads viewModel.pageType
        // as its initial value.
        viewModel.restoreStateOrArguments(this, savedInstanceState, akrCodes, targetYearMonth, pageType)
        val pageTypeViews = mapOf(
            PageType.Summary to requireViewById<TextView>(R.id.transfer_page_type_summary),
            PageType.Calendar to requireViewById<TextView>(R.id.transfer_page_type_calendar),
        )
        requireViewById<ConstraintLayout>(R.id.transfer_page_type_selector).horizontalSelector(
            items = PageType.entries,
            initialValue = viewModel.pageType,
            clickView = { pageTypeViews.getValue(it) },
            targetView = { pageTypeViews.getValue(it) },
            showSelection = { type, selected -> pageTypeViews.getValue(type).isSelected = selected },
            onClicked = { type ->
                if (type != viewModel.pageType) {
                    // Without data, only the type is stored, and the next showSummary builds pages
                    // of that type.
                    viewModel.pageType = type
                    monthPages?.let { showPages(it) }
                }
            },
            markerView = requireViewById(R.id.transfer_page_type_marker),
        )
        // Summary state collection starts last, after the views it updates have all been looked
        // up.
        viewModel.updateAnnounceCodes()
        collectInActivity(viewModel.summaryState) { showSummary(it) }
    }

    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        viewModel.saveState(this, outState)
    }

    private fun showSummary(state: Result2<TransferMasterDto>?) {
        val master = state?.dataOrNull
        val error = state?.exceptionOrNull
        // Progress shows only while there is neither data nor error. The error layout and the
        // pager follow their own values independently.
        progress.showIf(master == null && error == null)
        errorLayout.showIf(error != null)
        pager.showIf(master != null)
        if (error != null) {
            requireViewById<TextView>(R.id.transfer_error_message).text = getString(
                R.string.transfer_fin_detail_error_message_network,
                getString(R.string.text_retry),
            )
        }
        // The reference check skips rebuilding the adapter when the same DTO object arrives again,
        // which keeps the current page. A new object always rebuilds.
        if (master == null || master === monthPages) return
        monthPages = master
        // Store names are ordered by StoreOrderComparator and joined with "、" into the filter
        // label.
        storeFilter.text = getString(R.string.transfer_store_filter,
            master.selectedStores.values.sortedWith(StoreOrderComparator()).joinToString("、") { it.storeName })
        showPages(master)
    }

    /** The month pages of the chosen page type, at the chosen month (the batch month when none is chosen). */
    private fun showPages(master: TransferMasterDto) {
        val month = viewModel.resolveMonth(master)
        pager.adapter = TransferPageAdapter(
            akrCodesJoined = master.selectedStores.keys.joinToString(","),
            monthRange = master.monthRange,
            pageType = viewModel.pageType,
            spanCount = 1,
            layoutInflater = layoutInflater,
            pageViewHolderParams = pageParams,
        )
        // The position is the index whose month matches the resolved one; with three months where
        // the third matches, it is 2. With no match the pager opens at 0.
        val position = (0 until master.monthRange.size()).firstOrNull { master.monthRange.monthAt(it) == month } ?: 0
        // Passing false jumps without the scroll animation.
        pager.setCurrentItem(position, false)
        viewModel.markLoaded()
    }

    private fun openStoreSelect() {
        // Tapping the filter before the first data arrives does nothing, because the choices come
        // from the loaded DTO.
        val master = monthPages ?: return
        with(StoreSelectActivity) {
            launch(storeLauncher, multiSelectable = true, choices = master.storeChoices, logViewName = STORE_SELECT_UID, logParameters = null)
        }
    }

    companion object {
        private const val STORE_SELECT_UID = "transfer_list_select_store"
        private const val EXTRA_AKR_CODES = "akrCodes"
        private const val EXTRA_SOURCE = "source"
        private const val EXTRA_KEEP_TAB = "keepTab"
        private const val EXTRA_PAGE_TYPE = "pageType"
        private const val EXTRA_TARGET_YEAR_MONTH = "targetYearMonth"
        private const val EXTRA_RECEIVE_PUSH_NOTIFICATION = "isReceivePushNotification"

        /**
         * Packs the arguments into the extras that the lazy properties above read back. The page
         * type is stored by name, and the target month is stored as a string to be parsed on
         * arrival.
         */
        fun start(activity: Activity, akrCodes: List<String>, source: String?, keepTab: Boolean, pageType: PageType?, targetYearMonth: String? = null, isReceivePushNotification: Boolean = false) {
            val intent = Intent(activity, TransferMasterActivity::class.java)
                .putStringArrayListExtra(EXTRA_AKR_CODES, ArrayList(akrCodes))
                .putExtra(EXTRA_SOURCE, source)
                .putExtra(EXTRA_KEEP_TAB, keepTab)
                .putExtra(EXTRA_PAGE_TYPE, pageType?.name)
                .putExtra(EXTRA_TARGET_YEAR_MONTH, targetYearMonth)
                .putExtra(EXTRA_RECEIVE_PUSH_NOTIFICATION, isReceivePushNotification)
            activity.startActivity(intent)
        }
    }
}
