/*
 * Holds the list of per-store thresholds for a settings screen and exposes it, a loading flag and
 * a one-shot error as read-only StateFlows. restoreState must be called first: it rebuilds the
 * list from a JSON file whose path sits in the Bundle, and it calls load only when nothing was
 * restored. load fetches the stores and the thresholds off the main thread, joins them by akrCode
 * and publishes a sorted list. updateThreshold replaces one store's entry in place, and saveState
 * writes the current list back to a temp file for the next restore.
 */
package ui.salesdisassemble

import android.content.Context
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.boxing.awaitMaybe
import app.boxing.FileUtils.readStringFile
import app.boxing.FileUtils.writeStringToTempFile
import app.collections.Event
import app.collections.ProviderPair
import app.collections.createNullStateFlow
import app.collections.setEventValue
import app.logging.Logger
import app.moshi.adapter.MoshiProvider.moshi
import app.repository.StoreRepository
import java.lang.ref.WeakReference
import jp.valnoria.domain.interActivity.salesDisassembleSetting.SalesDisassembleSettingListViewModelState
import jp.valnoria.domain.interActivity.salesDisassembleSetting.StoreThreshold
import jp.valnoria.infrastructure.api.ValnoRiaApi
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class SalesDisassembleSettingViewModel(private val valnoRiaApi: ValnoRiaApi, private val schedulerProvider: ProviderPair, private val storeRepository: StoreRepository) : ViewModel() {
    private val loadingState = MutableStateFlow(false)

    val loading = loadingState.asStateFlow()

    private val errorState: MutableStateFlow<Event<Throwable?>?> = createNullStateFlow()

    val error = errorState.asStateFlow()

    /**
     * A null value means the list has not been loaded yet, and restoreState relies on exactly that
     * to decide whether to fetch.
     */
    private val thresholdList = MutableStateFlow<List<StoreThreshold>?>(value = null)

    val thresholdListFlow = thresholdList.asStateFlow()

    fun restoreState(savedInstanceState: Bundle?) {
        if (savedInstanceState != null) {
            // The bundle holds the path of the file the state was written to
            val loadState = savedInstanceState.getString("viewModelState")?.let(::readStringFile)
            if (loadState != null) {
                val state = moshi.adapter(SalesDisassembleSettingListViewModelState::class.java).fromJson(loadState)
                if (state != null) {
                    state.storeThresholds?.let {
                        thresholdList.value = it
                    }
                }
            }
        }

        // This covers a missing Bundle, an unreadable file, a failed parse and a saved null list
        // alike.
        if (thresholdList.value == null) {
            load()
        }
    }

    fun saveState(context: Context, savedInstanceState: Bundle) {
        val json = moshi.adapter(SalesDisassembleSettingListViewModelState::class.java).toJson(SalesDisassembleSettingListViewModelState(thresholdList.value))
        val path = writeStringToTempFile(json, context)

        // The key must match the one restoreState reads.
        savedInstanceState.putString("viewModelState", path)
    }

    /**
     * Holding the job weakly lets a finished job be collected; if get() returns null, the guard
     * below lets a new load start.
     */
    private var lastJobRef: WeakReference<Job>? = null
    fun load() {
        val lastJobRef = lastJobRef
        // This stops a second call from starting a parallel fetch while one is still running.
        if (lastJobRef != null && (lastJobRef.get()?.isActive == true)) {
            Logger.debug("startLoad:lastJob is active.")
            return
        }
        val job = viewModelScope.launch {
            try {
                loadingState.value = true
                errorState.value = null

                val result = withContext(Dispatchers.IO) {
                    val list = storeRepository.getCachedAssignedStores().awaitMaybe(schedulerProvider)
                    // Stores that share an akrCode collapse into one entry, and the last one wins.
                    val destination = list.associateBy { it.akrCode }

                    val res = valnoRiaApi.getStoresConfigBasicSettings()
                    buildList {
                        // A threshold with no cached store is dropped; for example, thresholds for
                        // A, B and C with stores cached only for A and C give two entries, sorted
                        // by storeName.
                        for (threshold in res.result.basicSetting.thresholdList) {
                            val store = destination[threshold.akrCode]
                            val element = store?.let { StoreThreshold(it, threshold) }

                            if (element != null) {
                                add(element)
                            }
                        }
                    }.sortedBy { it.store.storeName }
                }

                thresholdList.value = result
            } catch (e: Throwable) {
                // On failure the list keeps its previous value and the error is published as an
                // event.
                Logger.error(e)

                errorState.setEventValue(e)
            } finally {
                // Runs on success and on failure alike, so the loading flag is always cleared.
                loadingState.value = false
            }
        }

        this.lastJobRef = WeakReference(job)
    }

    fun updateThreshold(newData: StoreThreshold) {
        // When lunch use is disabled the before-time is forced to null, so a stale time is never
        // kept.
        val targetData = StoreThreshold(newData.store, newData.threshold.copy(lunchUseBeforeTime = if (newData.threshold.lunchUseDisabled) {
            null
        } else {
            newData.threshold.lunchUseBeforeTime
        }))

        val thresholdList = thresholdList.value
        // If nothing is loaded yet, the update is ignored; otherwise every entry with the same
        // akrCode is replaced and a new list is emitted.
        if (thresholdList != null) {
            this.thresholdList.value = buildList {
                for (newThreshold in thresholdList) {
                    add(if (newThreshold.store.akrCode == targetData.store.akrCode) {
                        targetData
                    } else {
                        newThreshold
                    })
                }
            }
        }
    }

    companion object
}
