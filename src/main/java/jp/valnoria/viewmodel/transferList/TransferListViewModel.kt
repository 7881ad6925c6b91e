/*
 * Drives the deposit-schedule screen: it holds the selected store codes, month and page type,
 * loads the master data, and builds the summary and calendar pages. restoreStateOrArguments or
 * setSelectedAkrCodes call startLoad, which runs loadImpl and then loadSuspend. loadSuspend
 * fetches the batch status, the assignable stores and the payment master in parallel, then
 * publishes a TransferMasterDto to summaryState. It also resets both page loaders and loadedKeys.
 * The two TransferPageLoaders read the cached selectableStores and the current pageType when they
 * build pages. The calendar pages need textCheckDetail, so restoreStateOrArguments must run before
 * any monthly page is calculated.
 */
package jp.valnoria.viewmodel.transferList

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.batch.BatchDate
import app.boxing.FileUtils
import app.boxing.awaitMaybe
import app.boxing.formatShortMonthDay
import app.boxing.parseYearMonthOrNull
import util.takeIfNotBlank
import app.boxing.toYearMonth
import app.collections.ProviderPair
import app.collections.Result2
import app.collections.createNullStateFlow
import app.collections.setEventValue
import app.collections.setValueOrPost
import app.domain.ServiceLocator
import app.repository.PaymentRepository
import app.payment.calendar.PageType
import app.payment.calendar.TransferPageDtoCalendar
import app.payment.calendar.TransferPageDtoSummary
import app.payment.calendar.buildMonthCalendar
import app.payment.calendar.buildTransferList
import app.payment.calendar.createRange
import app.payment.calendar.crossSellUri
import app.remote.RemoteConfig
import app.repository.CommonRepository
import app.repository.StoreRepository
import jp.valnoria.R
import jp.valnoria.domain.model.Store
import jp.valnoria.domain.model.payment.PaymentMasterStore
import jp.valnoria.infrastructure.api.response.payment.MonthlyTransferInfo
import jp.valnoria.infrastructure.preferences.UserInfoPrefs
import jp.valnoria.infrastructure.remoteConfig.crossSell.loadCrossSellConfig
import jp.valnoria.logging.LogEventNames
import jp.valnoria.viewmodel.transferList.TransferPageLoader.PageKey
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.supervisorScope
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.lang.ref.WeakReference
import java.time.YearMonth
import java.util.concurrent.CancellationException

/**
 * 入金予定一覧の画面VM
 */
class TransferListViewModel(
    private val paymentRepository: PaymentRepository =
        ServiceLocator.koin.get<PaymentRepository>(),
    private val storeRepository: StoreRepository =
        ServiceLocator.koin.get<StoreRepository>(),
    private val schedulerProvider: ProviderPair =
        ServiceLocator.koin.get<ProviderPair>(),
    private val commonRepository: CommonRepository =
        ServiceLocator.koin.get<CommonRepository>(),
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val mainDispatcher: CoroutineDispatcher = Dispatchers.Main,
) : ViewModel() {
    /**
     * Receives the batch-status result as soon as it is fetched. It is written with setValueOrPost
     * because the writing task runs on the IO dispatcher, not on main.
     */
    private val resultSource = MutableLiveData<Result2<BatchDate>>()
    private val results: LiveData<Result2<BatchDate>> = resultSource
    /**
     * An empty set means every store is selected; isAkrCodeAllowed treats null the same way.
     */
    private var selectedAkrCodes = setOf<String>()
    /**
     * Starts at the sentinel defaultMonth, which means no month was chosen; resolveMonth swaps it
     * for the batch month.
     */
    private var selectedMonth = defaultMonth
    var pageType = PageType.Summary
        set(value) {
            field = value
            UserInfoPrefs.transferPageType = value.name
        }
    /**
     * Stays null until the first successful loadSuspend. It also serves as the cache for
     * loadSelectableStores and is read by both page loaders when they build pages.
     */
    private var selectableStores: Map<String, Store>? = null // AKR_codeがキーのマップ
    private var paymentMasterList: List<PaymentMasterStore>? = null
    /**
     * Keys are "pageType/month" strings written by markLoaded. They are cleared after every
     * successful load.
     */
    private val loadedKeys = mutableSetOf<String>()
    /**
     * Held weakly so a finished job can be collected; startLoad only uses it to check isActive and
     * to cancel.
     */
    private var lastJob: WeakReference<Job>? = null
    /**
     * Null before the first load, Result2.empty() during a non-silent load, then a success or a
     * failure.
     */
    private val mutableSummaryState = MutableStateFlow<Result2<TransferMasterDto>?>(null)
    val summaryState = mutableSummaryState.asStateFlow()
    /**
     * Receives failures only from silent loads, so a background refresh does not replace the
     * summary state.
     */
    private val mutableErrors = createNullStateFlow<Throwable>()
    val errors = mutableErrors.asStateFlow()
    /**
     * Null means the codes have not been computed yet; updateAnnounceCodes fills it only while it
     * is still null.
     */
    private val mutableAnnounceCodes = MutableStateFlow<Array<String>?>(null)
    val announceCodes = mutableAnnounceCodes.asStateFlow()

    /**
     * Builds one page per key. The joined codes are split on commas and blank entries are dropped,
     * so "A, ,B" becomes [A, B]. If stores have not loaded yet, the page gets an empty store map
     * and a selectableStoreCount of 0.
     */
    val summaryPageLoader = TransferPageLoader(
        scopeFactory = { viewModelScope },
        ioDispatcher = ioDispatcher,
        mainDispatcher = mainDispatcher,
        calculatePages = { key: PageKey, _: Boolean, _: Boolean ->
            val month = key.month
            val akrCodes = key.akrCodesJoined.split(",")
                .mapNotNull { it.trim().takeIfNotBlank() }
            // 入金予定リストを取得
            val monthlyTransferInfo =
                paymentRepository.getPaymentSummary(month, akrCodes) // 月ごとの入金予定リスト
            val stores = selectableStores
            val selectedStoreSet = akrCodes.toSet()
            val storeCount = stores?.size ?: 0
            val crossSell = ServiceLocator.koin.get<RemoteConfig>().loadCrossSellConfig()?.transferList
            val crossSellUri = crossSell?.let {
                // Uses pageType as it is when the page is built, not as it was when the load was
                // requested.
                it.crossSellUri(storeList = stores?.values,
                    pageType = pageType)
            }
            val transferList = buildTransferList(stores ?: mapOf(),
                monthlyTransferInfo)
            arrayOf(
                key to TransferPageDtoSummary(
                    airCashBannerUri = crossSellUri,
                    requestAkrCodes = selectedStoreSet,
                    requestMonth = month,
                    paymentSummary = monthlyTransferInfo,
                    trDailies = transferList,
                    selectableStoreCount = storeCount
                )
            )
        },
    )

    /**
     * One repository call returns three consecutive months, so each calculation yields three
     * pages, each keyed by its own month.
     */
    val monthlyPageLoader = TransferPageLoader(
        scopeFactory = { viewModelScope },
        ioDispatcher = ioDispatcher,
        mainDispatcher = mainDispatcher,
        calculatePages = { pageKey: PageKey, forward: Boolean, backward: Boolean ->
            // 読み込む方向に応じて、3か月分の先頭の月を決める
            val month = pageKey.month.plusMonths(
                when {
                    // Say the key month is M. If forward and backward are equal, the pages are
                    // M-1, M and M+1, with M in the middle. Forward only gives M through M+2.
                    // Backward only gives M-2 through M.
                    forward == backward -> -1L
                    forward -> 0L
                    else -> -2L
                }
            )
            val akrCodes = pageKey.akrCodesJoined.split(",")
                .mapNotNull { it.trim().takeIfNotBlank() }
            // 入金予定リストを取得
            val monthlyTransferWeek =
                paymentRepository.getMonthlyTransferInfo(month, akrCodes) // 月ごとの入金予定リスト
            val stores = selectableStores
            arrayOf(
                buildPage(
                    baseKey = pageKey,
                    akrCodes = akrCodes,
                    selectableStores = stores,
                    transferList = monthlyTransferWeek.targetMonthInfo.transferList,
                    pageMonth = month.plusMonths(0),
                ),
                buildPage(
                    baseKey = pageKey,
                    akrCodes = akrCodes,
                    selectableStores = stores,
                    transferList = monthlyTransferWeek.nextMonthInfo.transferList,
                    pageMonth = month.plusMonths(1),
                ),
                buildPage(
                    baseKey = pageKey,
                    akrCodes = akrCodes,
                    selectableStores = stores,
                    transferList = monthlyTransferWeek.monthAfterNextInfo.transferList,
                    pageMonth = month.plusMonths(2),
                )
            )
        }
    )

    init {
        ServiceLocator.logger.i("init.")
    }

    /**
     * 選択状態の月を設定する
     */
    fun setSelectedMonth(yearMonth: YearMonth) {
        // This only records the month and starts no load; the caller decides when to reload.
        if (selectedMonth != yearMonth) {
            selectedMonth = yearMonth
        }
    }

    /**
     * A null set or an unchanged set is ignored. A new set cancels any running load and reloads
     * with useCache=true, so the stores and payment master already loaded are reused.
     */
    fun setSelectedAkrCodes(akrCodes: Set<String>?) {
        if (akrCodes == null) {
            return
        }
        if (selectedAkrCodes == akrCodes) {
            return
        }
        selectedAkrCodes = akrCodes
        startLoad(useCache = true, cancelLastJob = true)
    }

    companion object {
        /**
         * A fixed sentinel compared by identity of value in restore and resolveMonth; no real
         * selection is expected to equal it.
         */
        private val defaultMonth = "1970-01".parseYearMonthOrNull()!!

        /**
         * 選択店舗に含まれているか判定
         * @param selectedAkrCodes 選択済み店舗のリスト empty=全店舗が選択されている
         * @param target チェック対象
         */
        fun isAkrCodeAllowed(selectedAkrCodes: Set<String>?, target: String): Boolean {
            // For example, an empty set returns true for every code, while {"A"} returns false for
            // "B".
            return if (selectedAkrCodes.isNullOrEmpty()) true else selectedAkrCodes.contains(target)
        }
    }

    /**
     * On a fresh start, the values come from the arguments. pageType is taken from the argument,
     * else from the name saved in prefs, else Summary. On a restore, each value is read from the
     * bundle, and a missing or unparsable entry leaves the current value unchanged.
     */
    fun restoreStateOrArguments(
        context: Context,
        savedInstanceState: Bundle?,
        akrCodes: Set<String>,
        selectedMonth: YearMonth?,
        selectedPageType: PageType?,
    ) {
        ServiceLocator.logger.i("restoreStateOrArguments state=$savedInstanceState akrCodes.size=${akrCodes.size} selectedMonth=$selectedMonth")
        // Must be set before any calendar page is built, because buildPage reads this lateinit
        // field.
        textCheckDetail = context.getString(R.string.check_transfer_payee_detail)
        if (savedInstanceState == null) { // 通常
            this.selectedAkrCodes = akrCodes
            this.selectedMonth = selectedMonth ?: defaultMonth
            pageType = selectedPageType ?: UserInfoPrefs.transferPageType.let { saved ->
                PageType.entries.firstOrNull { it.name == saved }
            } ?: PageType.Summary
        } else {
            // The bundle holds the path of the temp file that saveState wrote, not the codes
            // themselves.
            savedInstanceState.getString("akrCodes")?.also {
                FileUtils.readStringListFile(it)?.also { list ->
                    this.selectedAkrCodes = list.toSet()
                }
            }
            savedInstanceState.getString("selectedMonth")?.also {
                it.parseYearMonthOrNull()?.also { month ->
                    this.selectedMonth = month
                }
            }
            savedInstanceState.getString("pageType")?.also { typeName ->
                PageType.entries.firstOrNull { it.name == typeName }?.also {
                    pageType = it
                }
            }
        }
        // startLoad returns false and loads nothing if a previous load is still active, because
        // cancelLastJob is false here.
        startLoad(useCache = true)
    }

    fun saveState(context: Context, outState: Bundle) {
        ServiceLocator.logger.i("saveState")
        // The code list goes into a temp file and only its path goes into the Bundle;
        // restoreStateOrArguments reads that same file back.
        outState.putString("akrCodes",
            FileUtils.writeStringListToTempFile(selectedAkrCodes.toList(), context))
        outState.putString("selectedMonth", selectedMonth.toString())
        outState.putString("pageType", pageType.name)
    }

    /**
     * 入金予定データ読み込み
     */
    private suspend fun CoroutineScope.loadSuspend(useCache: Boolean, dispatcher: CoroutineDispatcher) {
        // All three tasks start before any await, so the fetches run concurrently. A failure in
        // one of them surfaces at its await.
        val batchDateTask = async(dispatcher) {
            // 入金確定日時を読み込み
            commonRepository.fetchBatchStatus()
                .awaitMaybe(schedulerProvider)
                .also {
                    resultSource.setValueOrPost(Result2.success(it))
                }
        }
        val storesTask = async(dispatcher) {
            // 選択可能な店舗ID
            loadSelectableStores(useCache, selectableStores)
        }
        val paymentMasterTask = async(dispatcher) {
            loadPaymentMaster(useCache, paymentMasterList)
        }
        // ここから先はawaitを含むので(awaitする場合)先に全部呼んでからawaitする
        val batchDate = batchDateTask.await()
        val storeMap = storesTask.await()
        val paymentMaster = paymentMasterTask.await()
        // These checks run before any field is assigned, so a failed load keeps the previous cache
        // and the previous summary state.
        if (storeMap.isEmpty()) {
            throw IllegalStateException("loadSuspend: selectableStores is empty.")
        }
        val selectedCodes = selectedAkrCodes
        // If duplicate codes pass the filter, associateBy keeps the last store for each code.
        val selectedStoreMap = storeMap.values
            .filter { isAkrCodeAllowed(selectedCodes, it.akrCode) }
            .associateBy { it.akrCode }
        if (selectedStoreMap.isEmpty()) throw IllegalStateException("selectedStores is empty.")
        // The batch month comes from latestDate. The selectable month range is built from the
        // payment master, every assignable store code and that batch month.
        val selectMonth = batchDate.latestDate.toYearMonth()
        val possibleMonths = createRange(paymentMaster, storeMap.keys, selectMonth)
        selectableStores = storeMap
        paymentMasterList = paymentMaster
        // 次のデータ読み込み時のキャッシュキーをクリア
        summaryPageLoader.reset()
        monthlyPageLoader.reset()
        loadedKeys.clear()
        mutableSummaryState.value = Result2.success(TransferMasterDto(
            paymentMasters = paymentMaster,
            selectableStores = storeMap,
            akrCodesSpec = selectedCodes,
            selectedStores = selectedStoreMap,
            monthRange = possibleMonths,
            batchMonth = selectMonth,
            batchAlertDate = if (batchDate.isDeadlineMet) batchDate.latestDate.formatShortMonthDay() else null))
    }

    /**
     * Reading this before restoreStateOrArguments throws UninitializedPropertyAccessException.
     */
    private lateinit var textCheckDetail: CharSequence // チェック明細

    fun updateAnnounceCodes() {
        // The store load runs on IO and the result is written on the viewModelScope dispatcher. If
        // the load fails, the value stays null, so a later call tries again.
        viewModelScope.launch {
            try {
                if (mutableAnnounceCodes.value == null) {
                    val announceCodes = mutableListOf<String>()
                    val storeList = withContext(Dispatchers.IO) {
                        storeRepository.loadAssignedStores(schedulerProvider, true)
                    }
                    // Adds the single announce code when any assigned store has either flag;
                    // otherwise the array is empty but not null.
                    if (storeList.any { store -> store.isRenreRenUse || store.isPayqrUse }) {
                        announceCodes += LogEventNames.IamTransferAnnounceCheckPrevDay.code
                    }
                    mutableAnnounceCodes.value = announceCodes.toTypedArray()
                }
            } catch (e: Throwable) {
                // Cancellation is silent; every other error is logged and reported.
                if (e !is CancellationException) {
                    ServiceLocator.logger.e(e)
                    ServiceLocator.crashRecorder.report(e)
                }
            }
        }
    }

    /**
     * Returns false when a load is still active and cancelLastJob is false. Returns true whenever
     * a new job is launched.
     */
    fun startLoad(
        useCache: Boolean = false,
        silent: Boolean = false,
        cancelLastJob: Boolean = false,
    ): Boolean {
        val activeJob = lastJob?.get()
        if (activeJob?.isActive == true) {
            if (cancelLastJob) {
                activeJob.cancel()
            } else {
                ServiceLocator.logger.w("startLoad: lastJob is Active.")
                return false
            }
        }
        // Launched on Main, so the state writes in loadImpl happen on the main thread; loadSuspend
        // moves the fetches to the dispatcher.
        val newJob = viewModelScope.launch(Dispatchers.Main) {
            loadImpl(useCache, silent)
        }
        lastJob = WeakReference(newJob)
        return true
    }

    /**
     * 入金予定取得
     */
    private suspend fun loadImpl(
        useCache: Boolean,
        silent: Boolean,
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
    ) {
        try {
            ServiceLocator.logger.i("loadSuspend: start.")
            if (!silent) {
                // A silent load keeps the current summary on screen instead of showing the loading
                // state.
                mutableSummaryState.value = Result2.empty()
            }
            // With supervisorScope, a failed async child is rethrown at its await and reaches the
            // catch below. The scope waits for the remaining children before it finishes.
            supervisorScope {
                loadSuspend(useCache, dispatcher)
            }
        } catch (e: Throwable) {
            // Cancellation, such as from startLoad with cancelLastJob, is rethrown and not
            // reported as a load failure.
            if (e is CancellationException) throw e
            ServiceLocator.logger.e(e, "loadImpl failed.")
            // A silent failure is sent as a one-off event and the last summary stays. Otherwise
            // the summary becomes a failure.
            if (silent) {
                mutableErrors.setEventValue(e)
            } else {
                mutableSummaryState.value = Result2.failure(e)
            }
        }
    }

    /**
     * ViewModelの終了
     */
    override fun onCleared() {
        ServiceLocator.logger.i("onCleared")
        super.onCleared()
        // Both loaders get their scope from viewModelScope and are disposed here together with it.
        summaryPageLoader.dispose()
        monthlyPageLoader.dispose()
    }

    /**
     * カレンダー表示のページ作成
     */
    private fun buildPage(
        baseKey: PageKey,
        akrCodes: List<String>,
        selectableStores: Map<String, Store>?,
        transferList: List<MonthlyTransferInfo.Transfer>,
        pageMonth: YearMonth,
    ): Pair<PageKey, TransferPageDtoCalendar> {
        // Every page of one fetch shares the request codes and store count; only the month in the
        // key differs, so each month is cached on its own.
        val selectedStoreSet = akrCodes.toSet()
        val storeCount = selectableStores?.size ?: 0
        val crossSell = ServiceLocator.koin.get<RemoteConfig>().loadCrossSellConfig()?.transferList
        val pageKey = PageKey(baseKey.akrCodesJoined, pageMonth)
        val crossSellUri = crossSell?.let {
            it.crossSellUri(storeList = selectableStores?.values,
                pageType = pageType)
        }
        // This is where textCheckDetail is needed, so it must already be initialized.
        val calendar = buildMonthCalendar(pageMonth,
            transferList, textCheckDetail)
        return pageKey to TransferPageDtoCalendar(
            airCashBannerUri = crossSellUri,
            requestAkrCodes = selectedStoreSet,
            requestMonth = pageMonth,
            selectableStoreCount = storeCount,
            weekRows = calendar)
    }

    private suspend fun loadSelectableStores(
        useCache: Boolean,
        oldData: Map<String, Store>?,
    ): Map<String, Store> {
        // The cache is used only when useCache is true and earlier data exists. Otherwise the
        // stores are fetched and keyed by akrCode, and useCache is passed on to the repository.
        return if (useCache && oldData != null) {
            ServiceLocator.logger.i("loadSelectableStores: using oldData.")
            oldData
        } else {
            storeRepository.loadAssignedStores(schedulerProvider, useCache)
                .associateBy { it.akrCode }
        }
    }

    private suspend fun loadPaymentMaster(
        useCache: Boolean,
        oldData: List<PaymentMasterStore>?,
    ): List<PaymentMasterStore> {
        // Same rule as loadSelectableStores: with no earlier list, the master is fetched even when
        // useCache is true.
        return if (useCache && oldData != null) {
            ServiceLocator.logger.i("loadPaymentMaster: using oldData.")
            oldData
        } else {
            paymentRepository.getPaymentMaster()
        }
    }

    fun markLoaded(): Boolean {
        // Returns true the first time a pageType and month pair is seen after a load, and false
        // after that, until loadSuspend clears the set.
        val key = "$pageType/$selectedMonth" // 状態をKeyにして2重リロードを防ぐ
        if (loadedKeys.contains(key)) return false
        loadedKeys.add(key)
        return true
    }

    // 表示する月を決める。未選択ならバッチ月、選択可能な範囲外なら範囲内に収める
    fun resolveMonth(master: TransferMasterDto): YearMonth {
        var month = selectedMonth
        if (month == defaultMonth) {
            month = master.batchMonth
        } else if (month < master.monthRange.firstMonth) {
            month = master.monthRange.firstMonth
        } else if (month > master.monthRange.lastMonth) {
            month = master.monthRange.lastMonth
        }
        return month
    }

}
