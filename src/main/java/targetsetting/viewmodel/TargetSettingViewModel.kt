/*
 * Runs a multi-screen flow for setting store sales budgets: it loads the assigned stores and a
 * start month taken from server time, then a yearly summary around that month, then the daily
 * budgets for one chosen month, computes per-date totals, and posts them back to the API. Each
 * step runs as a coroutine in viewModelScope, publishes its loading state and errors through
 * StateFlows, and moves to the next screen only on success. The steps depend on each other's
 * fields: loadStoreList sets startMonth, loadYearlyBudgets needs startMonth and sets
 * previousMonthDetails, loadDailyBudgets reads previousMonthDetails, and postBudgets needs
 * dailyBudget and the computed totals. The full state is saved as Moshi JSON in a temp file whose
 * name goes into the Bundle, and it is read back from that file on restore.
 */
package targetsetting.viewmodel

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.analytics.event.*
import app.boxing.FileUtils
import app.boxing.BlankChecks
import util.nullIfEmpty as nullIfEmptyMap
import app.boxing.parseYearMonthOrNull
import app.boxing.toYearMonth
import app.chat.LoadingState
import app.collections.createNullStateFlow
import app.collections.setEventValue
import app.moshi.adapter.MoshiProvider
import jp.valnoria.domain.interActivity.targetSetting.TargetSettingSaveState
import jp.valnoria.domain.interActivity.targetSetting.TargetSettingScreens
import jp.valnoria.domain.model.Store
import jp.valnoria.domain.model.budgetSetting.StoreBudgetDaily
import jp.valnoria.domain.model.budgetSetting.StoreBudgetYearly
import jp.valnoria.infrastructure.api.ValnoRiaApi
import jp.valnoria.viewmodel.targetSetting.TargetSettingBudgetRatioException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import java.lang.ref.WeakReference
import java.math.BigDecimal
import jp.valnoria.domain.interActivity.targetSetting.MonthBudgetField
import jp.valnoria.domain.interActivity.targetSetting.SalesCategory
import java.time.Instant
import java.time.LocalDate
import java.time.YearMonth
import app.time.ZoneProvider
import app.repository.StoreRepository
import logging.Logger

class TargetSettingViewModel(
    private val valnoRiaApi: ValnoRiaApi,
    private val storeRepository: StoreRepository,
) : ViewModel() {

    /**
     * Holds the most recently launched job. Every loader returns early while that job is active,
     * so a new load does not start during the previous one. If the job has been garbage-collected,
     * get() returns null and the next load is allowed.
     */
    private var lastJob: WeakReference<Job>? = null

    /**
     * Read from the "akrCode" intent extra in restoreFromBundle. loadStoreList uses it to
     * preselect a store only when no store is selected yet.
     */
    private var akrCode: String? = null

    private val _screenState = MutableStateFlow(TargetSettingScreens.Screen1Description)
    val screenStateLive = _screenState.asStateFlow()

    private val _storeListError = MutableStateFlow<Throwable?>(null)
    val storeListErrorLive = _storeListError.asStateFlow()

    private val _errorEvents = createNullStateFlow<Throwable>()
    val errorEventsLive = _errorEvents.asStateFlow()

    private val _loadState = MutableStateFlow(LoadingState.NotLoading)
    val loadStateLive = _loadState.asStateFlow()

    private val _storeMap = MutableStateFlow(mapOf<String, Store>())
    val storeMapLive = _storeMap.asStateFlow()

    private val _selectedStore = MutableStateFlow(emptyStore)
    val selectedStoreLive = _selectedStore.asStateFlow()

    private val _budgetSummary = MutableStateFlow(listOf<StoreBudgetYearly.Details>())
    val budgetSummaryLive = _budgetSummary.asStateFlow()

    /**
     * The not-null assertion throws at construction if "2001-01" fails to parse. loadYearlyBudgets
     * replaces this value with the month after startMonth whenever it is earlier than startMonth.
     */
    private val _monthState = MutableStateFlow("2001-01".parseYearMonthOrNull()!!)
    val monthStateLive = _monthState.asStateFlow()

    private val _dailyBudgetList = MutableStateFlow(listOf<MonthBudgetField>())
    val dailyBudgetListLive = _dailyBudgetList.asStateFlow()

    private val _budgetTotals = MutableStateFlow(mapOf<LocalDate, Map<SalesCategory, BigDecimal>>())
    val budgetTotalsLive = _budgetTotals.asStateFlow()

    /**
     * Set in loadStoreList from server time, or restored from saved state. loadYearlyBudgets fails
     * with IllegalStateException while it is still null.
     */
    var startMonth: YearMonth? = null

    var yearlyBudget: StoreBudgetYearly? = null

    var dailyBudget: StoreBudgetDaily? = null

    /**
     * Summary row for the month before startMonth. buildMonthFields receives it only when the
     * loaded month equals startMonth.
     */
    private var previousMonthDetails: StoreBudgetYearly.Details? = null

    /**
     * Filled from the daily budget's zeroRatioDates and saved as holidays. calcDateBudgetMap takes
     * it when the totals are recomputed.
     */
    var dailyItemIds = setOf<LocalDate>()

    /**
     * Filled from flaggedDates and saved as nationalHolidays. Inside this class it is only
     * assigned, captured and restored.
     */
    var dailyRatioIds = setOf<LocalDate>()

    fun setMonthState(yearMonth: YearMonth) {
        _monthState.value = yearMonth
    }

    /**
     * Rebuilds the per-date, per-category totals from dailyBudget and the current field list. When
     * dailyBudget is null it does nothing, and the previous totals stay published.
     */
    private fun recalculateBudgetTotals() {
        dailyBudget?.let {
            it.calcDateBudgetMap(dailyItemIds, dailyBudgetListLive.value).let { totals ->
                _budgetTotals.value = totals
            }
        }
    }

    /**
     * Overwrites startMonth, the store map, the selected store, the budgets, the month list and
     * the previous-month details only when the saved value is non-null, non-empty or different
     * from emptyStore, so missing data keeps the defaults. The selected month, the field list and
     * both date sets are always overwritten. Totals are not saved, so they are recomputed at the
     * end.
     */
    private fun restoreState(state: TargetSettingSaveState) {
        _screenState.value = state.screen
        state.startMonth?.let { startMonth = it }
        state.selectableStores.nullIfEmptyMap()?.let { _storeMap.value = it }
        state.selectedStore.takeIf { it != emptyStore }?.let { _selectedStore.value = it }
        state.storeBudgetYearly?.let { yearlyBudget = it }
        state.storeBudgetDaily?.let { dailyBudget = it }
        BlankChecks.nullIfEmpty(state.monthList)?.let { _budgetSummary.value = it }
        state.previousMonth?.let { previousMonthDetails = it }
        _monthState.value = state.selectedMonth
        _dailyBudgetList.value = state.monthBudgetFields
        dailyItemIds = state.holidays.toSet()
        dailyRatioIds = state.nationalHolidays.toSet()

        recalculateBudgetTotals()
    }

    /**
     * The snapshot leaves out the totals, the loading and error flows, and akrCode. Totals are
     * rebuilt by restoreState, and restoreFromBundle reads akrCode again from the intent.
     */
    private fun captureState(): TargetSettingSaveState {
        val screen = _screenState.value
        val startMonth = startMonth
        val storeMap = _storeMap.value
        val storeSelected = _selectedStore.value
        val yearlyBudget = yearlyBudget
        val monthList = _budgetSummary.value
        val previousDetails = previousMonthDetails
        val selectedMonth = _monthState.value
        val dailyItems = _dailyBudgetList.value
        val dailyBudget = dailyBudget
        val dailyItemIds = dailyItemIds.toList()
        val dailyRatioIds = dailyRatioIds.toList()
        return TargetSettingSaveState(
            screen = screen,
            startMonth = startMonth, selectableStores = storeMap, selectedStore = storeSelected,
            storeBudgetYearly = yearlyBudget, monthList = monthList, previousMonth = previousDetails,
            selectedMonth = selectedMonth, storeBudgetDaily = dailyBudget,
            monthBudgetFields = dailyItems, holidays = dailyItemIds, nationalHolidays = dailyRatioIds,
        )
    }

    /**
     * Logs only when the screen actually changes, and always returns true.
     */
    fun setScreen(newValue: TargetSettingScreens): Boolean {
        if (newValue != _screenState.value) {
            Logger.info("setScreen: ${_screenState.value} => $newValue")
            _screenState.value = newValue
        }
        return true
    }

    /**
     * A null code, or one missing from the store map, leaves the selection unchanged.
     */
    fun selectStore(s: String?) {
        s ?: return
        storeMapLive.value[s]?.let {
            _selectedStore.value = it
        }
    }

    /**
     * Fetches the daily budget for the selected store and month, then builds the editable fields
     * and both date sets. State is assigned only after the ratio check passes, so a failure leaves
     * the earlier daily data and the screen untouched. Errors are logged and emitted as events,
     * and the finally block always resets the loading state.
     */
    fun loadDailyBudgets() {
        lastJob?.get()?.let {
            if (it.isActive) {
                Logger.warn("startLoadDateBudgets: lastJob is active.")
                return
            }
        }
        lastJob = WeakReference(viewModelScope.launch {
            suspend fun act() {
                _errorEvents.value = null
                _loadState.value = LoadingState.Delayed
                withContext(Dispatchers.IO) {
                    // Only when isTestMode is set, this waits six seconds before the request.
                    if (isTestMode) delay(6000)
                    val daily = valnoRiaApi.getDailyBudgetV2(
                        akrCode = selectedStoreLive.value.akrCode,
                        yearMonth = monthStateLive.value.toString(),
                    ).result.storeBudget
                    val monthBudgets = daily.buildMonthFields(
                        details = if (monthStateLive.value == startMonth) {
                            previousMonthDetails
                        } else {
                            null
                        },
                    )
                    val dailyItemIds = daily.zeroRatioDates()
                    val dailyRatioIds = daily.flaggedDates()
                    // Throws TargetSettingBudgetRatioException when no date has a positive ratio,
                    // before any field is assigned.
                    if (!daily.hasAnyPositiveRatio()) {
                        throw TargetSettingBudgetRatioException()
                    }

                    dailyBudget = daily
                    // Reset first so collectors are notified even when the new list equals the old one.
                    _dailyBudgetList.value = emptyList()
                    _dailyBudgetList.value = monthBudgets
                    this@TargetSettingViewModel.dailyItemIds = dailyItemIds
                    this@TargetSettingViewModel.dailyRatioIds = dailyRatioIds
                }
                setScreen(TargetSettingScreens.Screen3MonthBudget)
            }
            try {
                act()
            } catch (e: Throwable) {
                Logger.error(e, "startLoadDateBudgets failed.")
                _errorEvents.setEventValue(e)
            } finally {
                _loadState.value = LoadingState.NotLoading
            }
        })
    }

    /**
     * Requests the summary using the month before startMonth. With startMonth M, the request uses
     * M-1, and the summary list keeps the rows for M, M+1 and M+2 that appear in the response,
     * dropping any that are absent.
     */
    fun loadYearlyBudgets() {
        lastJob?.get()?.let {
            if (it.isActive) {
                Logger.warn("startLoadStoreList: lastJob is active.")
                return
            }
        }
        lastJob = WeakReference(viewModelScope.launch {
            suspend fun act() {
                _errorEvents.value = null
                _loadState.value = LoadingState.Delayed
                withContext(Dispatchers.IO) {
                    if (isTestMode) delay(6000)
                    val targetMonth = checkNotNull(startMonth) { "missing startMonth" }
                    val previousMonth = targetMonth.minusMonths(1)
                    valnoRiaApi.getStoreBudgetSummary(
                        akrCode = selectedStoreLive.value.akrCode,
                        yearMonth = previousMonth.toString(),
                    ).result.storeBudget.also {
                        yearlyBudget = it
                        // If the M-1 row is missing, this throws after yearlyBudget has already
                        // been assigned. The screen then stays where it is and the error is
                        // emitted.
                        previousMonthDetails = checkNotNull(
                            it.details.find { month -> month.yearMonth == previousMonth },
                        ) { "missing previous month details" }
                        _budgetSummary.value = (0..2).map { plusMonth ->
                            targetMonth.plusMonths(plusMonth.toLong())
                        }.mapNotNull { month -> it.details.find { detail -> detail.yearMonth == month } }
                    }
                    // A selected month earlier than startMonth jumps to startMonth plus one, not
                    // to startMonth.
                    if (monthStateLive.value < targetMonth) {
                        _monthState.value = targetMonth.plusMonths(1)
                    }
                }
                setScreen(TargetSettingScreens.Screen2MonthSelect)
            }
            try {
                act()
            } catch (e: Throwable) {
                Logger.error(e, "load failed.")
                _errorEvents.setEventValue(e)
            } finally {
                _loadState.value = LoadingState.NotLoading
            }
        })
    }

    /**
     * Returns at once when the store map is already filled, for example after restoreState. In
     * that case startMonth comes from saved state and is not derived again. Unlike the other
     * loaders, a failure here is also kept in storeListError.
     */
    fun loadStoreList() {
        lastJob?.get()?.let {
            if (it.isActive) {
                Logger.warn("startLoadStoreList: lastJob is active.")
                return
            }
        }
        if (storeMapLive.value.isNotEmpty()) {
            Logger.warn("startLoadStoreList: already have store list.")
            return
        }
        lastJob = WeakReference(viewModelScope.launch {
            suspend fun act() {
                _storeListError.value = null
                _errorEvents.value = null
                _loadState.value = LoadingState.Immediate
                withContext(Dispatchers.IO) {
                    if (isTestMode) delay(3000)
                    val (stores, serverTime) = storeRepository.fetchAssignedStores()
                    _storeMap.value = stores.associateBy { it.akrCode }

                    // Converts the server's epoch milliseconds to a year-month in the zone from
                    // ZoneProvider.
                    startMonth = Instant.ofEpochMilli(serverTime)
                        .atOffset(ZoneProvider.zoneId())
                        .toLocalDate()
                        .toYearMonth()
                    Logger.info("startMonth=$startMonth")

                    // If nothing is selected and the intent code is in the map, that store is
                    // chosen. Otherwise, if the current selection is not in the map, the store
                    // with the smallest storeName is chosen, or emptyStore when the map is empty.
                    if (_selectedStore.value == emptyStore &&
                        storeMapLive.value.containsKey(akrCode)
                    ) {
                        _selectedStore.value = storeMapLive.value[akrCode] ?: emptyStore
                    } else if (!storeMapLive.value.containsKey(_selectedStore.value.akrCode)) {
                        _selectedStore.value =
                            storeMapLive.value.values.minByOrNull { it.storeName } ?: emptyStore
                    }
                }
            }
            try {
                act()
            } catch (e: Throwable) {
                Logger.error(e, "startLoadStoreList failed.")
                _storeListError.value = e
                _errorEvents.setEventValue(e)
            } finally {
                _loadState.value = LoadingState.NotLoading
            }
        })
    }

    /**
     * Builds the request from the selected store's code, dailyBudget and the current totals, and
     * throws when dailyBudget is null. initializeMonthBudgetTotal recomputes the totals before the
     * confirm screen, so the posted values match what that screen shows.
     */
    fun postBudgets() {
        lastJob?.get()?.let {
            if (it.isActive) {
                Logger.warn("postBudgets: lastJob is active.")
                return
            }
        }
        lastJob = WeakReference(viewModelScope.launch {
            suspend fun act() {
                _errorEvents.value = null
                _loadState.value = LoadingState.Immediate
                withContext(Dispatchers.IO) {
                    if (isTestMode) delay(6000)
                    val monthly = buildRequestDailyBudget(
                        akrCode = selectedStoreLive.value.akrCode,
                        storeBudgetDaily = dailyBudget ?: throw IllegalStateException(
                            "storeBudgetDaily is null.",
                        ),
                        dateBudgetMap = budgetTotalsLive.value,
                    )
                    valnoRiaApi.upsertDailyBudgetV2(request = monthly)
                }
                setScreen(TargetSettingScreens.Screen5Complete)
            }
            try {
                act()
            } catch (e: Throwable) {
                Logger.error(e, "postBudgets failed.")
                _errorEvents.setEventValue(e)
            } finally {
                _loadState.value = LoadingState.NotLoading
            }
        })
    }

    /**
     * Recomputes the totals and then shows the confirm screen. It neither sets nor resets the
     * loading state.
     */
    fun initializeMonthBudgetTotal() {
        lastJob?.get()?.let {
            if (it.isActive) {
                Logger.warn("startLoadStoreList: lastJob is active.")
                return
            }
        }
        lastJob = WeakReference(viewModelScope.launch {
            suspend fun act() {
                _errorEvents.value = null
                withContext(Dispatchers.IO) {
                    recalculateBudgetTotals()
                }
                setScreen(TargetSettingScreens.Screen4MonthConfirm)
            }
            try {
                act()
            } catch (e: Throwable) {
                Logger.error(e, "initializeMonthBudgetTotal failed.")
                _errorEvents.setEventValue(e)
            }
        })
    }

    /**
     * A null bundle resets to the first screen. Otherwise the file name stored under "saveState"
     * is read and parsed, and if any step yields null the current state is left as it is.
     * loadStoreList runs last, after akrCode is set, and it skips the fetch when the restored
     * store map is non-empty.
     */
    fun restoreFromBundle(bundle: Bundle?, intent: Intent?) {
        if (bundle == null) {
            _screenState.value = TargetSettingScreens.Screen1Description
        } else {
            val fileName = bundle.getString("saveState")
            fileName?.let { FileUtils.readStringFile(it) }?.let { json ->
                (MoshiProvider.moshi.adapter(TargetSettingSaveState::class.java).fromJson(json))?.let {
                    restoreState(it)
                }
            }
        }
        akrCode = intent?.getStringExtra("akrCode")
        loadStoreList()
    }

    /**
     * Only the temp file name goes into the Bundle, and restoreFromBundle reads the JSON back from
     * that file.
     */
    fun saveToBundle(context: Context, outState: Bundle) {
        val state = captureState()
        val json = MoshiProvider.moshi.adapter(TargetSettingSaveState::class.java).toJson(state)
        val fileName = FileUtils.writeStringToTempFile(json, context)
        outState.putString("saveState", fileName)
    }

    companion object {
        // When enabled, each load waits for a fixed delay first.
        private val isTestMode: Boolean = false

        /**
         * Marks "no store selected" in comparisons throughout. It is also what restoreState skips
         * and what loadStoreList falls back to when no store matches.
         */
        private val emptyStore = TargetSettingSaveState.defaultStore
    }
}
