/*
 * Holds the state of a screen that picks a daily sales import type for one store and saves it.
 * loadFromIntent must run first: it replaces the placeholder listItem from the JSON file named by
 * newArguments and seeds the chosen type. setType and save change that type and start a background
 * write. Every change passes through updateSaveEnabled, and results reach the UI as one-shot
 * events on pendingSaveFlow and errorFlow.
 */
package jp.valnoria.feature.dailySalesSetting.ui

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.boxing.FileUtils
import app.collections.Event
import app.collections.createNullStateFlow
import app.collections.setEventValue
import app.dailysales.setting.getImportMessageResId
import java.lang.ref.WeakReference
import java.util.concurrent.CancellationException
import jp.valnoria.feature.dailySalesSetting.model.DailySalesSettingListItem
import jp.valnoria.infrastructure.database.entity.DailySalesConfigEntity
import jp.valnoria.infrastructure.enums.DataImportType
import app.moshi.adapter.MoshiProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import org.koin.core.context.GlobalContext
import dailysales.setting.data.DailyReportRepository
import app.batch.createStore

internal class DailySalesSettingViewModel(
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
    private val dailySalesSettingRepository: DailyReportRepository =
        GlobalContext.get().get<DailyReportRepository>(),
) : ViewModel() {
    /**
     * Placeholder with "?" as code and Regi as type, kept when no item can be loaded.
     */
    var listItem = DailySalesSettingListItem(
        DailySalesConfigEntity("?", DataImportType.Regi.code),
        createStore("?"),
    )
        private set
    /**
     * A null reference, a cleared reference and a finished job all count as no save in progress.
     */
    private var saveJob: WeakReference<Job>? = null
    private val typeState: MutableStateFlow<DataImportType?> = MutableStateFlow(null)
    val typeFlow: StateFlow<DataImportType?> = typeState.asStateFlow()
    private val saveEnabledState: MutableStateFlow<Boolean> = MutableStateFlow(false)
    val saveEnabledFlow: StateFlow<Boolean> = saveEnabledState.asStateFlow()
    private val errorState: MutableStateFlow<Event<Throwable?>?> = createNullStateFlow()
    val errorFlow: StateFlow<Event<Throwable?>?> = errorState.asStateFlow()
    private val pendingSaveState: MutableStateFlow<Event<DailySalesConfigEntity?>?> = createNullStateFlow()
    val pendingSaveFlow: StateFlow<Event<DailySalesConfigEntity?>?> = pendingSaveState.asStateFlow()

    private fun updateSaveEnabled() {
        // True only when no save is active and the chosen type differs from the stored one;
        // choosing the stored type again gives false.
        saveEnabledState.value = saveJob?.get()?.isActive != true &&
                typeState.value != null && typeState.value != listItem.config.importType
    }

    fun hasCustomType(): Boolean = typeState.value != null && typeState.value != listItem.config.importType

    /**
     * Falls back to Regi when no type is chosen; the third argument is true when either
     * isRenreRenUse or isPayqrUse is set.
     */
    val mode: Int
        get() = getImportMessageResId(
            typeFlow.value ?: DataImportType.Regi,
            listItem.store.isRegiUse,
            listItem.store.isRenreRenUse || listItem.store.isPayqrUse,
        )

    fun loadFromIntent(intent: Intent?, savedInstanceState: Bundle?) {
        if (intent != null) {
            // The "item" extra refers to the stored JSON written by newArguments
            val path = intent.getStringExtra("item")
            if (path != null) {
                val json = FileUtils.readStringFile(path)
                if (json != null) {
                    val item = MoshiProvider.moshi.adapter(DailySalesSettingListItem::class.java).fromJson(json)
                    if (item != null) {
                        listItem = item
                    }
                }
            }
        }

        // Only the first call seeds the type, so a later call on the same ViewModel keeps the
        // user's pick; a saved name unknown to DataImportType makes valueOf throw.
        if (typeState.value == null) {
            typeState.value =
                (
                        savedInstanceState?.getString("type")
                            ?.let { DataImportType.valueOf(it) }
                            ?: listItem.config.importType)
        }
        updateSaveEnabled()
    }

    fun saveState(outState: Bundle) {
        outState.putString("type", typeState.value?.name)
    }

    fun setType(type: DataImportType) {
        typeState.value = type
        updateSaveEnabled()
    }

    fun save() {
        // Recomputed first so that a save already running blocks a second one.
        updateSaveEnabled()
        if (!saveEnabledState.value) {
            Logger.info("stateSave: can't start.")
            return
        }
        saveJob = WeakReference(
            viewModelScope.launch(context = ioDispatcher) {
                try {
                    // typeState is read when the coroutine runs, so a setType after launch changes
                    // what is saved.
                    val config = DailySalesConfigEntity(listItem.config.akrCode, typeState.value!!.code)
                    dailySalesSettingRepository.saveConfig(config)
                    pendingSaveState.setEventValue(config)
                } catch (e: Throwable) {
                    // Cancellation, such as the scope ending, is not reported as an error.
                    if (e !is CancellationException) {
                        Logger.error(e, "save failed.")
                        errorState.setEventValue(e)
                    }
                } finally {
                    // Clearing and recomputing re-enables saving whether the write succeeded or
                    // failed.
                    saveJob = null
                    updateSaveEnabled()
                }
            }
        )
        // Disables saving while the job runs; if it has already finished, isActive is false and
        // the flag still comes out right.
        updateSaveEnabled()
    }

    companion object {
        /**
         * Writes the item's JSON to a temp file and stores its path under "item", the key
         * loadFromIntent reads back.
         */
        internal fun newArguments(context: Context, item: DailySalesSettingListItem): Bundle {
            val args = Bundle()
            args.putString(
                "item",
                FileUtils.writeStringToTempFile(
                    MoshiProvider.moshi.adapter(DailySalesSettingListItem::class.java).toJson(item),
                    context,
                ),
            )
            return args
        }

    }

}
