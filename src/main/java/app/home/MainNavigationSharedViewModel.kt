/*
 * Shared state and coordination for the main navigation tabs. The selected store is published as a
 * Result2 state. Notification and unread daily report counts flow from Rx subscriptions, held in
 * one CompositeDisposable, into LiveData. Deep link and modal decisions run in a fixed order.
 * startCheckDeepLink installs the current-tab and regi-change callbacks, then tries Adjust data,
 * then the pending push payload, then the regi-change and SalesPredict checks, and emits the
 * result to deepLinkTargetFlow. checkModals repeats the last two checks later, gated by
 * modalMutex, the RESUMED state, the dialog queue and the blockedUntil time, which share the
 * dialogQueue monitor. Until startCheckDeepLink has run, the default callbacks make both modal
 * checks return null.
 */
package app.home

import android.app.Dialog
import androidx.activity.ComponentActivity
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.android.ext.Clock
import app.boxing.nullIfBlank
import app.collections.AppCoroutineScope
import app.collections.ProviderPair
import app.collections.Result2
import app.collections.createNullStateFlow
import app.collections.Event
import app.collections.setEventValue
import dailyreport.note.SnackBarDelegate
import app.dailysales.viewmodel.RegiChangeDialogManager
import app.deeplink3.DeepLinkParams
import app.deeplink3.DeepLinkRoutes.resolveDeepLink
import app.domain.crashRecorder
import app.domain.koin
import app.domain.logcat
import app.errors.errorHandler
import app.config.RemoteConfig
import remoteconfig.fetchYearlyReportConfig
import app.domain.AuthRepository
import app.repository.StoreRepository
import app.repository.DailyReportRepository2
import app.repository.NotificationRepository2
import app.repository.UserInfoRepository2
import app.pellenix.SalesPredictDialogManager
import io.reactivex.rxjava3.disposables.CompositeDisposable
import io.reactivex.rxjava3.disposables.Disposable
import io.reactivex.rxjava3.kotlin.addTo
import io.reactivex.rxjava3.kotlin.subscribeBy
import jp.valnoria.domain.model.Store
import jp.valnoria.infrastructure.deepLink.AdjustData
import jp.valnoria.infrastructure.preferences.AdjustPrefs
import jp.valnoria.infrastructure.preferences.OneTimeEventPrefs
import jp.valnoria.infrastructure.preferences.UserInfoPrefs
import jp.valnoria.infrastructure.push.PushPayload
import jp.valnoria.infrastructure.push.buildNotificationInfo
import jp.valnoria.infrastructure.push.matchesTextPattern
import jp.valnoria.infrastructure.remoteConfig.YearlyReportConfig
import jp.valnoria.logging.MateLogger
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.sync.withLock
import kotlinx.coroutines.withContext
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.concurrent.atomic.AtomicReference
import kotlin.math.max

/**
 * メインナビゲーションのタブ間で共有される ViewModel。
 */
@Suppress("TooManyFunctions")
class MainNavigationSharedViewModel(
    private val authRepository: AuthRepository,
    private val dailyReportRepository: DailyReportRepository2,
    private val notificationRepository: NotificationRepository2,
    private val schedulerProvider: ProviderPair,
    snackBarDelegate: SnackBarDelegate,
    private val storeRepository: StoreRepository,
    private val userInfoRepository: UserInfoRepository2,
) : ViewModel(), SnackBarDelegate by snackBarDelegate {
    /**
     * 選択中の店舗情報と、それを確定させた時刻。
     * 同じ店舗でも時刻が変わるため、StateFlow の重複排除で更新が捨てられない。
     */
    data class ShowingStore(val store: Store?, val checkTime: Long)

    /** Yearly Report 設定情報。 */
    private var yearlyReportConfig: YearlyReportConfig? = null

    /**
     * Holds the two count subscriptions and the logout subscription, and is cleared in onCleared
     * so none of them outlive the ViewModel.
     */
    private val disposables = CompositeDisposable()

    /** 通知件数の購読。 */
    private var notificationCountSubscription: Disposable? = null

    /** 未読の日報件数の購読。 */
    private var unreadDailyReportCountSubscription: Disposable? = null

    /** エラー通知（State）。 */
    private val errorFlow = createNullStateFlow<Throwable>()

    /** エラー通知（Live）。 */
    val errorLive: StateFlow<Event<Throwable?>?> = errorFlow.asStateFlow()

    /** ログアウト完了イベント。 */
    var logoutFinished = MutableLiveData<Boolean>()
        /**
         * Outside code can observe this but cannot replace it. logout posts true from doFinally,
         * so it fires after both success and error.
         */
        private set

    /** 通知件数。 */
    private val notificationCountData = MutableLiveData<Int>()

    /** 未読の日報件数。 */
    private val unreadDailyReportCountData = MutableLiveData<Int>()

    /**
     * Receives this ViewModel. syncSelectedStore and fetchUserInfo call replaceTabFragmentsDelayed
     * on it when the store or assignment changes.
     */
    val tabBadgeUpdater = TabReloadController(this)

    /** IAM 表示可能な LiveEventName のリスト（State）。 */
    private val allowedIamEventNamesFlow: MutableStateFlow<List<String>>

    /** IAM 表示可能な LiveEventName のリスト（Live）。 */
    val allowedIamEventNamesLive: StateFlow<List<String>>

    /** ディープリンク情報（State）。 */
    private val deepLinkTargetFlow: MutableStateFlow<Event<DeepLinkParams?>?>

    /** ディープリンク情報（Live）。 */
    val deepLinkTargetLive: StateFlow<Event<DeepLinkParams?>?>

    /** RegiChanged 判定。 */
    val deepLinkResolver: RegiChangeDialogManager

    /** SalesPredict イントロダイアログ。 */
    val storeSummaryProvider: SalesPredictDialogManager

    /** 現在のタブ取得コールバック。 */
    private var currentTabProvider: () -> TabRoute = { TabRoute.STORE_SUMMARY_DETAIL }

    /** レギ変判定に使う情報の取得。 */
    private var regiChangeStoresSpec: suspend () -> Pair<RegiChangeDialogManager.StoresSpec, RegiChangeDialogManager.RegiChangeSource>? =
        { null }

    /** ディープリンク判定中フラグ。 */
    private val deepLinkLoadingFlow: MutableStateFlow<Boolean>

    /** ディープリンク判定中フラグ。 */
    val deepLinkLoadingLive: StateFlow<Boolean>

    /** モーダルダイアログ表示制御用のミューテックス。 */
    private val modalMutex = Mutex()

    /** 表示中のダイアログキュー（弱参照）。 */
    private val dialogQueue = LinkedList<WeakReference<Dialog>>()

    /** ダイアログブロック終了時刻（ミリ秒）。 */
    @Volatile
    private var blockedUntil = Clock.now()

    /** ディープリンク遷移実行中フラグ。 */
    private val deepLinkActiveFlow: MutableStateFlow<Boolean>

    /** ディープリンク遷移実行中フラグ。 */
    val deepLinkActiveLive: StateFlow<Boolean>

    /**
     * Fields declared without initializers are assigned here. deepLinkTargetFlow must exist before
     * RegiChangeDialogManager is built, because the manager is given that same mutable flow.
     */
    init {
        allowedIamEventNamesFlow = MutableStateFlow(emptyList())
        allowedIamEventNamesLive = allowedIamEventNamesFlow.asStateFlow()
        deepLinkTargetFlow = createNullStateFlow()
        deepLinkTargetLive = deepLinkTargetFlow.asStateFlow()
        // The scope is passed as a lambda, so the manager reads viewModelScope when it needs it
        // rather than at construction.
        deepLinkResolver = RegiChangeDialogManager(
            deepLinkParamsEventFlow = deepLinkTargetFlow,
            viewModelScope = { viewModelScope },
            userInfoRepository = userInfoRepository,
        )
        storeSummaryProvider = SalesPredictDialogManager()
        deepLinkLoadingFlow = MutableStateFlow(false)
        deepLinkLoadingLive = deepLinkLoadingFlow.asStateFlow()
        deepLinkActiveFlow = MutableStateFlow(false)
        deepLinkActiveLive = deepLinkActiveFlow.asStateFlow()

        // Runs once per ViewModel. It makes later loadAssignedStores calls with the cache flag set
        // to true start from a freshly loaded list.
        storeRepository.clearAssignedStoresCache()
    }

    /**
     * 選択されている店舗と、それを確定させた時刻。
     * null は未取得、Result2.Empty は取得中、Result2.Failure は取得失敗を表す。
     */
    private val showingStoreState = MutableStateFlow<Result2<ShowingStore>?>(null)
    /**
     * Read-only view for observers. Only this class writes showingStoreState.
     */
    val showingStoreLive: StateFlow<Result2<ShowingStore>?> = showingStoreState.asStateFlow()

    /** 通知件数。 */
    val notificationCount: LiveData<Int> get() = notificationCountData

    /** 未読の日報件数。 */
    val unreadDailyReportCount: LiveData<Int> get() = unreadDailyReportCountData

    /** 店舗一覧から選択中の店舗情報を同期する。 */
    fun syncSelectedStore(
        mateLogger: MateLogger = koin.get<MateLogger>(),
        userInfoPrefs: UserInfoPrefs = UserInfoPrefs,
        ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    ) {
        // Sets Empty (loading) first, then a Success stamped with Clock.now(). Example: saved code
        // A with list [A] gives Success(A). Saved code Z with list [B named "b", C named "a"]
        // picks C by the smallest storeName, saves C, replaces the tabs and publishes store null.
        // An empty list gives Success(null).
        viewModelScope.launch(ioDispatcher) {
            try {
                showingStoreState.value = Result2.Empty()
                // Not from the cache: the assigned stores may have been changed since it was filled.
                val storeList = storeRepository.loadAssignedStores(schedulerProvider, false)
                val savedAkrCode = userInfoPrefs.storeCode
                val storeCode = storeList.findStoreByAkrCode(savedAkrCode)
                var isSameStore = storeCode != null

                // Reached only when the saved code was missing from the list and minByOrNull
                // picked another store. The new store becomes the saved one.
                if (storeCode != null && storeCode.akrCode != savedAkrCode) {
                    userInfoPrefs.saveStoreInfo(storeCode.akrCode, storeCode.storeName, mateLogger)
                    tabBadgeUpdater.replaceTabFragmentsDelayed()
                    isSameStore = false
                }

                // 店舗が切り替わった場合は store を null にする
                showingStoreState.value =
                    Result2.Success(ShowingStore(if (isSameStore) storeCode else null, Clock.now()))
            } catch (e: Throwable) {
                // On cancellation no Failure is published, so the state stays at the Empty set
                // above.
                if (e is CancellationException) return@launch
                logcat.e(e)
                showingStoreState.value = Result2.Failure(e)
            }
        }
    }

    /** [ディープリンクを判定]レギ変を判定する。 */
    private suspend fun deepLinkParamsFromRegiChanged(
        logKey: String,
        canShowIfOverLock: Boolean,
    ): DeepLinkParams? {
        // Null when startCheckDeepLink has not installed a provider, because the default returns
        // null, or when the installed provider returns null. No regi-change check is made in
        // either case.
        val spec = regiChangeStoresSpec()
            ?: run {
                logcat.i("deepLinkParamsFromRegiChanged: spec is null.")
                return null
            }
        // canShowIfOverLock is forwarded as allowCache. checkModals passes its
        // loadingSpinnerActive here, and startCheckDeepLink always passes true.
        return deepLinkResolver.fetchRegiChanged(
            storesSpec = spec.first,
            logViewName = spec.second,
            allowCache = canShowIfOverLock,
            caller = logKey,
        )
    }

    /** [ディープリンクを判定]SalesPredict の導入ダイアログを判定する。 */
    private suspend fun checkSalesPredictDisplayed(): DeepLinkParams? = when (currentTabProvider()) {
        // Only the STORE_SUMMARY_LIST tab can yield a SalesPredict dialog. The default provider
        // returns STORE_SUMMARY_DETAIL, so before startCheckDeepLink this is always null.
        TabRoute.STORE_SUMMARY_LIST -> storeSummaryProvider.willShowSalesPredictIntroduceDialog()
        else -> null
    }

    /** プッシュ通知一覧を再取得して最新化する。 */
    fun refreshNotifications(useCache: Boolean, ioDispatcher: CoroutineDispatcher = Dispatchers.IO) {
        // Failures are logged and reported only. Unlike fetchUserInfo, nothing goes to errorFlow.
        viewModelScope.launch(ioDispatcher) {
            try {
                notificationRepository.fetchNotifications(useCache) { Clock.now() }
            } catch (e: Throwable) {
                if (e is CancellationException) return@launch
                logcat.e(e, "fetchNotificationsForCache failed.")
                crashRecorder.report(e)
            }
        }
    }

    /** CompositeDisposable に登録されたすべてのサブスクリプションを解除する。 */
    override fun onCleared() {
        super.onCleared()
        // Disposes every subscription added with addTo, including the current count subscriptions
        // and any running logout.
        disposables.clear()
    }

    /**
     * Runs on viewModelScope's default dispatcher, not an IO dispatcher. Errors other than
     * cancellation are only logged. The arguments are passed as fixed values.
     */
    fun refreshDailyReports() {
        viewModelScope.launch {
            try {
                dailyReportRepository.fetchDailyReports("-1", 5, true)
            } catch (e: Throwable) {
                if (e is CancellationException) return@launch
                logcat.e(e)
            }
        }
    }

    /** 未読の日報件数をサブスクライブして unreadDailyReportCount に postValue する。 */
    fun subscribeUnreadDailyReportCount() {
        // Each call replaces the previous subscription in disposables. The current one is released
        // in onCleared. postValue is used because values arrive on the scheduler thread.
        unreadDailyReportCountSubscription?.let { disposables.remove(it) }
        // The old subscription is removed before the new one is added, so repeated calls keep one
        // live subscription.
        unreadDailyReportCountSubscription = dailyReportRepository.unreadDailyReportCount
            .subscribeOn(schedulerProvider.ioScheduler)
            .subscribeBy(errorHandler) { unreadDailyReportCountData.postValue(it) }
            .addTo(disposables)
    }

    /** プッシュ通知件数をサブスクライブして notificationCount に postValue する。 */
    fun subscribeNotificationCount() {
        // Same replace-then-add pattern as the unread count: at most one unviewed-count
        // subscription stays in disposables.
        notificationCountSubscription?.let { disposables.remove(it) }
        notificationCountSubscription = notificationRepository.observeUnviewedCount()
            .subscribeOn(schedulerProvider.ioScheduler)
            .subscribeBy(errorHandler) { notificationCountData.postValue(it) }
            .addTo(disposables)
    }

    /** ユーザ情報を取得する。 */
    fun fetchUserInfo(force: Boolean = false, ioDispatcher: CoroutineDispatcher = Dispatchers.IO) {
        viewModelScope.launch(ioDispatcher) {
            try {
                // Always called with true. force only decides whether the tabs are replaced.
                val userInfo = userInfoRepository.fetchUserInfo(true)
                // Tabs are replaced when the caller forces it or the fetched user info reports
                // that an assigned store must be set.
                if (force || userInfo.needToSetAssignedStore) tabBadgeUpdater.replaceTabFragmentsDelayed()
                userInfoRepository.postUserInfo(userInfo.isSpUse)
            } catch (e: Throwable) {
                if (e is CancellationException) return@launch
                logcat.e(e, "fetchUserInfo failed.")
                crashRecorder.report(e)
                // Only this refresh surfaces its failure to the UI through errorLive. The other
                // refreshes only log.
                errorFlow.setEventValue(e)
            }
        }
    }

    /** Yearly Report の IAM が既読のものを除いた LiveEventName を返す。 */
    private val nativeLogEnabledFlow = MutableStateFlow(true)

    /** Whether page views go to the native event log (true) or to Adjust (false). */
    fun isNativeLogEnabled(): StateFlow<Boolean> = nativeLogEnabledFlow.asStateFlow()

    /**
     * Only the name equal to the config's non-blank iamLiveEventName is checked. It is dropped
     * when the stored read mark equals readMarkValue. Example: allowed ["yr"], config name "yr",
     * mark "v2", stored "v2" gives []; stored "v1" gives ["yr"]. Without a config, names are
     * compared to the fixed literal and all pass.
     */
    fun getUnreadIamEventNames(): Array<String> = allowedIamEventNamesFlow.value.filter { liveEventName ->
        var isUnread = true
        if (liveEventName == (yearlyReportConfig?.iamLiveEventName?.nullIfBlank() ?: "NOT FOUND")) {
            val expect = yearlyReportConfig?.readMarkValue ?: "NOT FOUND"
            isUnread = OneTimeEventPrefs.yearlyReportReadMark != expect
            logcat.i("$liveEventName: isUnread=$isUnread, expect=$expect")
        }
        isUnread
    }.toTypedArray()

    /** 選択中の店舗をクリアする。 */
    fun clearShowingStore() {
        // Runs only when the current state yields data through dataOrNull. Null, loading and
        // failure states are left unchanged rather than turned into a store-less success.
        if (showingStoreState.value?.dataOrNull() != null) {
            showingStoreState.value = Result2.success(ShowingStore(null, Clock.now()))
        }
    }

    /** ログアウト処理を実行する。 */
    fun logout(): Disposable = authRepository.logout()
        .subscribeOn(schedulerProvider.ioScheduler)
        .doFinally {
            // doFinally runs on completion and on error, so observers get true whether or not the
            // logout request failed.
            logoutFinished.postValue(true)
        }
        .subscribeBy(onError = errorHandler)
        .addTo(disposables)

    /** 選択中の店舗を同期し、通知一覧を再取得し、通知件数・未読日報件数を購読する。 */
    fun refreshAll() {
        // syncSelectedStore and refreshNotifications launch their own coroutines and return at
        // once. The subscriptions below start without waiting for them.
        syncSelectedStore()
        refreshNotifications(true)
        // Called on every refreshAll; each call replaces the previous subscriptions.
        subscribeNotificationCount()
        subscribeUnreadDailyReportCount()
    }

    /** [delayMillis] ミリ秒後にスナックバーを表示する。 */
    fun scheduleRefresh(delayMillis: Long, fragmentResId: Int) {
        // Waits on viewModelScope, so the snack bar is never shown if the ViewModel is cleared
        // before the delay ends.
        viewModelScope.launch {
            delay(delayMillis)
            showSnackBar(fragmentResId)
        }
    }

    /** ダイアログブロック終了時刻をリセットする。 */
    fun resetBlockedUntil() {
        // Setting 0 puts blockedUntil in the past, so checkModals' remainTime is negative and it
        // is no longer blocked. This shares the monitor that extendBlockedUntil uses.
        synchronized(dialogQueue) {
            blockedUntil = 0L
        }
    }

    /** 店舗コード[storeCode]が一致する店舗を返す。無ければ storeName が最小の店舗を返す。 */
    private fun List<Store>.findStoreByAkrCode(storeCode: String?): Store? =
        find { it.akrCode == storeCode } ?: minByOrNull { it.storeName }

    /** 現在選択中のユーザーの店舗コードを検索する。 */
    private suspend fun currentAkrCode(ioDispatcher: CoroutineDispatcher): String? = withContext(ioDispatcher) {
        // Loads with the cache flag true. Example: saved code Z with list [B named "b", C named
        // "a"] returns C's code. An empty list returns null.
        val storeList = storeRepository.loadAssignedStores(schedulerProvider, true)
        var userStoreCode: String? = UserInfoPrefs.storeCode

        // 店舗一覧に無ければ、storeName が最小の店舗の店舗コードを使う
        if (storeList.none { it.akrCode == userStoreCode }) {
            userStoreCode = storeList.minByOrNull { it.storeName }?.akrCode
        }
        userStoreCode
    }

    /** 店舗一覧に [userStoreCode] の店舗が含まれるか判定する。 */
    private suspend fun isAssignedStore(ioDispatcher: CoroutineDispatcher, userStoreCode: String): Boolean =
        withContext(ioDispatcher) {
            // True only if some assigned store has exactly this code. It uses the same
            // cache-enabled load as currentAkrCode.
            storeRepository.loadAssignedStores(schedulerProvider, true).any {
                it.akrCode == userStoreCode
            }
        }

    /** Adjust の Deeplink をチェックする。 */
    private suspend fun checkAdjustDeepLink(ioDispatcher: CoroutineDispatcher): DeepLinkParams? {
        // Without stored Adjust data this check yields null and the push check runs next.
        val adjustData = AdjustData.fromJson(AdjustPrefs.adjustDataJson)
            ?: return null

        return resolveDeepLink(
            adjustData,
            { currentAkrCode(ioDispatcher) },
            { isAssignedStore(ioDispatcher, it) },
        )
    }

    /** プッシュ通知の Deeplink をチェックする。 */
    private suspend fun checkPushDeepLink(ioDispatcher: CoroutineDispatcher): DeepLinkParams? {
        // The payload is taken, so a push is routed once.
        val payload = pendingPayloadRef.getAndSet(null)
            ?: return null

        // The store code lambda is handed to buildNotificationInfo, which decides whether to call
        // it.
        return buildNotificationInfo(payload) {
            currentAkrCode(ioDispatcher)
        }
    }

    /** プッシュ通知のメッセージを既読にする。 */
    private fun markAsReadIfNeeded(payload: PushPayload?, ioDispatcher: CoroutineDispatcher) {
        // Only payloads that match the text pattern are marked read. Null payloads and others are
        // skipped.
        if (payload == null || !payload.matchesTextPattern()) return

        // Launched on AppCoroutineScope instead of viewModelScope. The catch covers every
        // Throwable, including cancellation, and logs it only as a warning.
        AppCoroutineScope.launch(ioDispatcher) {
            try {
                // A blank clientUserId or a blank pushNotificationId ends the job silently, with
                // no request.
                val akrCode = UserInfoPrefs.clientUserId.nullIfBlank()
                    ?: return@launch
                val messageId = payload.pushNotificationId?.nullIfBlank()
                    ?: return@launch
                notificationRepository.readNotification(messageId, akrCode, Clock.now())
            } catch (e: Throwable) {
                logcat.w(e, "postMarkAsRead failed.")
            }
        }
    }

    /**
     * IAM 表示対象の LiveEventName を判定する。
     */
    private suspend fun makeAllowedIamLiveEventNames(ioDispatcher: CoroutineDispatcher): List<String> = try {
        // yearlyReportConfig is replaced only by a non-null config, so the last fetched one stays
        // for getUnreadIamEventNames. The list holds at most one name.
        withContext(ioDispatcher) {
            val config = koin.get<RemoteConfig>().fetchYearlyReportConfig()
            if (config != null) yearlyReportConfig = config
            buildList<String> {
                val liveEventName = config?.iamLiveEventName?.nullIfBlank()
                    ?: return@buildList
                // A failed store load counts as no stores, so anyStoreMatches sees an empty list.
                // A cancellation is not logged but still yields the empty list.
                val stores = try {
                    userInfoRepository.loadStores(false)
                } catch (e: Throwable) {
                    if (e !is CancellationException) {
                        logcat.e(e, "userInfoRepository.fetchStores failed.")
                        crashRecorder.report(e)
                    }
                    emptyList()
                }
                val canShowYearlyReportIam = anyStoreMatches(stores)
                logcat.i("event=$liveEventName, canShowYearlyReportIam=$canShowYearlyReportIam")
                if (canShowYearlyReportIam) add(liveEventName)
            }
        }
    } catch (e: Throwable) {
        // Cancellation is rethrown so the calling coroutine stops. Any other failure gives an
        // empty list, so no IAM is allowed.
        if (e is CancellationException) throw e
        logcat.w(e, "makeAllowedIamLiveEventNames failed.")
        crashRecorder.report(e)
        emptyList()
    }

    /**
     * 現在アクティブなダイアログをキューに追加する。
     *
     * @param newDialog キューに追加する Dialog
     */
    fun addDialog(newDialog: Dialog) {
        // Showing a dialog blocks checkModals for at least 5 seconds, and the newest dialog goes
        // to the front of the queue.
        extendBlockedUntil(5000)

        synchronized(dialogQueue) {
            dialogQueue.addFirst(WeakReference(newDialog))
        }
    }

    /** ダイアログブロックを5秒後まで延長する。 */
    fun extendBlockTime() = extendBlockedUntil(5000)

    /** ダイアログブロック終了時刻を[millisecond]経った時点に延長する。 */
    fun extendBlockedUntil(millisecond: Long) {
        synchronized(dialogQueue) {
            // max keeps an extension from shortening an existing block. Example: blockedUntil =
            // now+5000 followed by extendBlockedUntil(2000) stays at now+5000.
            blockedUntil = max(blockedUntil, Clock.now() + millisecond)
        }
    }

    /**
     * ディープリンク判定結果に応じ、各種モーダルを表示します。
     *
     * @param activity RESUMED 判定に使用する Activity
     * @param caller ログ出力用の呼び出し元名
     * @param loadingSpinnerActive レギ変判定に渡す canShowIfOverLock
     * @param isForcibly ブロック中でも判定する場合は true
     */
    fun checkModals(
        activity: ComponentActivity?,
        caller: String,
        loadingSpinnerActive: Boolean = true,
        isForcibly: Boolean = false,
    ): Job = viewModelScope.launch {
        // tryLock does not wait: a second concurrent call returns at once. This return is before
        // the try, so the finally unlock runs only after the lock was taken.
        if (!modalMutex.tryLock()) {
            logcat.w("checkModals[$caller]: can't get mutex.")
            return@launch
        }

        try {
            // A null activity, or one not yet RESUMED, ends the check with no modal.
            if (activity?.lifecycle?.currentState?.isAtLeast(Lifecycle.State.RESUMED) != true) {
                logcat.w("checkModals[$caller]: activity is not resumed.")
                return@launch
            }

            if (hasShowingDialog()) {
                logcat.w("checkModals[$caller]: already showing modal dialog.")
                return@launch
            }

            // Example: blockedUntil = now+1200 gives remain 1200, which is blocked unless
            // isForcibly. After resetBlockedUntil, remain is negative and the check proceeds.
            val remainTime = blockedUntil - Clock.now()
            val canShow = isForcibly || remainTime <= 0
            if (!canShow) {
                logcat.w("checkModals[$caller]: temporary blocked. remain=${remainTime}ms.")
                return@launch
            }

            // ディープリンク判定結果に応じ、各種モーダルを表示する。
            val deepLinkParams2 = deepLinkParamsFromRegiChanged(caller, loadingSpinnerActive)
                ?: checkSalesPredictDisplayed()
            // Neither regi-change nor SalesPredict produced a target, so nothing is emitted.
            if (deepLinkParams2 == null) {
                logcat.i("checkModals[$caller]: deepLinkParams is null.")
                return@launch
            }

            logcat.i("checkModals[$caller]: deepLinkParams is ${deepLinkParams2.target}.")
            // Blocks further checkModals for 2 seconds before the target is emitted, so the next
            // call does not pick a second modal before the first shows.
            extendBlockedUntil(2000)
            deepLinkTargetFlow.setEventValue(deepLinkParams2)
        } catch (e: Throwable) {
            if (e is CancellationException) return@launch
            logcat.e(e, "checkModals[$caller] failed.")
            crashRecorder.report(e)
        } finally {
            modalMutex.unlock()
        }
    }

    /** 現在表示中のダイアログがあるかチェックし、表示中であれば true を返す。 */
    private fun hasShowingDialog(): Boolean {
        // Stale entries are pruned on every check: collected references and dialogs no longer
        // showing are removed, and only showing ones remain.
        synchronized(dialogQueue) {
            var has = false
            val it = dialogQueue.iterator()

            while (it.hasNext()) {
                val dialogRef = it.next()
                val showing = dialogRef.get()
                    ?.isShowing
                    ?: false
                if (showing) {
                    has = true
                } else {
                    it.remove()
                }
            }

            return has
        }
    }

    /**
     * ディープリンクの確認を開始する。
     *
     * @param activity ライフサイクル状態のログ出力に使用する Activity
     * @param isAtLaunch true の場合はディープリンク判定を行わない
     * @param getCurrentTab 現在のタブ（[TabRoute]）を返す
     * @param regiChangeStoresSpec レギ変判定に使う情報を返す
     * @param ioDispatcher IO 処理用のディスパッチャー
     */
    fun startCheckDeepLink(
        activity: ComponentActivity,
        isAtLaunch: Boolean,
        getCurrentTab: () -> TabRoute,
        regiChangeStoresSpec: suspend () -> Pair<RegiChangeDialogManager.StoresSpec, RegiChangeDialogManager.RegiChangeSource>?,
        ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    ) {
        // Stored for later checkModals calls. Until this runs, the tab provider and spec defaults
        // make both modal checks return null.
        currentTabProvider = getCurrentTab
        this.regiChangeStoresSpec = regiChangeStoresSpec

        viewModelScope.launch {
            try {
                // fetchUserInfo launches its own coroutine, so deep link checking does not wait
                // for it.
                fetchUserInfo(false, ioDispatcher)

                // At launch no deep link is checked. The target is cleared and only the IAM names
                // are computed.
                if (isAtLaunch) {
                    deepLinkTargetFlow.setEventValue(null)
                    allowedIamEventNamesFlow.value = makeAllowedIamLiveEventNames(ioDispatcher)
                    return@launch
                }

                logcat.i("startCheckDeepLink: 1 activityState=${activity.lifecycle.currentState}")
                // IAM names are emptied while the deep link is judged, so no IAM is allowed during
                // this time.
                allowedIamEventNamesFlow.value = emptyList()

                val deepLinkParams = try {
                    // Observers see loading for the whole Adjust, push and modal chain. The
                    // finally resets it even on failure.
                    deepLinkLoadingFlow.value = true

                    // ディープリンク判定処理
                    checkAdjustDeepLink(ioDispatcher)
                        ?: checkPushDeepLink(ioDispatcher)
                        ?: withContext(ioDispatcher) {
                            // Waits a fixed 166 ms before the modal checks run.
                            delay(166)
                            // withLock waits, unlike tryLock in checkModals, so this step runs
                            // only after a checkModals in progress has released the mutex.
                            modalMutex.withLock { // 他の checkModals と同時に実行されないためのロック
                                deepLinkParamsFromRegiChanged("startCheckDeepLink", true)
                                    ?: checkSalesPredictDisplayed()
                            }
                        }
                } finally {
                    deepLinkLoadingFlow.value = false
                }

                logcat.i("startCheckDeepLink: target=${deepLinkParams?.target} activityState=${activity.lifecycle.currentState}")
                if (deepLinkParams == null) {
                    // With no deep link target, the IAM names are computed so an in-app message
                    // may show instead.
                    allowedIamEventNamesFlow.value = makeAllowedIamLiveEventNames(ioDispatcher)
                    return@launch
                }
                // Only a push-derived target carries a payload to mark read. The request runs in
                // the background and is not awaited.
                markAsReadIfNeeded(deepLinkParams.pushPayload, ioDispatcher)
                // When the target needs a reload, deepLinkActive stays true while it runs. The
                // block is extended before the reload and again after it, so the 5 seconds count
                // from the emission.
                val reload = deepLinkParams.createReloadCoroutine()
                if (reload != null) {
                    deepLinkActiveFlow.value = true
                    try {
                        extendBlockedUntil(5000)
                        reload(this@MainNavigationSharedViewModel)
                    } finally {
                        deepLinkActiveFlow.value = false
                    }
                }
                extendBlockedUntil(5000)
                // The target is emitted only after any reload has finished.
                deepLinkTargetFlow.setEventValue(deepLinkParams)
            } catch (e: Throwable) {
                if (e is CancellationException) return@launch
                logcat.e(e, "startCheckDeepLink failed.")
                crashRecorder.report(e)
                // On failure the IAM names are still computed, so the list emptied earlier is not
                // left empty.
                allowedIamEventNamesFlow.value = makeAllowedIamLiveEventNames(ioDispatcher)
            }
        }
    }

    /**
     * Shared by all instances. checkPushDeepLink takes the payload with getAndSet(null), so each
     * stored payload is used by at most one deep link check.
     */
    companion object {
        /** ディープリンク判定対象のプッシュ通知ペイロード。 */
        val pendingPayloadRef = AtomicReference<PushPayload?>(null)
    }
}
