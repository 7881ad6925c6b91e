/*
 * Backs the daily report list screen, and hands note, comment, snack bar and batch date behaviour
 * to the delegates passed into the constructor. The paginator fetches pages from the API and
 * writes them into the repository's local store. bindPaginator then feeds the repository's
 * dailyReports flow back into the paginator as domain items, so the screen shows stored rows
 * rather than raw API responses. Refresh state, navigation events, errors and the register-use
 * store flag each live in their own private holder and are exposed read-only. Construction order
 * matters: shouldRefresh is initialised before the paginator, and the paginator starts loading and
 * binds itself while the ViewModel is still being constructed.
 */
package dailyreport.note

import android.os.Parcel
import android.os.Parcelable
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.chat.BatchDateDelegate
import app.chat.ScheduleViewModel
import app.collections.ProviderPair
import app.collections.asLiveData
import app.collections.createMutableLiveData
import app.collections.createNullStateFlow
import app.collections.postEventValue
import app.collections.setEventValue
import app.collections.setValueOrPost
import app.dailyreport.note.Note2
import app.entity.DailyReportWriteEntity
import app.domain.ServiceLocator
import app.logging.Logger
import app.repository.DailyReportRepository2
import app.repository.UserInfoRepository2
import app.repository.StoreRepository
import app.ui.state.ListScrollState
import app.ui.state.PagingController
import dailyreport.mapper.toDailyReport
import java.util.concurrent.CancellationException
import jp.valnoria.domain.model.dailyreport.DailyReport
import jp.valnoria.infrastructure.api.response.mapper.toEntity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.launch

/**
 * 日報一覧画面のViewModel。
 */
class DailyReportViewModel(
    private val dailyReportDelegate: DailyReportNoteActions,
    private val dailyReportCommentDelegate: ItemDelegate,
    private val schedulerProvider: ProviderPair,
    private val snackBarDelegate: SnackBarDelegate,
    private val dailyReportRepository: DailyReportRepository2,
    private val batchDateDelegate: BatchDateDelegate,
    private val storeRepository: StoreRepository,
    private val userInfoRepository: UserInfoRepository2,
) : ViewModel(),
    DailyReportUsable,
    DailyReportCallbacks,
    DailyReportNoteActions by dailyReportDelegate,
    ItemDelegate by dailyReportCommentDelegate,
    SnackBarDelegate by snackBarDelegate,
    BatchDateDelegate by batchDateDelegate {

    /**
     * Starts with no value, so the equality check against true in onClickReload treats this unset
     * state as not refreshing.
     */
    private val refreshing = MutableLiveData<Boolean>()

    val isRefreshing: LiveData<Boolean>
        get() = refreshing

    private val navigationChannel = createMutableLiveData<NavigationItem>()
    val navigationLiveData = navigationChannel.asLiveData()

    private val errorState = createNullStateFlow<Throwable>()
    val errorFlow = errorState.asStateFlow()

    /**
     * Stays null until refreshStoreFlag first succeeds, and keeps its last value when a later
     * refresh fails.
     */
    private val storeFlagState = MutableStateFlow<Boolean?>(null)
    val storeFlag = storeFlagState.asStateFlow()

    /**
     * Lazy, so it is built on first use, which happens inside the paginator's also block during
     * construction.
     */
    val paginatorHolder: ScheduleViewModel by lazy {
        ScheduleViewModel(
            schedulerProvider = schedulerProvider,
            storeRepository = storeRepository,
            batchDateDelegate = batchDateDelegate,
            viewModelScope = { viewModelScope },
        )
    }

    /**
     * Read by the paginator through willContinueRepeatLoading each time it checks, so changes take
     * effect on the next check.
     */
    var shouldRefresh: Boolean = true

    val paginator: PagingController<DailyReport, DailyReportWriteEntity> = PagingController<DailyReport, DailyReportWriteEntity>(
        enablePagingTop = false,
        enablePagingBottom = true,
        initialPageSize = 60,
        launchScope = { viewModelScope },
        onError = { errorState.setEventValue(it) },
        clearDb = { dailyReportRepository.clearLocalDailyReports() },
        upsertDb = { _, list -> dailyReportRepository.insertDailyReports(list) },
        apiLoad = pageLoader@{ scrollState, pc ->
            val dailyReportId = when (scrollState) {
                // Safe to throw here because enablePagingTop is false, so the paginator is
                // configured never to request a top append.
                ListScrollState.Top -> throw IllegalStateException("top append is not supported")
                ListScrollState.Bottom -> {
                    // With no loaded items, or a last item without a cursor, no request is sent
                    // and an empty page ends bottom paging.
                    val cursor = pc.items.lastOrNull()?.cursor ?: return@pageLoader emptyList()
                    cursor
                }

                // Initial loads send this fixed id instead of a cursor taken from loaded items.
                ListScrollState.Initial -> "-1"
            }
            // Asks for PAGING_LIMIT_CONTENTS_COUNT reports at a time in reverse order, starting
            // from the given id.
            val response = dailyReportRepository.fetchDailyReports(
                dailyReportId = dailyReportId,
                contentsCount = PAGING_LIMIT_CONTENTS_COUNT,
                reverseOrder = true,
            )
            val newCursor = response.nextCursor
            // If the server returns the same cursor that was sent, there is nothing new. For
            // example, sending "abc" and receiving nextCursor "abc" returns an empty list, which
            // stops further bottom loads.
            if (newCursor == dailyReportId) {
                return@pageLoader emptyList()
            }

            // Every entity in the page is stamped with the response's nextCursor, so the last
            // stored item carries the id that the next Bottom load sends.
            val domains = response.dailyReports.map { dailyReport ->
                dailyReport.toEntity(newCursor)
            }

            // A failure while fetching store data must not discard the page, so it is logged and
            // recorded, and the domains are still returned.
            try {
                // ストア情報が揃っていない場合はユーザー情報を取得する
                val storeIdSet = domains.map { it.dailyReportCommonEntity.akrCode }.toSet()
                // Collects the distinct akrCode values of this page; user info is fetched only
                // when at least one of those stores is not cached yet.
                val storeInfoFetched = storeRepository.areStoresCached(storeIdSet)
                if (storeInfoFetched.not()) {
                    userInfoRepository.fetchUserInfo(
                        useCache = true,
                        deferPush = false,
                    )
                }
            } catch (cause: Throwable) {
                // Cancellation is rethrown so the coroutine stops instead of being treated as an
                // ordinary error.
                if (cause is CancellationException) {
                    throw cause
                }
                ServiceLocator.logcat.e(cause)
                ServiceLocator.crashRecorder.recordException(cause)
            }

            domains
        },
        willContinueRepeatLoading = { shouldRefresh },
    ).also {
        // Runs after all paginator options are set: the delays are started, the first load begins,
        // and the repository flow is bound as the item source.
        paginatorHolder.startLoadDelays()
        it.load()
        bindPaginator(it)
    }

    /**
     * Each stamp update calls bindPaginator again, which re-subscribes the paginator to the
     * repository's dailyReports flow.
     */
    override val commentHandler = DailyReportStampController(
        viewModel = this,
        dailyReportRepository = dailyReportRepository,
        stampUpdated = { bindPaginator(paginator) },
        onError = { errorState.setEventValue(it) },
    )

    init {
        Logger.writer.info("[${hashCode()}] init")
    }

    override fun editNote(dailyReport: DailyReport, note: Note2) {
        dailyReportDelegate.editNote(dailyReport, note)
    }

    override fun postComment(
        coroutineScope: CoroutineScope,
        dailyReport: DailyReport,
        noteId: String,
        commentText: String,
        ioDispatcher: CoroutineDispatcher,
    ) {
        dailyReportCommentDelegate.postComment(
            coroutineScope = coroutineScope,
            dailyReport = dailyReport,
            noteId = noteId,
            commentText = commentText,
            ioDispatcher = ioDispatcher,
        )
    }

    /**
     * 日報を読み込む
     */
    fun loadDailyReports(ioDispatcher: CoroutineDispatcher = Dispatchers.IO) {
        // Runs on the IO dispatcher by default. Only the repository's own storage is updated here;
        // the paginator sees the result through the bound flow.
        viewModelScope.launch(ioDispatcher) {
            try {
                dailyReportRepository.readDailyReports()
            } catch (cause: Throwable) {
                // Cancellation ends the coroutine quietly, and every other error is logged without
                // reaching errorFlow.
                if (cause is CancellationException) {
                    // キャンセル時は何もしない
                    return@launch
                }
                Logger.writer.error(cause)
            }
        }
    }

    fun loadLaborCost(
        dailyReportId: String,
        ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    ) {
        viewModelScope.launch(ioDispatcher) {
            try {
                // The report is looked up by reportId among the items the paginator currently
                // holds, so an id that is not loaded yet fails here.
                val currentList = paginator.uiStateLiveData.value.items
                val dailyReport = currentList.firstOrNull { dailyReport ->
                    dailyReportId == dailyReport.reportId
                } ?: throw IllegalStateException("missing dailyReport in paginator list.")
                dailyReportRepository.fetchDailyLaborCost(dailyReport)
            } catch (e: Throwable) {
                // Any failure, including a missing report, is only logged.
                Logger.writer.error(e, "getLaborCost failed.")
            }
        }
    }

    fun updateLaborCostCrossSell(
        dailyReportId: String,
        ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    ) {
        viewModelScope.launch(ioDispatcher) {
            try {
                // Uses the same lookup as loadLaborCost: the report must already be among the
                // paginator's items.
                val currentList = paginator.uiStateLiveData.value.items
                val dailyReport = currentList.firstOrNull { dailyReport ->
                    dailyReportId == dailyReport.reportId
                } ?: throw IllegalStateException("missing dailyReport in paginator list.")
                dailyReportRepository.saveCrossSellStatus(dailyReport)
            } catch (e: Throwable) {
                Logger.writer.error(e, "updateLaborCostStateCrossSell failed.")
            }
        }
    }

    /**
     * Does not call paginator.load. The list is updated through readDailyReports and the bound
     * flow, and the store flag is refreshed with isDailyReportPosting left at its default of true.
     */
    fun resetAndReload() {
        loadDailyReports()
        paginatorHolder.startLoadDelays()
        refreshStoreFlag()
    }

    /**
     * 日報一覧を再取得する
     */
    fun reloadDailyReports() {
        paginatorHolder.startLoadDelays()
        // force = true asks the paginator to load again even if it has already loaded; its result
        // is only logged.
        val result = paginator.load(force = true)
        Logger.writer.info("reloadDailyReports: paginator.load=$result")
        refreshStoreFlag(isDailyReportPosting = false)
    }

    /**
     * ReloadButtonをクリックした時の処理
     */
    override fun onClickReload() {
        // Prevents a second pull-to-refresh while one is running, and leaves the indicator on.
        if (refreshing.value == true) {
            // すでにローディング中の場合には処理しない
            Logger.writer.warn("onClickReloadButton: already refreshing.")
            return
        }
        // A paging load is already running, so the refresh is dropped and the indicator is
        // switched off rather than left spinning.
        if (paginator.isLoadRunning) {
            // すでに追加ローディング中の場合には処理しない
            Logger.writer.warn("onClickReloadButton: already loading.")
            refreshing.setValueOrPost(false)
            return
        }
        refreshing.setValueOrPost(true)
        // Launched on viewModelScope's default main dispatcher, so setting refreshing.value
        // directly in finally is allowed here.
        viewModelScope.launch {
            try {
                paginatorHolder.startLoadDelays()
                refreshStoreFlag(isDailyReportPosting = false)
                // The callback clears the indicator when the load reports back, and finally clears
                // it again if the load throws or is cancelled.
                paginator.loadSuspend(mode = ListScrollState.Initial) {
                    refreshing.setValueOrPost(false)
                }
            } finally {
                refreshing.value = false
            }
        }
    }

    override fun refresh() {
        dailyReportDelegate.refresh()
    }

    override val coroutineScope: CoroutineScope
        get() = viewModelScope

    /**
     * 対象スタンプへの画面遷移を通知する
     */
    override fun navigateToStamp(targetNoteId: String, item: DailyReport) {
        // Publishes a stamp navigation for the given note; only noteId and the type go into the
        // event.
        navigationChannel.postEventValue(
            NavigationItem(
                noteId = targetNoteId,
                navigationType = NavigationType.STAMP,
            )
        )
    }

    /**
     * 対象コメントへの画面遷移を通知する
     */
    override fun navigateToComment(targetNoteId: String, item: DailyReport) {
        // Same as navigateToStamp, but with COMMENT as the navigation type.
        navigationChannel.postEventValue(
            NavigationItem(
                noteId = targetNoteId,
                navigationType = NavigationType.COMMENT,
            )
        )
    }

    /**
     * ストアフラグを更新する
     */
    private fun refreshStoreFlag(
        isDailyReportPosting: Boolean = true,
        ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    ) {
        // Runs on IO by default; reloadDailyReports and onClickReload pass false for
        // isDailyReportPosting, while resetAndReload keeps the default true.
        viewModelScope.launch(ioDispatcher) {
            try {
                val stores = storeRepository.loadAssignedStores(schedulerProvider, isDailyReportPosting)
                // レジ利用ありのストアが1つでもあればtrueとする
                storeFlagState.value = stores.any { it.isRegiUse }
            } catch (cause: Throwable) {
                // Cancellation returns quietly, and other errors are logged while storeFlag keeps
                // its previous value.
                if (cause is CancellationException) {
                    return@launch
                }
                Logger.writer.error(cause)
            }
        }
    }

    private fun bindPaginator(pagingController: PagingController<DailyReport, DailyReportWriteEntity>) {
        // mapNotNull drops every stored entity whose toDailyReport conversion returns null, so
        // such rows never reach the list.
        pagingController.observeQuery(
            queryFlow = dailyReportRepository
                .dailyReports
                .map { dailyReports ->
                    // WithEntity -> DomainModel に変換
                    dailyReports.mapNotNull { entity ->
                        entity.toDailyReport()
                    }
                },
        )
    }

    /**
     * 画面遷移の種別
     */
    enum class NavigationType : Parcelable {
        /**
         * Parcelled by constant name, so renaming a constant breaks reading any parcel written
         * with the old name.
         */
        STAMP,
        COMMENT,
        REFRESH,
        ;

        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(name)
        }

        companion object CREATOR : Parcelable.Creator<NavigationType> {
            override fun createFromParcel(parcel: Parcel): NavigationType {
                // valueOf throws if the stored name matches no constant, and the non-null
                // assertion throws if the string is null.
                return valueOf(parcel.readString()!!)
            }

            override fun newArray(size: Int): Array<NavigationType?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * 画面遷移先を示す情報。
     * @property navigationType 画面遷移の種別
     * @property noteId 対象メモID
     */
    data class NavigationItem(
        val noteId: String,
        val navigationType: NavigationType,
    ) : Parcelable {
        override fun describeContents(): Int = 0

        override fun writeToParcel(dest: Parcel, flags: Int) {
            dest.writeString(noteId)
            // Writes noteId first and then the type's name; createFromParcel must read them in the
            // same order.
            navigationType.writeToParcel(dest, flags)
        }

        companion object CREATOR : Parcelable.Creator<NavigationItem> {
            override fun createFromParcel(parcel: Parcel): NavigationItem {
                // Reads noteId and then hands the same parcel to NavigationType, which reads the
                // next string. For example, "n1" followed by "STAMP" reads back as
                // NavigationItem("n1", STAMP).
                return NavigationItem(
                    noteId = parcel.readString()!!,
                    navigationType = NavigationType.createFromParcel(parcel),
                )
            }

            override fun newArray(size: Int): Array<NavigationItem?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object {
        /**
         * Count of reports asked for in each API request.
         */
        private const val PAGING_LIMIT_CONTENTS_COUNT = 5
    }
}
