/*
 * Decides whether to post a deep link that opens the regi-change modal, and marks stores as read.
 * launchDorviTix runs fetchRegiChanged in the view model scope and posts any non-null result to
 * the event flow. fetchRegiChanged holds a Mutex kept in the companion, so it is shared by every
 * instance; a call that finds it locked returns null at once. It also returns null while any
 * dialog passed to registerDialog is still showing. Otherwise it intersects the accessible stores
 * that have a regi change with the stores chosen by StoresSpec.
 */
package app.dailysales.viewmodel

import android.app.Dialog
import app.collections.AppCoroutineScope
import app.collections.Event
import app.collections.ProviderPair
import app.collections.setEventValue
import dailysales.setting.data.DailyReportRepository
import app.deeplink3.DeepLinkParams
import app.domain.ServiceLocator
import app.logging.Logger
import app.repository.StoreRepository
import app.repository.UserInfoRepository2
import jp.valnoria.infrastructure.preferences.UserInfoPrefs
import java.lang.ref.WeakReference
import java.util.LinkedList
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.sync.Mutex
import kotlinx.coroutines.withContext

/**
 * 以下の条件から、レジ変更モーダル（DeepLinkTarget#DailySalesAutoSettingChangeRegi）を遷移すべきかどうかを判定する。
 * - 対象店舗のいずれかの店舗のレジが変更されたことがあるか
 * - storesSpecで指定された店舗が見れるか
 * - モーダルを表示している画面では未読化しない
 * (RegiChangeDialogManager#markAsReadを明示的に呼ぶ)
 *
 * In Global scope, first-come-first-served.
 */
class RegiChangeDialogManager(
    private val deepLinkParamsEventFlow: MutableStateFlow<Event<DeepLinkParams?>?>,
    private val viewModelScope: () -> CoroutineScope,
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val dailyReportRepository: DailyReportRepository = ServiceLocator.koin.get(),
    private val storeRepository: StoreRepository = ServiceLocator.koin.get(),
    private val userInfoRepository: UserInfoRepository2 = ServiceLocator.koin.get(),
    private val schedulerProvider: ProviderPair = ServiceLocator.koin.get(),
) {
    /**
     * Runs on the scope that viewModelScope() returns at call time. The returned Job lets the
     * caller cancel the check, and nothing is posted when the result is null.
     */
    fun launchDorviTix(
        storesSpec: StoresSpec,
        logViewName: RegiChangeSource,
        caller: String,
        allowCache: Boolean = true
    ): Job {
        return viewModelScope().launch {
            Logger.debug("check storesSpec=$storesSpec, allowCache=$allowCache")

            try {
                val regiChange = fetchRegiChanged(storesSpec, logViewName, allowCache = allowCache, caller = caller)
                if (regiChange != null) {
                    deepLinkParamsEventFlow.setEventValue(regiChange)
                }
            } catch (e: Throwable) {
                // Cancellation ends the coroutine quietly; other errors are logged and recorded
                // but not rethrown.
                if (e is CancellationException) {
                    return@launch
                }
                Logger.error(e)
                ServiceLocator.crashRecorder.recordException(e)
            }
        }
    }

    /**
     * Selects the candidate stores. SelectedStore gives at most one assigned store, AssignedStores
     * gives every assigned store sorted by name, and Specific gives the given code without
     * checking it against the assigned stores.
     */
    sealed interface StoresSpec {
        data object SelectedStore : StoresSpec
        data object AssignedStores : StoresSpec
        data class Specific(val akrCode: String) : StoresSpec
    }

    /**
     * value is copied into the deep link's logViewName.
     */
    enum class RegiChangeSource(val value: String) {
        FromStoreSummary("individual_stores_summary_notification_modal_change_to_regi"),
        FromDalleTia("stores_coo_summary_notification_modal_change_to_regi"),
        FromDayOfWeekJalbeTix("dayofweek_hourly_analysis_notification_modal_change_to_regi"),
    }

    /**
     * @return null if RegiChange is not displayed.
     */
    suspend fun fetchRegiChanged(
        storesSpec: StoresSpec,
        logViewName: RegiChangeSource,
        allowCache: Boolean,
        caller: String,
    ): DeepLinkParams? {
        // tryLock is used instead of lock, so a concurrent call is dropped with null rather than
        // queued: first come, first served across all instances.
        if (!fetchMutex.tryLock()) {
            Logger.warn("fetchRegiChanged: tryLock failed. caller=$caller")
            return null
        }
        // The finally block unlocks only here, after the lock was taken, because the early return
        // above skips the try.
        return try {
            withContext(ioDispatcher) {
                ServiceLocator.logger.i("fetchRegiChanged storesSpec=$storesSpec, caller=$caller")

                if (isAnyDialogShowing()) {
                    ServiceLocator.logger.w("fetchRegiChanged: dialog is already open.")
                    return@withContext null
                }

                // If either async fails, coroutineScope cancels the other and rethrows, so the
                // error reaches the catch below.
                coroutineScope {
                    val accessibleStores = userInfoRepository.loadStores(allowCache).map { it.akrCode }

                    val regiChangedStores = async {
                        val result = dailyReportRepository.fetchExistAutoSettingChanges(accessibleStores, allowCache)
                        // A store whose result entry is missing or has isRegiChange other than
                        // true is dropped. The set makes the contains checks below cheap.
                        accessibleStores.filter { result[it]?.isRegiChange == true }.toSet()
                    }

                    val selectedStore = async {
                        fetchStoreCodes(storesSpec, allowCache)
                    }

                    val regiChanged = regiChangedStores.await()

                    // Keeps the order from fetchStoreCodes. Example: regiChanged {A, C} and
                    // selected [B, C, A] give candidates [C, A].
                    val candidateStores = selectedStore.await().filter {
                        regiChanged.contains(it)
                    }

                    if (candidateStores.isNotEmpty()) {
                        DeepLinkParams(
                            target = DeepLinkParams.DeepLinkTarget.DailySalesAutoSettingChangeRegi,
                            akrCodes = candidateStores,
                            logViewName = logViewName.value
                        )
                    } else {
                        // Only for AssignedStores: no assigned store has a change, but some
                        // accessible ones do. Those are passed to markStoresAsRead. Example:
                        // accessible {A, B}, assigned [C], changed {A} gives null, and A is
                        // marked.
                        if (regiChanged.isNotEmpty() && storesSpec == StoresSpec.AssignedStores) {
                            markStoresAsRead(regiChanged.toList())
                        }
                        null
                    }
                }
            }
        } catch (e: Throwable) {
            // Cancellation is rethrown so it reaches the caller. Any other failure becomes a null
            // result.
            if (e is CancellationException) throw e
            Logger.error(e)
            ServiceLocator.crashRecorder.recordException(e)
            null
        } finally {
            fetchMutex.unlock()
        }
    }

    private suspend fun fetchStoreCodes(storesSpec: StoresSpec, allowCache: Boolean): List<String> {
        if (storesSpec is StoresSpec.Specific) {
            return listOf(storesSpec.akrCode)
        }
        // Sorting by storeName makes the SelectedStore fallback the first assigned store by name.
        val storeCodes = storeRepository.loadAssignedStores(schedulerProvider, allowCache)
            .sortedWith(compareBy { it.storeName })
            .map { it.akrCode }
        when (storesSpec) {
            StoresSpec.AssignedStores -> {
                return storeCodes
            }

            StoresSpec.SelectedStore -> {
                // The saved store code is used only if it is still assigned. Otherwise the first
                // assigned store is used. With no assigned stores the result is an empty list.
                val selectedStore =
                    UserInfoPrefs.storeCode.takeIf { storeCode -> storeCodes.contains(storeCode) }
                        ?: storeCodes.firstOrNull()
                return selectedStore?.let { listOf(it) } ?: emptyList()
            }

            is StoresSpec.Specific -> error("never happen")
        }
    }

    /**
     * Screens that show the modal call this explicitly. It launches on AppCoroutineScope rather
     * than the view model scope.
     */
    fun markAsRead(storeCodes: List<String>?) {
        AppCoroutineScope.launch(ioDispatcher) {
            markStoresAsRead(storeCodes)
        }
    }

    /**
     * A null or empty list does nothing. Failures are logged and recorded, never thrown to the
     * caller.
     */
    private suspend fun markStoresAsRead(storeCodes: List<String>?) {
        try {
            if (!storeCodes.isNullOrEmpty()) {
                dailyReportRepository.notifyAutoSettingChange(storeCodes)
            }
        } catch (e: Throwable) {
            Logger.error(e, "markAsRead failed.")
            ServiceLocator.crashRecorder.recordException(e)
        }
    }

    /**
     * Registering the shown modal makes later fetches return null while it is showing.
     */
    fun registerDialog(dialog: Dialog) {
        addDialog(dialog)
    }

    /** トランザクション処理的なやつ */
    companion object DialogTracker {
        private val fetchMutex = Mutex()
        /**
         * Weak references let a dialog be collected without being unregistered. Cleared entries
         * are removed in isAnyDialogShowing.
         */
        private val openDialogs = LinkedList<WeakReference<Dialog>>()

        private fun addDialog(dialog: Dialog) {
            synchronized(openDialogs) {
                openDialogs.addLast(WeakReference(dialog))
            }
        }

        /**
         * すでに遷移していたかどうかを判定
         */
        private fun isAnyDialogShowing(): Boolean {
            // The loop visits every entry even after one is found showing, so all cleared
            // references are pruned on each check.
            var showing = false
            synchronized(openDialogs) {
                val iterator = openDialogs.iterator()
                while (iterator.hasNext()) {
                    val dialog = iterator.next().get()
                    if (dialog == null) {
                        iterator.remove()
                    } else {
                        showing = showing || dialog.isShowing
                    }
                }
            }
            return showing
        }
    }
}
