/*
 * Holds the state for a daily report cost item list screen: the cost items, the assigned stores
 * and whether any card is allowed. loadData fetches all three in parallel and publishes them
 * through StateFlows, along with loading and error flags. restoreState should be called first,
 * because it either reloads the saved values from a temp file or starts a fetch. saveState writes
 * the current values back to a temp file. upsertItem edits the list in memory, and costItemTypes
 * derives selectable categories from the stores and card flag.
 */
package app.dailyreport

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.boxing.stringFile
import app.boxing.writeStringToTempFile
import app.boxing.awaitMaybe
import app.category.CostCategoryType
import app.collections.Event
import app.collections.ProviderPair
import app.logging.Logger
import app.moshi.adapter.MoshiProvider
import app.repository.StoreRepository
import jp.valnoria.domain.interActivity.dailyReportCostSetting.DailyReportCostSettingListViewModelState
import jp.valnoria.domain.model.Store
import jp.valnoria.domain.model.storesConfig.DailyReportCostItem
import jp.valnoria.infrastructure.api.ValnoRiaApi
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch

class DailyReportCostSettingListViewModel(
    private val valnoRiaApi: ValnoRiaApi,
    private val schedulerProvider: ProviderPair,
    private val storeRepository: StoreRepository
) : ViewModel() {

    // 直前のロード Job を WeakReference で保持し、実行中の二重ロードを防ぐ。
    private var lastLoadJob: WeakReference<Job>? = null

    /**
     * True only while a loadData coroutine runs; the finally block resets it.
     */
    private val loadingState = MutableStateFlow(false)
    val loadingFlow: StateFlow<Boolean> = loadingState.asStateFlow()

    // ロード時のエラーを公開
    private val errorState: MutableStateFlow<Event<Throwable>?> = MutableStateFlow(null)
    val errorStateFlow = errorState.asStateFlow()

    /**
     * Null means no list has been loaded or restored yet; restoreState uses this to decide whether
     * to fetch, and upsertItem ignores edits until it is set.
     */
    private val itemsState = MutableStateFlow<List<DailyReportCostItem>?>(null)

    // 一覧データを公開
    val itemsFlow = itemsState.asStateFlow()

    // Item に含まない店舗情報も保持
    private val storesState = MutableStateFlow<List<Store>>(emptyList())
    val storesFlow = storesState.asStateFlow()

    // カード機能の有効無効状態
    private val cardEnabledState = MutableStateFlow(false)

    /**
     * With 199 items this is true, with 200 it is false, and with no list loaded it is false.
     */
    val isUnderItemLimit: Boolean
        get() = itemsFlow.value?.let { it.size < MAX_ITEM_COUNT } ?: false

    /**
     * Recomputed on every read from the current stores and card flag, so it is never stale after a
     * load or restore.
     */
    val costItemTypes: List<CostCategoryType>
        get() {
            return collectCostItemTypes(storesState.value, cardEnabledState.value)
        }

    fun restoreState(bundle: Bundle?) {
        if (bundle != null) {
            // The Bundle holds only the temp file name; stringFile turns that name into the saved
            // JSON.
            val filename = bundle.getString(SAVED_STATE_KEY)
            val stateJson = filename?.let { it.stringFile }

            if (stateJson != null) {
                val state = MoshiProvider.moshi
                    .adapter(DailyReportCostSettingListViewModelState::class.java)
                    .fromJson(stateJson)

                if (null != state) {
                    // Stores and the card flag are restored only together with a non-null item
                    // list; otherwise the list stays null and a fresh load runs below.
                    state.costItems?.let {
                        itemsState.value = it
                        storesState.value = state.assignedStores
                        cardEnabledState.value = state.isAnyAllowedCard
                    }
                }
            }
        }

        if (itemsState.value == null) {
            loadData()
        }
    }

    fun saveState(context: Context, outState: Bundle) {
        // The state is serialised to JSON in a temp file, and only the file name goes into the
        // Bundle.
        val jsonString = MoshiProvider.moshi.adapter(DailyReportCostSettingListViewModelState::class.java).let {
            it.toJson(
                DailyReportCostSettingListViewModelState(
                    itemsState.value,
                    storesState.value,
                    cardEnabledState.value
                )
            )
        }
        val filename = jsonString.writeStringToTempFile(context)
        outState.putString(SAVED_STATE_KEY, filename)
    }

    fun loadData(ioDispatcher: CoroutineDispatcher = Dispatchers.IO) {
        val jobInBefore = lastLoadJob?.get()

        // A previous load that is still running makes this call a no-op, so repeated calls do not
        // start parallel fetches.
        if (jobInBefore != null && jobInBefore.isActive) {
            Logger.writer.info("startLoad:lastJob is active.")
            return
        }

        val job = viewModelScope.launch {
            try {
                loadingState.value = true
                errorState.value = null

                // The three requests run concurrently; if one throws, coroutineScope cancels the
                // others and rethrows into the catch below.
                coroutineScope {
                    val stores = async(ioDispatcher) {
                        storeRepository.getCachedAssignedStores().awaitMaybe(schedulerProvider)
                    }
                    val cardState = async(ioDispatcher) {
                        valnoRiaApi.getGroupConfigCardStatus().result.cardStatus.isAnyAllowedCard
                    }
                    val items = async(ioDispatcher) {
                        valnoRiaApi.getDailyReportCostItem().result.costItems
                    }

                    // Results are applied in this order, so a failure awaiting a later one can
                    // leave earlier flows already updated.
                    storesState.value = stores.await()
                    cardEnabledState.value = cardState.await()
                    itemsState.value = items.await()
                }
            } catch (t: Throwable) {
                Logger.writer.error(t)
                // Wrapped in Event and cleared at the start of each load, so a retry removes the
                // previous error.
                errorState.value = Event(t)
            } finally {
                loadingState.value = false
            }
        }

        lastLoadJob = WeakReference(job)
    }

    /**
     * An item whose costItemId already exists replaces it in its original position; for example,
     * ids [1,2,3] with a new 2 stay in order 1,2,3. A new id such as 4 is appended to the end.
     */
    fun upsertItem(newItem: DailyReportCostItem) {
        val itemInBefore = itemsState.value ?: return

        val map = itemInBefore.associateBy { it.costItemId }.toMutableMap()
        val nextItem = if (map.keys.contains(newItem.costItemId)) {
            map[newItem.costItemId] = newItem
            map.map { it.value }
        } else {
            itemInBefore + newItem
        }

        itemsState.value = nextItem
    }

    /**
     * The set drops duplicates, so ten stores using shifts still add SHIFT once; CARD comes first
     * when enabled.
     */
    private fun collectCostItemTypes(list: List<Store>, isCardEnabled: Boolean): List<CostCategoryType> {
        val typeSet = mutableSetOf<CostCategoryType>()

        if (isCardEnabled) {
            typeSet.add(CostCategoryType.CARD)
        }

        list.forEach { store ->
            if (store.isShiftUse) typeSet.add(CostCategoryType.SHIFT)
            if (store.isInfomartUse) {
                typeSet.add(CostCategoryType.INFOMART_FOOD_COST)
                typeSet.add(CostCategoryType.INFOMART_SUPPLIES)
            }
        }

        return typeSet.toList()
    }

    companion object {
        private const val SAVED_STATE_KEY = "viewModelState"
        private const val MAX_ITEM_COUNT = 200
    }
}
