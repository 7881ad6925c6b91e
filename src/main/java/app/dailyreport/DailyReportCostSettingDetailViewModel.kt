/*
 * Keeps the editable form for one daily-report cost item, builds it from the item passed in the
 * launching intent and the full store list, then posts it and publishes the outcome through state
 * flows. restoreState has to run first. It reads the saved form and store list from the bundle,
 * and the item, animation and assigned stores from the intent, and it starts a load only when
 * either saved value is missing. Each update method replaces the form with an edited copy.
 * isFormChanged compares the form with a freshly built one, and isFormValid combines that with
 * field checks. Loading and posting share lastJob, so a call made while either job is active is
 * ignored.
 */
package app.dailyreport

import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.boxing.stringListFile
import app.boxing.awaitMaybe
import app.collections.Event
import app.collections.ProviderPair
import app.dailyreport.form.toForm
import app.logging.Logger
import app.moshi.adapter.MoshiProvider
import app.repository.StoreRepository
import com.squareup.moshi.Types
import java.lang.ref.WeakReference
import jp.valnoria.domain.interActivity.ActivityAnimation
import jp.valnoria.domain.model.Envelope
import jp.valnoria.domain.model.Store
import jp.valnoria.domain.model.dailyreport.common.DailyReportCostCategoryType
import jp.valnoria.domain.model.storesConfig.DailyReportCostItem
import jp.valnoria.domain.model.storesConfig.DailyReportCostItemForm
import jp.valnoria.domain.model.storesConfig.DailyReportCostItemPostRequest
import jp.valnoria.domain.model.storesConfig.DailyReportCostItemPostResult
import jp.valnoria.infrastructure.api.ValnoRiaApi
import jp.valnoria.infrastructure.preferences.UserInfoPrefs
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class DailyReportCostSettingDetailViewModel(
    private val valnoRiaApi: ValnoRiaApi,
    private val schedulerProvider: ProviderPair,
    private val storeRepository: StoreRepository
) : ViewModel() {

    /**
     * Set only from the intent in restoreState; null makes isNewCostItem true.
     */
    private var costItem: DailyReportCostItem? = null
    var activityAnimation: ActivityAnimation? = null
        private set
    var assignedStores: List<Store>? = null
        private set

    private var allStores: List<Store>? = null

    /**
     * Used only to skip starting a job while the last one is active; once the job is collected,
     * get() returns null and a new job may start.
     */
    private var lastJob: WeakReference<Job>? = null

    val isNewCostItem: Boolean
        get() = costItem == null

    private val _savingFlow = MutableStateFlow(false)
    val savingFlow: StateFlow<Boolean> = _savingFlow.asStateFlow()

    private val _loadErrorFlow = MutableStateFlow<Event<Throwable>?>(null)
    val loadErrorFlow: StateFlow<Event<Throwable>?> = _loadErrorFlow.asStateFlow()

    private val _postResultFlow = MutableStateFlow<List<DailyReportCostItem>?>(null)
    val postResultFlow: StateFlow<List<DailyReportCostItem>?> = _postResultFlow.asStateFlow()

    private val _costItemFormFlow = MutableStateFlow<DailyReportCostItemForm?>(null)
    val costItemFormFlow: StateFlow<DailyReportCostItemForm?> = _costItemFormFlow.asStateFlow()

    private fun startLoad() {
        if (lastJob?.get()?.isActive == true) {
            Logger.info("startLoad:lastJob is active.")
            return
        }
        val job = viewModelScope.launch {
            try {
                // The store fetch runs on the IO dispatcher, off the main thread.
                val allStores = withContext(Dispatchers.IO) {
                    storeRepository.getAllStores().awaitMaybe(schedulerProvider)
                }

                this@DailyReportCostSettingDetailViewModel.allStores = allStores
                // The form is built from the same inputs that isFormChanged later rebuilds it
                // from, so right after a load isFormChanged is false.
                _costItemFormFlow.value = toForm(
                    costItem = costItem,
                    allStoreAkrCodes = allStores.map { it.akrCode },
                    stores = assignedStores,
                    isReadOnly = isAdminUser(),
                )
            } catch (e: Throwable) {
                Logger.error(e)
                // Load and post failures both land in loadErrorFlow, wrapped in an Event.
                _loadErrorFlow.value = Event(e)
            }
        }
        lastJob = WeakReference(job)
    }

    fun postCostItem() {
        if (lastJob?.get()?.isActive == true) {
            Logger.info("startPost: lastJob is active.")
            return
        }
        val job = viewModelScope.launch {
            try {
                _savingFlow.value = true
                // Clears any earlier error so that only a failure of this post shows.
                _loadErrorFlow.value = null

                val res: Envelope<DailyReportCostItemPostResult> = withContext(Dispatchers.IO) {
                    // A missing form throws here; the catch below reports it like an API failure,
                    // and finally still resets the saving flag.
                    val currentCostItem = _costItemFormFlow.value
                        ?: throw IllegalStateException("currentCostItem is null")

                    val request = DailyReportCostItemPostRequest(
                        costItems = listOf(currentCostItem),
                    )
                    valnoRiaApi.postDailyReportCostItem(request)
                }

                // Null entries in the result are dropped before publishing.
                _postResultFlow.value = res.result.costItems.filterNotNull()
            } catch (e: Throwable) {
                Logger.error(e)
                _loadErrorFlow.value = Event(e)
            } finally {
                _savingFlow.value = false
            }
        }
        lastJob = WeakReference(job)
    }

    fun isAdminUser(): Boolean = UserInfoPrefs.plfGrant.isCoo

    /**
     * Stays false until allStores is known. Example: after a load, updateCostName("A") makes it
     * true, and restoring the original name makes it false again, because the forms compare equal.
     */
    val isFormChanged: Boolean
        get() = allStores?.let { allStores ->
            val form = toForm(
                costItem = costItem,
                allStoreAkrCodes = allStores.map { it.akrCode },
                stores = assignedStores,
                isReadOnly = isAdminUser(),
            )
            form != _costItemFormFlow.value
        } ?: false

    /**
     * The bound is inclusive: 50 characters pass and 51 fail.
     */
    fun isValidCostName(costName: String): Boolean = costName.length <= 50

    /**
     * A null form is never valid; an admin user must also select at least one store.
     */
    fun isFormValid(): Boolean = _costItemFormFlow.value?.let { ciForm ->
        isValidCostName(ciForm.costItemName) &&
                ciForm.costItemName.isNotEmpty() &&
                !(isAdminUser() && ciForm.akrCodes.isEmpty()) &&
                DailyReportCostCategoryType.fromCode(ciForm.costCategoryType).isSelectable() &&
                isFormChanged
    } ?: false

    fun restoreState(savedInstanceState: Bundle?, intent: Intent?) {
        // A missing bundle or key leaves the form null, which triggers a load below.
        _costItemFormFlow.value = savedInstanceState?.getString("stateCostItem")
            ?.let { MoshiProvider.moshi.adapter(DailyReportCostItemForm::class.java).fromJson(it) }
        allStores = savedInstanceState?.getString("stateAllStores")
            ?.let { MoshiProvider.moshi.adapter<List<Store>>(Types.newParameterizedType(List::class.java, Store::class.java)).fromJson(it) }

        costItem = intent?.getStringExtra("costItem")
            ?.let { MoshiProvider.moshi.adapter(DailyReportCostItem::class.java).fromJson(it) }
        activityAnimation = intent?.getStringExtra("activityAnimation")
            ?.let { MoshiProvider.moshi.adapter(ActivityAnimation::class.java).fromJson(it) }
        // The extra holds a file name; each string read from that file is parsed as a Store, and
        // entries that parse to null are dropped.
        assignedStores =
            intent?.getStringExtra("assignedStores")?.let { filename ->
                filename.stringListFile.mapNotNull { json ->
                    MoshiProvider.moshi.adapter(Store::class.java).fromJson(json)
                }
            }

        // After a restore that recovered both values, the stores are not fetched again and the
        // restored form keeps the user's edits.
        if (_costItemFormFlow.value == null || allStores == null) {
            startLoad()
        }
    }

    /**
     * Uses the same keys that restoreState reads; a null form or store list is simply not written.
     */
    fun saveState(outState: Bundle) {
        _costItemFormFlow.value?.let { ciForm ->
            MoshiProvider.moshi.adapter(DailyReportCostItemForm::class.java)
                .toJson(ciForm)?.let { json ->
                    outState.putString("stateCostItem", json)
                }
        }
        // Written with a raw List adapter; restoreState reads the same JSON back as List<Store>.
        allStores?.let { allStores ->
            MoshiProvider.moshi.adapter(List::class.java)
                .toJson(allStores)?.let { json ->
                    outState.putString("stateAllStores", json)
                }
        }
    }

    fun updateCostName(costName: String) {
        _costItemFormFlow.value = _costItemFormFlow.value?.copy(costItemName = costName)
    }

    fun updateStoreSelection(akrCode: String, isSelected: Boolean) {
        // Going through a set means adding a code already present changes nothing. Example: [a, b]
        // with c selected becomes [a, b, c], and deselecting a then gives [b, c].
        val newStoreSelection = (_costItemFormFlow.value?.akrCodes ?: emptyList())
            .toMutableSet()
            .also { if (isSelected) it.add(akrCode) else it.remove(akrCode) }
        Logger.debug("DailyReportCostSettingDetailViewModel updateStoreSelect: $newStoreSelection")
        // When there is no form yet, it stays null and the selection is lost.
        _costItemFormFlow.value = _costItemFormFlow.value?.copy(akrCodes = newStoreSelection.toList())
    }

    /** A null choice (the picker closed without one) leaves the form as it is. */
    fun updateCategory(category: DailyReportCostCategoryType?) {
        category ?: return
        // Only the category's code is stored; isFormValid maps it back with fromCode.
        _costItemFormFlow.value = _costItemFormFlow.value?.copy(costCategoryType = category.code)
    }

    companion object
}
