/*
 * Builds and holds a daily sales settings list, pairing each stored daily sales config with the
 * store that has the same akrCode, and publishes the list with loading, error, save-enabled and
 * progress states as read-only StateFlows. restoreState starts things off: it reuses a list that
 * saveState wrote earlier, or else calls loadStores. saveState writes the list as JSON to a temp
 * file and puts only that file's name in the Bundle. updateStoreConfig swaps one item's config,
 * sets isChanged and runs a timed progress indicator.
 */
package app.dailysales.viewmodel

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.boxing.FileUtils
import app.boxing.awaitMaybe
import app.collections.Event
import app.collections.ProviderPair
import app.collections.createNullStateFlow
import app.collections.setEventValue
import app.moshi.adapter.MoshiProvider
import dailysales.setting.data.DailyReportRepository
import jp.valnoria.domain.model.Store
import jp.valnoria.feature.dailySalesSetting.model.DailySalesSettingListItem
import jp.valnoria.feature.dailySalesSetting.model.DailySalesSettingListViewModelState
import jp.valnoria.infrastructure.database.entity.DailySalesConfigEntity
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import org.koin.core.context.GlobalContext
import java.lang.ref.WeakReference
import app.repository.StoreRepository
import timber.log.Timber

class DailySalesSettingListViewModel(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val schedulerProvider: ProviderPair = GlobalContext.get().get(),
    private val storeRepository: StoreRepository = GlobalContext.get().get(),
    private val dailySalesConfigRepository: DailyReportRepository = GlobalContext.get().get(),
) : ViewModel() {
    /**
     * Each failed loadStores emits its Throwable wrapped in an Event, and each new load first
     * resets this to a null value.
     */
    private val storeStateSource: MutableStateFlow<Event<Throwable?>?> = createNullStateFlow()
    val storeState: StateFlow<Event<Throwable?>?> = storeStateSource.asStateFlow()
    private val isLoading: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isLoadingState: StateFlow<Boolean> = isLoading.asStateFlow()
    /**
     * Set true only when a load fails. It is saved and restored under the state's initialError
     * field.
     */
    private val isSaveEnabled: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isSaveEnabledState: StateFlow<Boolean> = isSaveEnabled.asStateFlow()
    /**
     * Null means no list is loaded or restored yet. restoreState uses that null to decide whether
     * to load.
     */
    private val items: MutableStateFlow<List<DailySalesSettingListItem>?> = MutableStateFlow(null)
    val itemsState: StateFlow<List<DailySalesSettingListItem>?> = items.asStateFlow()
    private val isProgressVisible: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val isProgressVisibleState: StateFlow<Boolean> = isProgressVisible.asStateFlow()

    var isChanged: Boolean = false
        private set

    /**
     * Only the latest indicator job is kept, so a new update can cancel it. The reference is weak,
     * so if the job has been collected, nothing is cancelled.
     */
    private var syncJob: WeakReference<Job>? = null

    /**
     * isChanged is read whenever a Bundle is given. The saved list is applied only while items is
     * still null, so a list already in memory is kept.
     */
    fun restoreState(savedState: Bundle?) {
        savedState?.let { bundle ->
            isChanged = bundle.getBoolean(KEY_IS_CHANGED)
        }
        savedState?.getString(KEY_VALUES)?.let { v ->
            FileUtils.readStringFile(v)?.let { json ->
                val moshi = MoshiProvider.moshi
                val adapter = moshi.adapter(DailySalesSettingListViewModelState::class.java)
                adapter.fromJson(json)?.let { stateData ->
                    if (items.value == null) {
                        items.value = stateData.dailySalesList
                        isSaveEnabled.value = stateData.initialError
                    }
                }
            }
        }
        // With nothing restored, a fresh load starts. With a list present, a loading flag left
        // true is cleared.
        if (items.value == null) {
            loadStores()
        } else if (isLoading.value) {
            isLoading.value = false
        }
    }

    /**
     * Must be paired with restoreState, which reads the same two keys and the file whose name is
     * stored here.
     */
    fun saveState(context: Context, bundle: Bundle) {
        bundle.putBoolean(KEY_IS_CHANGED, isChanged)
        val viewModelState = DailySalesSettingListViewModelState(
            dailySalesList = items.value,
            initialError = isSaveEnabled.value,
        )
        val moshi = MoshiProvider.moshi
        val adapter = moshi.adapter(DailySalesSettingListViewModelState::class.java)
        val json = adapter.toJson(viewModelState)
        val fileName = FileUtils.writeStringToTempFile(json, context)
        bundle.putString(KEY_VALUES, fileName)
    }

    fun loadStores() = viewModelScope.launch(ioDispatcher) {
        try {
            storeStateSource.setEventValue(null)
            isLoading.value = true
            isSaveEnabled.value = false
            items.value = null
            // Stores and configs are fetched in parallel. If either fetch throws, the other is
            // cancelled and the error reaches the catch below.
            coroutineScope {
                val storesDeferred = async(ioDispatcher) {
                    storeRepository.getAllStores().awaitMaybe(schedulerProvider)
                        .associateBy { store: Store -> store.akrCode }
                }
                val storeConfigsDeferred = async(ioDispatcher) {
                    dailySalesConfigRepository.refreshEntries(false)
                }

                val stores = storesDeferred.await()
                val storeConfigs = storeConfigsDeferred.await()
                val storeAndStoreConfigs = mutableListOf<DailySalesSettingListItem>()
                // Configs whose akrCode matches no store are dropped. If two stores share an
                // akrCode, associateBy keeps the last one.
                storeConfigs.forEach { config ->
                    val store = stores[config.akrCode]
                    if (store != null) {
                        storeAndStoreConfigs.add(DailySalesSettingListItem(config, store))
                    }
                }
                // Items are sorted by store name. Example: names B, A, C come out as A, B, C.
                items.value = storeAndStoreConfigs.sortedWith { item1, item2 ->
                    compareValues(item1.store.storeName, item2.store.storeName)
                }
            }
        } catch (t: Throwable) {
            Timber.d(t, "load failed.")
            storeStateSource.setEventValue(t)
            // After a failure the list stays null, because it was cleared when the load began.
            isSaveEnabled.value = true
        } finally {
            isLoading.value = false
        }
    }

    /**
     * Only items whose akrCode matches are replaced. If the list is null, it stays null, but
     * isChanged is still set.
     */
    fun updateStoreConfig(storeConfig: DailySalesConfigEntity) {
        isChanged = true
        items.value = items.value?.map { item ->
            if (item.config.akrCode == storeConfig.akrCode) {
                DailySalesSettingListItem(
                    config = storeConfig,
                    store = item.store
                )
            } else {
                item
            }
        }
        // Cancelling the earlier job before its hide step runs can leave the indicator showing
        // until the new job hides it.
        syncJob?.get()?.cancel()
        // The indicator shows 200 ms after the call and hides after a further 333 + 1500 = 1833
        // ms, so about 2033 ms after the call.
        val job = viewModelScope.launch(ioDispatcher) {
            delay(200)
            isProgressVisible.value = true
            delay(333)
            // keep the indicator visible for a while before hiding it
            delay(1_500)
            isProgressVisible.value = false
        }
        syncJob = WeakReference(job)
    }

    /**
     * These are the Bundle keys shared by saveState and restoreState.
     */
    companion object {
        private const val KEY_IS_CHANGED = "isChanged"
        private const val KEY_VALUES = "values"
    }
}
