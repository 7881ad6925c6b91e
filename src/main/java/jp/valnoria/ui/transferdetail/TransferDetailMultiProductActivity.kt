/*
 * Shows transfer details for a set of codes and a date as three scrollable tables, one each for
 * the pay, payqr and gop transfer lists. The companion's start extension packs the arguments into
 * the intent. onCreate has the ViewModel read them, wires the toolbar, back handling and the
 * RecyclerView adapter from the controller, then collects uiState. Each emission goes first to
 * applyDto, which rebuilds all three tables only when the DTO's createdAt differs from the last
 * bound one, and then to the controller. The bindings, the ViewModel and the controller are lazy
 * and built by companion helpers that take the activity, and all tables share one view pool.
 */
package jp.valnoria.ui.transferdetail

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.View
import androidx.lifecycle.ViewModelProvider
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import app.ui.BaseActivity
import app.ui.showTooltipRes as showTooltip
import app.collections.ProviderPair
import app.collections.collectInActivity
import app.databinding.CenterTextBinding5 as CenterTextBinding
import app.databinding.ItemRowBinding3 as ItemRowBinding
import app.databinding.RecyclerToolbarBinding5 as RecyclerToolbarBinding
import app.databinding.TableLayoutBinding
import app.ui.common.WindowUtils
import javax.inject.Inject
import jp.valnoria.R
import jp.valnoria.domain.interActivity.ActivityAnimation
import jp.valnoria.domain.model.payment.TransferRecord
import jp.valnoria.logging.CommonLogFeature
import jp.valnoria.logging.CommonLogFunction
import jp.valnoria.logging.LogEventNames
import jp.valnoria.logging.mateLog
import app.domain.logcat
import app.repository.PaymentRepository
import androidx.core.content.ContextCompat.getColor
import app.repository.StoreRepository
import com.skydoves.balloon.Balloon
import app.transfer.detail.TransferDetailMultiProductDto
import app.transfer.detail.TransferDetailViewModel
import app.android.ext.Clock
import app.android.ext.dpToPxRounded
import app.boxing.viewModelFactory
import java.time.LocalDate

class TransferDetailMultiProductActivity : BaseActivity() {
    // 画面表示用ViewModel
    private val viewModel: TransferDetailViewModel by lazy { createViewModel(this) }
    // 外観レイアウト用バインディング
    private val mainBinding: RecyclerToolbarBinding by lazy { inflateMainBinding(this) }
    // 第1テーブルレイアウト用バインディング
    private val firstTableViews: TableLayoutBinding by lazy { inflateFirstTableViews(this) }
    // 第2テーブルレイアウト用バインディング
    private val secondTableViews: TableLayoutBinding by lazy { inflateSecondTableViews(this) }
    // 第3テーブルレイアウト用バインディング
    private val thirdTableViews: TableLayoutBinding by lazy { inflateThirdTableViews(this) }
    // テーブル用ビュープール
    private val tablePool: RecyclerTable.ViewPool by lazy { createTablePool() }
    // テーブルのサマリービュー用バインディング
    private val summaryBinding: CenterTextBinding by lazy { inflateSummaryBinding(this) }
    // テーブルの行ビュー用バインディング
    private val rowBinding: ItemRowBinding by lazy { inflateRowBinding(this) }
    // 振込詳細用コントローラー
    private val controller: TransferDetailMultiProductController by lazy { createController(this) }
    // 直前に処理したテーブルデータのID
    private var lastBoundId: Long = 0

    /**
     * Field injection must fill these three before viewModel is first read, because the factory in
     * createViewModel reads them and a lateinit read before assignment throws
     * UninitializedPropertyAccessException.
     */
    @Inject lateinit var paymentRepository: PaymentRepository
    @Inject lateinit var storeRepository: StoreRepository
    @Inject lateinit var schedulerProvider: ProviderPair

    companion object {
        /**
         * One transition object is shared by every instance: start applies its open transition,
         * onCreate its activity transition and finish its close transition.
         */
        private val animation = ActivityAnimation.createForward()

        /**
         * ViewModelProvider keeps the instance across configuration changes, so the factory
         * lambda, and with it the repository reads, runs only when no TransferDetailViewModel is
         * stored yet for this activity.
         */
        private fun createViewModel(activity: TransferDetailMultiProductActivity): TransferDetailViewModel =
            ViewModelProvider(
                activity,
                viewModelFactory(TransferDetailViewModel::class.java) {
                    TransferDetailViewModel(
                        activity.paymentRepository,
                        activity.storeRepository,
                        activity.schedulerProvider)
                }
            )[TransferDetailViewModel::class.java]

        private fun inflateMainBinding(activity: TransferDetailMultiProductActivity): RecyclerToolbarBinding =
            RecyclerToolbarBinding.inflate(activity.layoutInflater)

        /**
         * The three table bindings are inflated separately from the same layout, so each list gets
         * its own header table, body table and scroll view.
         */
        private fun inflateFirstTableViews(activity: TransferDetailMultiProductActivity): TableLayoutBinding  =
            TableLayoutBinding.inflate(activity.layoutInflater)

        private fun inflateSecondTableViews(activity: TransferDetailMultiProductActivity): TableLayoutBinding  =
            TableLayoutBinding.inflate(activity.layoutInflater)

        private fun inflateThirdTableViews(activity: TransferDetailMultiProductActivity): TableLayoutBinding  =
            TableLayoutBinding.inflate(activity.layoutInflater)

        /**
         * One pool is shared by the header and body tables of all three lists. bindItemView asks
         * it for a CenterTextBinding or an ItemRowBinding by class and inflates a new one when it
         * returns null.
         */
        private fun createTablePool() = RecyclerTable.ClassKeyedViewPool()

        private fun inflateSummaryBinding(activity: TransferDetailMultiProductActivity): CenterTextBinding =
            CenterTextBinding.inflate(activity.layoutInflater)

        private fun inflateRowBinding(activity: TransferDetailMultiProductActivity): ItemRowBinding =
            ItemRowBinding.inflate(activity.layoutInflater)

        /**
         * The controller gets callbacks rather than views: a reload that calls loadTransferDetail,
         * the tooltip opener, and three suppliers that return each table set's root.
         */
        private fun createController(activity: TransferDetailMultiProductActivity): TransferDetailMultiProductController =
            TransferDetailMultiProductController(
                activity,
                { refreshData(activity) },
                { view, stringResId, logFunction -> activity.openTooltip(view, stringResId, logFunction) },
                { headerTable(activity) },
                { headerTable2(activity) },
                { headerTable3(activity) })

        /**
         * Window insets are applied to the root every time the controller calls this supplier, not
         * only on first use.
         */
        private fun headerTable(activity:TransferDetailMultiProductActivity) :View =
            activity.firstTableViews.also { activity.applyWindowInsets(it) }.root

        private fun headerTable2(activity:TransferDetailMultiProductActivity) :View =
            activity.secondTableViews.also { activity.applyWindowInsets(it) }.root

        private fun headerTable3(activity:TransferDetailMultiProductActivity) :View =
            activity.thirdTableViews.also { activity.applyWindowInsets(it) }.root

        private fun refreshData(activity: TransferDetailMultiProductActivity) =
            activity.viewModel.loadTransferDetail()

        private fun onDtoChanged(activity: TransferDetailMultiProductActivity, dto: TransferDetailMultiProductDto?) =
            activity.applyDto(dto)

        /**
         * Every tooltip shown through openTooltip is drawn at 80% opacity.
         */
        private fun configureTooltip(it: Balloon.Builder) {
            it.setAlpha(0.8f)
        }

        private fun controllerOf(activity: TransferDetailMultiProductActivity) = activity.controller

        private fun firstViewsOf(activity: TransferDetailMultiProductActivity) = activity.firstTableViews

        private fun secondViewsOf(activity: TransferDetailMultiProductActivity) = activity.secondTableViews

        private fun thirdViewsOf(activity: TransferDetailMultiProductActivity) = activity.thirdTableViews

        private fun invokeOpenTooltip(
            activity: TransferDetailMultiProductActivity, anchor: View, stringResId: Int, logFunction: LogFunction) {
            activity.openTooltip(anchor, stringResId, logFunction)
        }

        /**
         * Body-table cells pass the column index to TransferDetailTable unchanged.
         */
        private fun obtainItemView(
            list: List<TransferRecord>,
            activity: TransferDetailMultiProductActivity,
            table: TransferDetailTable,
            row: Int,
            col: Int,
            viewType: Int,
            bindingResId: Int,
            pool: RecyclerTable.ViewPool): ViewBinding =
            bindItemView(list, activity, table, row, col, viewType, bindingResId, pool, 0)

        /**
         * Header-table cells shift the column by one before binding, so column 0 here binds as
         * column 1 of TransferDetailTable.
         */
        private fun obtainSecondaryItemView(
            list: List<TransferRecord>,
            activity: TransferDetailMultiProductActivity,
            table: TransferDetailTable,
            row: Int,
            col: Int,
            viewType: Int,
            bindingResId: Int,
            pool: RecyclerTable.ViewPool): ViewBinding =
            bindItemView(list, activity, table, row, col, viewType, bindingResId, pool, 1)

        // 行0と範囲外の行はヘッダーセル、それ以外はデータ行のセルを返す
        private fun bindItemView(
            list: List<TransferRecord>,
            activity: TransferDetailMultiProductActivity,
            table: TransferDetailTable,
            row: Int,
            col: Int,
            viewType: Int,
            bindingResId: Int,
            pool: RecyclerTable.ViewPool,
            colOffset: Int): ViewBinding {
            // Row 0 maps to index -1, so getOrNull yields null, and rows past the end do too. With
            // three records, row 2 binds record index 1 as an ItemRowBinding cell, while rows 0
            // and 4 bind a header cell for col + colOffset.
            val record = list.getOrNull(row - 1)
            // A recycled binding is taken from the pool by class and cast to the expected type, or
            // inflated afresh when the pool has none. bindHeader or bindCell then runs with table
            // as receiver.
            return if (record == null) {
                (pool.obtain(CenterTextBinding::class.java) as CenterTextBinding?
                    ?: CenterTextBinding.inflate(activity.layoutInflater))
                    .also { with(table) { it.bindHeader(col + colOffset, viewType, bindingResId, false) } }
            } else {
                (pool.obtain(ItemRowBinding::class.java) as ItemRowBinding?
                    ?:  ItemRowBinding.inflate(activity.layoutInflater))
                    .also { with(table) { it.bindCell(
                        record, col + colOffset, false) } }
            }
        }

        private fun onTableScrollChanged(
            views: TableLayoutBinding,
            view: View?,
            scrollX: Int,
            scrollY: Int,
            oldScrollX: Int,
            oldScrollY: Int
        ) {
            // Only the header table of the scrolled set is resumed.
            views.headerTable.resume()
        }

        /**
         * Returns background_weak, on_background and on_background_weak in that order. bindTables
         * reads index 0 as the pressed background, 1 as the normal background and 2 as the bar
         * color.
         */
        private fun getColors(activity: TransferDetailMultiProductActivity) =
            getColor(activity, R.color.on_background_weak).let {
                val headColor = getColor(activity, R.color.background_weak)
                val midColor = getColor(activity, R.color.on_background)

                return@let arrayOf(headColor, midColor, it)
            }

        /**
         * Header labels in column order: date, day of week, action, time of day, memo.
         */
        private fun getDefinedHeader(context: Context): List<String> {
            val resIds = intArrayOf(
                R.string.transfer_detail_header_date,
                R.string.transfer_detail_header_day_of_week,
                R.string.transfer_detail_header_action,
                R.string.transfer_detail_header_time_of_day,
                R.string.transfer_detail_header_memo)
            return resIds.map { context.getString(it) }
        }

        /**
         * Returns header_text, header_background and header_line, passed to TransferDetailTable in
         * that order.
         */
        private fun getHeaderColors(activity: TransferDetailMultiProductActivity) =
            getColor(activity, R.color.header_text).let {
                val backColor = getColor(activity, R.color.header_background)
                val lineColor = getColor(activity, R.color.header_line)

                return@let arrayOf(it, backColor, lineColor)
            }

        /**
         * Picks 75, 110 or 155 dp from the screen width in dp and converts it to pixels. For
         * example, 1080 px at density 2.625 is about 411 dp, which is below 420, so 110 dp is
         * chosen. At exactly 360 dp the < 360 test fails and 110 dp is also chosen.
         */
        private fun popupSize(context: Context): Int =
            with(context.resources.displayMetrics) {
                val widthDp = widthPixels / density
                context.dpToPxRounded(
                    when {
                        widthDp < 360 -> 75f
                        widthDp < 420 -> 110f
                        else -> 155f
                    })
            }

        /**
         * The whole when result is multiplied by 3, giving 12, 18 or 30. Unlike popupSize, this
         * number is not passed through dpToPxRounded.
         */
        private fun cellMargin(context: Context): Int =
            with(context.resources.displayMetrics) {
                val widthDp = widthPixels / density
                when {
                    widthDp < 360 -> 4
                    widthDp < 420 -> 6
                    else -> 10
                } * 3
            }

        /**
         * Works as an extension on any Activity. The ViewModel writes akrCodes and date into the
         * intent, and readArguments reads them back in onCreate. The open transition is applied to
         * the caller after startActivity.
         */
        fun Activity.start(akrCodes: Collection<String>, date: LocalDate) {
            with(Intent(this, TransferDetailMultiProductActivity::class.java)) {
                TransferDetailViewModel.putArguments(this, akrCodes, date)
                this@start.startActivity(this)
            }
            animation.applyOpenTransition(this)
        }
    }

    override fun finish() {
        super.finish()
        // The close transition is applied after super.finish, so every exit path that calls
        // finish, including the back callback, gets it.
        animation.applyCloseTransition(this)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Reading the arguments is the first use of the lazy viewModel, so it is created here,
        // after super.onCreate. savedInstanceState is passed along with the intent.
        viewModel.readArguments(savedInstanceState, this.intent)

        animation.applyActivityTransition(this)

        // System back logs the tap before finishing.
        addBackCallback {
            logBackTap()
            finish()
        }

        WindowUtils.setContentViewWithInsets(this, mainBinding.root)

        setSupportActionBar(mainBinding.toolbar)
        supportActionBar?.apply {
            setDisplayHomeAsUpEnabled(true)
            setHomeAsUpIndicator(R.drawable.baseline_close_24)
            title = getString(R.string.transfer_detail_title)
        }
        mainBinding.toolbar.setNavigationOnClickListener {
            removeBackCallbacks()
        }

        // The adapter comes from the lazy controller, so the controller, with its reload, tooltip
        // and header callbacks, is created at this point.
        mainBinding.recyclerView.adapter = controllerOf(this).adapter
        // On each RecyclerView scroll, resume is called on both the header and body tables of all
        // three sets.
        mainBinding.recyclerView.addOnScrollListener(object : RecyclerView.OnScrollListener() {
            override fun onScrolled(recyclerView: RecyclerView, dx: Int, dy: Int) {
                listOf(
                    firstViewsOf(this@TransferDetailMultiProductActivity).headerTable,
                    secondViewsOf(this@TransferDetailMultiProductActivity).headerTable,
                    thirdViewsOf(this@TransferDetailMultiProductActivity).headerTable,
                    firstViewsOf(this@TransferDetailMultiProductActivity).bodyTable,
                    secondViewsOf(this@TransferDetailMultiProductActivity).bodyTable,
                    thirdViewsOf(this@TransferDetailMultiProductActivity).bodyTable
                ).forEach {
                    it.resume()
                }
            }
        })

        // Order matters here: applyDto runs before the controller receives the same state, so the
        // tables are rebound before setData. A null state, or one without data, passes null to
        // applyDto, which then does nothing, while setData still receives it.
        collectInActivity(viewModel.uiState) {
            onDtoChanged(this, it?.dataOrNull)
            controllerOf(this).setData(it)
        }
    }

    override fun onResume() {
        super.onResume()

        // This runs on every resume, so returning from another screen logs a page view again.
        logPageView()
    }

    private fun applyDto(dto: TransferDetailMultiProductDto?) {
        // A repeated emission of the same DTO, identified by createdAt, is skipped, so the three
        // tables are not measured and rebound again.
        if ((dto == null) || (lastBoundId == dto.createdAt))
            return

        lastBoundId = dto.createdAt

        // The time taken to bind all three tables is logged as the difference of two Clock.now
        // readings.
        val start = Clock.now()

        // Each list goes to its own table set, and all three share storeMap.
        bindTables(firstTableViews,dto.paymentDetailMultiProducts.payTransferInfoList, dto.storeMap)
        bindTables(secondTableViews, dto.paymentDetailMultiProducts.payqrTransferInfoList, dto.storeMap)
        bindTables(thirdTableViews, dto.paymentDetailMultiProducts.gopTransferInfoList, dto.storeMap)

        val end = Clock.now()
        logcat.i("bindTables ${end - start}ms")
    }

    private fun bindTables(
        views: TableLayoutBinding,
        list: List<TransferRecord>,
        storeMap: Map<String, jp.valnoria.domain.model.Store>) {
        val headerColors = getColors(this)

        val bodyBackgroundColor = headerColors[0]
        val headerBackgroundColor = headerColors[1]
        val headerBottom = headerColors[2]
        val lineSize = dpToPxRounded(1f)
        // On a wide screen boundColWidth is 155 dp and maxFirstColWidth 110 dp, so
        // computeFirstColumnWidth gets 110 dp as its first width and 155 dp as its second. Below
        // 360 dp, both become 75 dp.
        val boundColWidth  = popupSize(this)
        val maxFirstColWidth = dpToPxRounded(110f)
        val marginColumn = cellMargin(this)

        val bodyColors = getHeaderColors(this)
        // A new TransferDetailTable is built for each list on every bind. Its drawable factory
        // uses the pressed background and no start bar when isPressed, otherwise the normal
        // background with a start bar, and adds an end bar only at offset 0. Its two tooltip
        // callbacks log OpenInvoiceTotalSalesTooltip or OpenGopWaitingTooltip.
        val tableController = TransferDetailTable(
            getDefinedHeader(this),
            storeMap,
            marginColumn,
            bodyColors[0],
            bodyColors[1],
            bodyColors[2],
            { isPressed, offset ->
                ColorBarDrawable(
                    backgroundColor = if (isPressed) bodyBackgroundColor else headerBackgroundColor,
                    endBarColor = if (offset == 0) headerBottom else null,
                    startBarColor = if (isPressed) null else headerBottom,
                    barWidth = lineSize)
            },
            { anchor -> invokeOpenTooltip(this, anchor, R.string.transfer_detail_row_invoice_total_sales_detail, LogFunction.OpenInvoiceTotalSalesTooltip) },
            { anchor -> invokeOpenTooltip(this, anchor, R.string.gop_waiting_detail, LogFunction.OpenGopWaitingTooltip) })

        // summaryBinding and rowBinding are single shared instances that this class uses only for
        // measuring. The displayed cells come from the pool.
        val firstColumnWidth =
            tableController.computeFirstColumnWidth(
                summaryBinding, rowBinding, list, minOf(boundColWidth, maxFirstColWidth), boundColWidth)

        val rowHeights = tableController.computeRowHeights(summaryBinding, rowBinding, list, maxFirstColWidth)
        // columnWidths is computed from firstColumnWidth + rowHeights and is shared by both tables
        // of the set.
        val columnWidths =
            tableController.computeColumnWidths(summaryBinding, rowBinding, list, firstColumnWidth + rowHeights)

        // The body table receives firstColumnWidth where the header table receives rowHeights. The
        // five lambda arguments are forwarded in order as row, col, viewType, bindingResId and
        // pool.
        views.bodyTable.setData(
            columnWidths, firstColumnWidth, 1f, false, false, tablePool) { c, r, o, p, s->
            obtainItemView(list, this, tableController, c, r, o, p, s) }
        views.headerTable.setData(
            columnWidths, rowHeights, 1f, false, false, tablePool) { c, r, o, p, s ->
            obtainSecondaryItemView(list, this, tableController, c, r, o, p, s) }

        // setOnScrollChangeListener replaces any earlier listener on this scroll view, so
        // rebinding with a new DTO does not stack listeners.
        views.scrollView.setOnScrollChangeListener { view, scrollX, scrollY, oldScrollX, oldScrollY ->
            onTableScrollChanged(
                views, view, scrollX, scrollY, oldScrollX, oldScrollY)
        }
    }

    /**
     * ナビゲーションの「戻る」ボタンを選択した場合
     */
    private fun logBackTap() {
        mateLog(
            viewName = "transfer_detail",
            feature = CommonLogFeature.NavigationTop.code,
            function = CommonLogFunction.Back.code,
            event = LogEventNames.Tap)
    }

    /**
     * 画面表示
     */
    private fun logPageView() {
        mateLog(
            viewName = "transfer_detail",
            event = LogEventNames.PageView)
    }

    /**
     * ツールチップTap
     */
    private fun logTooltipTap(logFunction: LogFunction) {
        mateLog(
            viewName = "transfer_detail",
            feature = "transfer_detail",
            function = logFunction.value,
            event = LogEventNames.Tap)
    }

    /**
     * Showing Tooltip
     */
    private fun openTooltip(anchor: View, stringResId: Int, logFunction: LogFunction) {
        // The tap is logged before the tooltip is shown.
        logTooltipTap(logFunction)

        anchor.showTooltip(stringResId) { configureTooltip(this) }
    }

    private fun applyWindowInsets(tableLayout: TableLayoutBinding) {
        WindowUtils.applyContentInsets(tableLayout.root)
    }

    /**
     * value becomes the function field of the tooltip tap log written by logTooltipTap.
     */
    enum class LogFunction(val value: String) {
        OpenTransferTooltip("open_transfer_tooltip"),
        OpenTotalSalesTooltip("open_total_sales_tooltip"),
        OpenTotalCommissionTooltip("open_total_commission_tooltip"),
        OpenInvoiceTotalSalesTooltip("open_invoice_total_sales_tooltip"),
        OpenGopWaitingTooltip("open_gopwaiting_tooltip")
    }
}
