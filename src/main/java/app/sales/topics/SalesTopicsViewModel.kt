/*
 * Loads one store's sales summary and its paged topic feed and publishes both as state for a
 * screen. setStoreContext or reloadSales starts loadSales. loadSales cancels the previous sales
 * load and restarts the topic load. It then fetches batch status, store, daily sales config and
 * monthly summary in parallel, keeps them in private fields and pushes a StoreSummaryDetailDto to
 * salesStates. selectSalesType later rebuilds that DTO from the same fields. Topics reach
 * topicsStates through loadTopics and loadMoreTopics, one cursor page at a time, with at most one
 * topic job running. Refresh bookkeeping and the sample-rate cache are read and written under this
 * object's monitor.
 */
package app.sales.topics

import android.os.SystemClock
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.android.ext.Clock
import app.batch.BatchDate
import app.boxing.awaitMaybe
import app.boxing.formatShortMonthDay
import app.cache.CacheExpiry
import app.chat.TopicSubscriberContract
import app.collections.AppCoroutineScope
import app.collections.ProviderPair
import app.collections.Result2 as Result
import app.collections.asLiveData
import app.collections.createNullStateFlow
import app.collections.setEventValue
import dailysales.setting.data.DailyReportRepository
import app.domain.ServiceLocator
import app.logging.Logger
import app.model.MonthlySummary
import app.model.Topic
import app.repository.CommonRepository
import app.repository.StoreRepository
import app.domain.MonthlySummaryRepository
import app.repository.TopicRepository
import app.resources.StringResources
import jp.valnoria.R
import app.sales.topics.StoreSummaryDetailTopicsDto.LoadStatus
import app.sales.topics.StoreSummaryDetailTopicsDto.MoreStatus
import dailyreport.note.SnackBarDelegate
import io.reactivex.rxjava3.disposables.CompositeDisposable
import jp.valnoria.domain.model.Store
import jp.valnoria.infrastructure.database.entity.DailySalesConfigEntity
import jp.valnoria.infrastructure.enums.DataImportType
import jp.valnoria.infrastructure.remoteConfig.crossSell.CrossSellConfig
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException

/**
 * Members of TopicSubscriberContract and SnackBarDelegate are forwarded by Kotlin delegation to
 * the injected delegate objects.
 */
class SalesTopicsViewModel(
    private val topicRepository: TopicRepository,
    private val storeSummaryRepository: MonthlySummaryRepository,
    private val storeRepository: StoreRepository,
    private val topicReadDetailDelegate: TopicSubscriberContract,
    private val snackBarDelegate: SnackBarDelegate,
    private val commonRepository: CommonRepository,
    private val schedulerProvider: ProviderPair,
) : ViewModel(), TopicSubscriberContract by topicReadDetailDelegate, SnackBarDelegate by snackBarDelegate {

    /**
     * Results of the latest sales load. They are nulled when a load starts and filled as each
     * parallel fetch finishes. publishSalesState uses them as its default arguments.
     */
    private var batchDate: BatchDate? = null
    private var store: Store? = null
    private var salesConfig: DailySalesConfigEntity? = null
    private var monthlySummary: MonthlySummary? = null

    /**
     * Jobs are held through weak references, so get() may return null; the cancel or isActive
     * check is then skipped.
     */
    private var salesJob: WeakReference<Job>? = null
    private var topicsJob: WeakReference<Job>? = null
    private var cache = CompositeDisposable()
    private var crossSell: CrossSellConfig.StoreSummaryDetailCrossSell? = null
    /**
     * Only one sample rate is kept: the entry with the newest timestamp recorded by cacheSample.
     */
    private var cachedSample: CachedSampleRate? = null
    private var lastLoadedAt = 0L // ELAPSED_REALTIME
    private var isRefreshing = false // guarded by this
    private var loadGeneration = 0L // guarded by this

    private class CachedSampleRate(val timestamp: Long, val rate: Float)

    var akrCode = ""; private set
    private var storeName = ""
    enum class SalesType { SALES, SALES_GOAL_DIFF, LABOR_COST_RATE }

    /**
     * Error event of the latest sales load: reset to null when a load starts and set to the thrown
     * error when it fails.
     */
    private val _loadResult = createNullStateFlow<Throwable>()
    val loadResults = _loadResult.asStateFlow()

    private val _isLoadingLiveData = MutableLiveData<Boolean>()
    val loadingLive: LiveData<Boolean> = _isLoadingLiveData

    private val _salesTabState = MutableStateFlow<Result<StoreSummaryDetailDto>?>(null)
    val salesStates: StateFlow<Result<StoreSummaryDetailDto>?> = _salesTabState.asStateFlow()

    /**
     * Set to Clock.now() each time a sales load starts and never reset here. A StateFlow drops a
     * value equal to its current one, so collectors see a new emission only when the clock value
     * has moved.
     */
    private val _isLoadingState = MutableStateFlow<Long?>(null)
    val refreshingStates: StateFlow<Long?> = _isLoadingState.asStateFlow()

    /**
     * Tab chosen by selectSalesType; it is the default salesType whenever the sales DTO is
     * rebuilt.
     */
    private val _selectedSalesType = MutableStateFlow(SalesType.SALES)

    private val _topicTabState = MutableStateFlow<StoreSummaryDetailTopicsDto?>(null)
    val topicsStates: StateFlow<StoreSummaryDetailTopicsDto?> = _topicTabState.asStateFlow()

    /**
     * Formatted latest batch date, or null when the batch deadline is not met or the load failed.
     */
    val messageDate = MutableStateFlow<String?>(null)

    override fun onCleared() {
        super.onCleared()
        cache.clear()
    }

    fun clearCache() {
        cache.clear()
    }

    /**
     * With refresh true, this raises isRefreshing and the loading LiveData; the finally block of
     * the latest load lowers both again. The synchronized block inside loadSales re-enters this
     * same monitor.
     */
    fun reloadSales(refresh: Boolean) {
        synchronized(this) {
            // While a refresh is pending, every call returns here, including calls with refresh
            // false.
            if (isRefreshing) {
                return
            }

            if (refresh) {
                isRefreshing = true
                _isLoadingLiveData.postValue(true)
            }

            loadSales(displayLoading = false)
        }
    }

    /** 売上情報を読み込む */
    private fun loadSales(
        displayLoading: Boolean = true,
        dispatcher: CoroutineDispatcher = Dispatchers.IO,
    ) {
        // Only one sales load runs at a time. The old job's catch ignores the
        // CancellationException this causes.
        salesJob?.get()?.cancel()
        // Captured now, so a later setStoreContext cannot change the store that this job's fetches
        // and loadTopics use.
        val akrCode = akrCode
        // Example: load 3 starts, then load 4 starts. When load 3 finishes, loadGeneration is
        // already 4, so only load 4's finally clears isRefreshing.
        val loadId = synchronized(this) { ++loadGeneration }

        // Stamped before launch, so setStoreContext's 3-second window counts from the start of
        // this load.
        lastLoadedAt = SystemClock.elapsedRealtime()

        salesJob = WeakReference(viewModelScope.launch(dispatcher) {
            try {
                // A cancelled job is no longer active, so loadTopics's active check does not skip,
                // and the topic list restarts with every sales load.
                topicsJob?.get()?.cancel()
                loadTopics(akrCode = akrCode, dispatcher = dispatcher)

                _loadResult.setEventValue(null)
                // Loading is published before the fields below are nulled. selectSalesType
                // republishes only on Success, so it skips while the fields are being refilled.
                _salesTabState.value = Result.loading()
                _isLoadingState.value = Clock.now()
                batchDate = null
                store = null
                salesConfig = null
                monthlySummary = null

                // If any async throws, coroutineScope cancels the other fetches and rethrows into
                // the Throwable catch. The order of the awaits below does not change the result.
                coroutineScope {
                    val batchDateJob = this.async(dispatcher) {
                        val result: BatchDate = commonRepository.fetchBatchStatus()
                            .awaitMaybe(schedulerProvider)
                        batchDate = result
                        return@async result
                    }
                    val storeJob = this.async(dispatcher) {
                        val result = storeRepository.getStore(akrCode)
                            .awaitMaybe(schedulerProvider)
                        store = result
                        return@async result
                    }
                    val dailySalesConfigJob = this.async(dispatcher) {
                        val repository: DailyReportRepository = ServiceLocator.koin.get()
                        // When displayLoading is true, the cutoff is now minus
                        // CacheExpiry.INSTANCE.expiryMillis; otherwise Long.MAX_VALUE is passed.
                        // reloadSales always passes false, and setStoreContext uses the default
                        // true.
                        val expiry =
                            if (displayLoading) {
                                System.currentTimeMillis() - CacheExpiry.INSTANCE.expiryMillis
                            } else {
                                Long.MAX_VALUE
                            }
                        val dailySalesConfig = repository.getDailySalesConfig(
                            akrCode = akrCode,
                            expiry = expiry,
                        )
                        salesConfig = dailySalesConfig
                        return@async dailySalesConfig
                    }
                    val monthlySummaryJob = this.async(dispatcher) {
                        val result = storeSummaryRepository.loadMonthlySummary(akrCode = akrCode)
                            .awaitMaybe(schedulerProvider)
                        monthlySummary = result
                        return@async result
                    }

                    val st: Store? = storeJob.await()
                    val ms: MonthlySummary? = monthlySummaryJob.await()
                    val bd: BatchDate = batchDateJob.await()
                    val sc: DailySalesConfigEntity? = dailySalesConfigJob.await()

                    val batchDateStr: String? =
                        if (bd.isDeadlineMet) bd.latestDate.formatShortMonthDay() else null
                    messageDate.value = batchDateStr
                    // A null store or monthly summary makes publishSalesState throw
                    // IllegalStateException. The catch turns that into a Failure state.
                    publishSalesState(
                        batchDate = bd,
                        store = st,
                        entity = sc,
                        monthlySummary = ms,
                    )
                }
            } catch (ce: CancellationException) {
                // キャンセルの場合は何もハンドリングしない
            } catch (e: Throwable) {
                Logger.error(e, "load failed.")
                _loadResult.setEventValue(e)
                _salesTabState.value = Result.Failure(e)
                messageDate.value = null
            } finally {
                // Runs after success, failure and cancellation; only the latest load clears the
                // refresh flag, so a superseded load leaves it to its successor.
                // postValue is used because this runs on the given dispatcher, not necessarily the
                // main thread.
                synchronized(this@SalesTopicsViewModel) {
                    if (loadId == loadGeneration) {
                        isRefreshing = false
                        _isLoadingLiveData.postValue(false)
                    }
                }
            }
        })
    }

    /**
     * The tab is stored even while loading, so the next successful load uses it. A failed rebuild
     * is logged and recorded instead of being thrown to the caller.
     */
    fun selectSalesType(type: SalesType) {
        try {
            _selectedSalesType.value = type
            if (_salesTabState.value is Result.Success) {
                publishSalesState(salesType = type)
            }
        } catch (e: Throwable) {
            Logger.exception(e)
            ServiceLocator.crashRecorder.recordException(e)
        }
    }

    /**
     * Because the defaults come from the cached fields and the selected tab, selectSalesType can
     * pass only salesType. batchDate and isCashless are written into the shared
     * monthlySummary.summary object in place before it is wrapped in a new DTO.
     */
    private fun publishSalesState(
        batchDate: BatchDate? = this.batchDate,
        store: Store? = this.store,
        entity: DailySalesConfigEntity? = this.salesConfig,
        monthlySummary: MonthlySummary? = this.monthlySummary,
        salesType: SalesType = _selectedSalesType.value,
    ) {
        checkNotNull(batchDate) { "batchDate is null." }
        checkNotNull(store) { "store is null." }
        checkNotNull(monthlySummary) { "monthlySummary is null." }

        val storeName = storeName
        val isClosed = store.isShiftUse
        monthlySummary.summary.batchDate = batchDate
        // With no config entity the import type is null and the flag is false. Cashless also needs
        // isRenreRenUse or isPayqrUse on the store.
        monthlySummary.summary.isCashless =
            entity?.importType.let { importType ->
                DataImportType.Cashless == importType
                    && (store.isRenreRenUse || store.isPayqrUse)
            }

        val enableCashlessGraph =
            isCashlessDisplayed(store.isRegiUse, entity?.importType)
        val crossSell = crossSell
        val isCrossSellVisible = isCrossSellVisible(store)
        // isDisabled takes store.isShiftUse, isClosed takes the cashless-graph flag and
        // isSalesVisible takes the cross-sell check. crossSell is whatever setStoreContext last
        // stored.
        val newState = StoreSummaryDetailDto(
            storeName = storeName,
            isDisabled = isClosed,
            monthlySummary = monthlySummary,
            batchDate = batchDate,
            isClosed = enableCashlessGraph,
            segmentedTabType = salesType,
            crossSell = crossSell,
            dailySalesConfig = entity,
            isSalesVisible = isCrossSellVisible,
        )
        _salesTabState.value = Result.Success(newState)
    }

    /** キャッシュレスグラフの表示有無を判定する */
    private fun isCashlessDisplayed(
        isRegiUse: Boolean,
        importType: DataImportType?,
    ): Boolean {
        // Example: isRegiUse false with a Cashless config gives true. isRegiUse true gives false
        // whatever the config. With no config entity, importType is null and the result is false.
        return !isRegiUse && importType == DataImportType.Cashless
    }

    /** クロスセルの表示有無を判定する */
    private fun isCrossSellVisible(
        store: Store,
    ): Boolean {
        // True only when isHandyUse is false and isGourmet is true.
        return !store.isHandyUse && store.isGourmet
    }

    /** 記録済みのタイムスタンプ以降の場合にサンプルレートを記録します。
     * @param timestamp タイムスタンプ
     * @param rate サンプルレート
     */
    fun cacheSample(
        timestamp: Long,
        rate: Float,
    ) {
        synchronized(this) {
            // With nothing cached, the comparison is against Long.MIN_VALUE, so the first sample
            // is always stored. Example: with 100 cached, a sample at 90 is ignored, while 100 or
            // 120 replaces it.
            if ((this.cachedSample?.timestamp ?: Long.MIN_VALUE) <= timestamp) {
                this.cachedSample =
                    CachedSampleRate(
                        timestamp = timestamp,
                        rate = rate,
                    )
            }
        }
    }

    /** タイムスタンプが一致するサンプルレートを探します。
     * @param timestamp タイムスタンプ
     * @return 見つかったサンプルレート
     */
    fun findSampleRate(
        timestamp: Long,
    ): Float? {
        synchronized(this) {
            // Returns null when nothing is cached or the timestamps differ, e.g. asking for 100
            // after 120 was cached.
            return this.cachedSample
                ?.takeIf { it.timestamp == timestamp }
                ?.rate
        }
    }

    /** 店情報読み込み時に画面が保持していた店情報をViewModelに格納する。 */
    fun setStoreContext(akrCode: String, storeName: String, crossSell: CrossSellConfig.StoreSummaryDetailCrossSell?) {
        // Compared before overwriting, so switching stores forces a load even within 3 seconds.
        val isOtherAkrCode = this.akrCode != akrCode
        this.akrCode = akrCode
        this.storeName = storeName
        this.crossSell = crossSell

        val now = SystemClock.elapsedRealtime()
        // 店舗IDが違うか、直前の読み込みから3秒以上経っている場合、読み込み処理を実行する。
        val needsLoad = (isOtherAkrCode || now - lastLoadedAt >= 3000)
        // Example: same store with lastLoadedAt 10000 ms. At 12500 the gap is 2500 and nothing
        // loads; at 13000 a load starts. storeName and crossSell are kept either way and appear at
        // the next publish.
        if (!needsLoad) return

        loadSales()
    }

    fun markTopicAsRead(topicId: String) {
        // Nothing happens until a topic state exists. Every topic with a matching id is marked, so
        // duplicate ids are all updated. A matching topic of any other subtype throws to the
        // caller.
        val dto = _topicTabState.value ?: return
        val newTopics = dto.list.map { topic ->
            if (topic.topicId != topicId) {
                return@map topic
            }

            when (topic) {
                is Topic.TelTopic ->
                    topic.copy(isMarkedRead = true)
                is Topic.ReviewTopic ->
                    topic.copy(isMarkedRead = true)
                is Topic.VoucherVoidTopic ->
                    topic.copy(isMarkedRead = true)
                else ->
                    error("unknown topic type ${topic.javaClass.name}")
            }
        }
        _topicTabState.value = dto.copy(list = newTopics)
    }

    private fun loadTopics(akrCode: String, dispatcher: CoroutineDispatcher) {
        val job = topicsJob?.get()
        // The first page starts only when no topic job is active.
        if (job?.isActive == true) {
            Logger.info("loadTopics: topicsJob already active.")
            return
        }

        topicsJob = WeakReference(viewModelScope.launch(dispatcher) {
            // The first request uses cursor "-1". The state is reset to this Loading DTO before
            // fetching; on failure it is replaced with an Error copy so the screen leaves loading.
            var lastDto = StoreSummaryDetailTopicsDto(
                loadStatus = LoadStatus.Loading,
                moreStatus = MoreStatus.Initial,
                akrCode = akrCode,
                nextCursor = "-1",
            )
            try {
                _topicTabState.value = lastDto

                loadTopicPage(lastDto.nextCursor, lastDto.akrCode)
                // Runs only after the first page has loaded without throwing.
                prefetchTopics(dispatcher)
            } catch (ce: CancellationException) {
                // キャンセルの場合は何もハンドリングしない
            } catch (throwable: Throwable) {
                Logger.error(throwable, "loadTopics failed.")
                showSnackBar(StringResources.ERROR_MESSAGE)
                _topicTabState.value = lastDto.copy(loadStatus = LoadStatus.Error)
            }
        })
    }

    private suspend fun loadTopicPage(
        nextCursor: String,
        akrCode: String,
    ) {
        val topics = topicRepository
            .loadTopics(akrCode = akrCode, nextCursor = nextCursor)
            .awaitMaybe(schedulerProvider)
        // If no topic state exists, the fetched page is dropped without being published.
        val lastTopics = _topicTabState.value?.list ?: return
        // Example: a request with "20" that gets cursor "20" back is the last page, and the list
        // stays unchanged. A reply with cursor "40" and 20 new topics, on top of 20 earlier ones,
        // gives HasMore and those 40 sorted by created, newest first.
        val isLastPage = topics.nextCursor == nextCursor || topics.topics.isEmpty()
        val newTopics =
            if (isLastPage) {
                lastTopics
            } else {
                (lastTopics + topics.topics).sortedWith(compareByDescending { it.created })
            }
        _topicTabState.value = _topicTabState.value?.copy(
            loadStatus = LoadStatus.Ok,
            moreStatus = if (isLastPage) MoreStatus.ReachEnd else MoreStatus.HasMore,
            nextCursor = topics.nextCursor,
            list = newTopics,
        )
    }

    private fun prefetchTopics(
        ioDispatcher: CoroutineDispatcher,
    ) {
        // Launched on AppCoroutineScope rather than viewModelScope, so it is not a child of
        // topicsJob and cancelling that job does not reach it. It reads the akrCode property at
        // launch time and only logs failures.
        AppCoroutineScope.launch(ioDispatcher) {
            try {
                topicRepository.loadTopicsSummary(akrCode)
            } catch (throwable: Throwable) {
                Logger.exception(throwable)
            }
        }
    }

    /**
     * Uses the cursor stored in the topic state. Because it skips while any topic job is active,
     * only one page request runs at a time.
     */
    fun loadMoreTopics(ioDispatcher: CoroutineDispatcher = Dispatchers.IO) {
        val topicsJob = topicsJob?.get()
        if (topicsJob?.isActive == true) {
            Logger.info("moreTopics: topicsJob already active.")
            return
        }

        this.topicsJob = WeakReference(viewModelScope.launch(ioDispatcher) {
            try {
                val lastDto = _topicTabState.value
                checkNotNull(lastDto) { "missing lastDto" }

                // A missing topic state throws above into the catch, which only shows the
                // snackbar. A failed page turns Loading back into HasMore so another attempt can
                // be made.
                _topicTabState.value = lastDto.copy(moreStatus = MoreStatus.Loading)

                loadTopicPage(lastDto.nextCursor, lastDto.akrCode)
                // loadTopicPage sets ReachEnd when the cursor stalls or the page is empty.
                if (_topicTabState.value?.moreStatus == MoreStatus.ReachEnd) {
                    showSnackBar(R.string.topics_no_more)
                }
            } catch (ce: CancellationException) {
                // キャンセルの場合は何もハンドリングしない
            } catch (throwable: Throwable) {
                Logger.error(throwable, "moreTopics failed.")
                showSnackBar(StringResources.ERROR_MESSAGE)
                val dto = _topicTabState.value
                if (dto != null) {
                    _topicTabState.value = dto.copy(moreStatus = MoreStatus.HasMore)
                }
            }
        })
    }
}
