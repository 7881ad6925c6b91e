/*
 * Loads, holds and updates the state of a day-of-week screen for one store, identified by akrCode.
 * restoreFromIntent runs first: it takes the store code from the Intent, then tries to restore a
 * saved DTO from the Bundle, and calls fetchData only if nothing was restored. fetchData runs the
 * store, batch-status and linked-data requests in parallel, builds the period choices from the
 * latest data date and publishes one Result2 into resultState. applyFilter saves the user's
 * choices to UserInfoPrefs and rebuilds the published DTO. saveState writes the DTO as JSON to a
 * temp file so that restoreFromIntent can read it back.
 */
package jalbetix

import peldemex.PeldeMexViewModel
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.android.ext.Clock
import app.collections.ProviderPair
import app.collections.Result2
import app.collections.createNullStateFlow
import app.datefilter.DateRange
import app.datefilter.coerceTo
import app.domain.ServiceLocator
import rx.await
import app.boxing.getStringExtraOrNull
import app.boxing.getStringOrNull
import app.boxing.parseDashedDate
import app.boxing.FileUtils.readStringFile
import util.takeIfNotBlank
import app.boxing.toYearMonth
import app.boxing.FileUtils.writeStringToTempFile
import java.time.LocalDate
import jp.valnoria.infrastructure.preferences.OneTimeEventPrefs
import jp.valnoria.infrastructure.preferences.UserInfoPrefs
import jp.valnoria.viewmodel.peldeMex.PeldeMexDto
import jp.valnoria.viewmodel.dayOfWeekJalbeTix.DayOfWeekJalbeTixDto
import jp.valnoria.viewmodel.dayOfWeekJalbeTix.PeriodType
import app.moshi.adapter.MoshiProvider
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import app.dailysales.viewmodel.RegiChangeDialogManager
import app.repository.CommonRepository
import app.repository.StoreRepository
import app.deeplink3.DeepLinkParams
import app.repository.UserInfoRepository2

/**
 * Each dependency defaults to a ServiceLocator lookup, so callers can replace any of them with
 * their own instance.
 */
class DayOfWeekJalbeTixViewModel(
    val commonRepository: CommonRepository = ServiceLocator.koin.get(),
    private val userInfoRepository: UserInfoRepository2 = ServiceLocator.koin.get(),
    val storeRepository: StoreRepository = ServiceLocator.koin.get(),
    val schedulerProvider: ProviderPair = ServiceLocator.koin.get(),
    val ioDispatcher: CoroutineDispatcher = Dispatchers.IO
) : ViewModel() {
    /**
     * This flow is passed to regiChangeDialogManager as its event flow, so the manager and
     * observers of requestStateFlow share one value.
     */
    private val requestState = createNullStateFlow<DeepLinkParams>()
    val requestStateFlow = requestState.asStateFlow()

    val regiChangeDialogManager = RegiChangeDialogManager(
        deepLinkParamsEventFlow = requestState,
        viewModelScope = { viewModelScope }
    )

    /**
     * Stays empty until restoreFromIntent sets it, and fetchData reads it, so restoreFromIntent
     * must run before the first fetch.
     */
    var akrCode = ""
        private set

    /**
     * Null means nothing is loaded or restored yet, and restoreFromIntent relies on that to decide
     * whether to fetch. Result2.empty marks a load in progress.
     */
    private val resultState = MutableStateFlow<Result2<DayOfWeekJalbeTixDto>?>(null)
    val resultStateFlow = resultState.asStateFlow()

    /**
     * Stores the banner-closed flag in OneTimeEventPrefs, so a closed banner stays closed across
     * screens and launches.
     */
    internal val dataLoader = object : PeldeMexViewModel(
        storeRepository,
        schedulerProvider,
        ioDispatcher,
        setBannerClose = { OneTimeEventPrefs.dayOfWeekJalbeTixPeldeMexBannerClosed = it },
        isBannerClosed = { OneTimeEventPrefs.dayOfWeekJalbeTixPeldeMexBannerClosed },
        viewModelScope = { viewModelScope }
    ) {
        override fun closeBanner() {
            super.closeBanner()
            // Marks the banner hidden in the loaded DTO through applyFilter. No preference
            // changes, because only peldeMexDto is passed. Does nothing before data is loaded.
            resultState.value?.dataOrNull?.peldeMexDto?.let {
                applyFilter(peldeMexDto = it.copy(isShowPeldeMexBanner = false))
            }
        }
    }

    /**
     * Builds five period choices ending at latestDate, and only Custom is clamped to coveredRange.
     * For example, if latestDate is the 15th, ThisMonth covers the 1st to the 15th. Last30Days
     * starts 29 days earlier, so 30 days are counted with both ends included. Blank custom
     * preferences fall back to the Last30Days range.
     */
    private fun buildPeriods(
        latestDate: LocalDate,
        coveredRange: DateRange,
        customStartDate: LocalDate? = UserInfoPrefs.dayOfWeekJalbeTixPeriodCustomStart.takeIfNotBlank()
            ?.parseDashedDate(),
        customEndDate: LocalDate? = UserInfoPrefs.dayOfWeekJalbeTixPeriodCustomEnd.takeIfNotBlank()
            ?.parseDashedDate()
    ): List<Pair<PeriodType, DateRange>> {
        val thisMonth = latestDate.toYearMonth()
        val prevMonth = thisMonth.minusMonths(1)
        return listOf(
            PeriodType.PrevMonth to DateRange(
                prevMonth.atDay(1),
                prevMonth.atEndOfMonth()
            ),
            PeriodType.ThisMonth to DateRange(thisMonth.atDay(1), latestDate),
            PeriodType.Last30Days to DateRange(latestDate.minusDays(29), latestDate),
            PeriodType.Last7Days to DateRange(latestDate.minusDays(6), latestDate),
            PeriodType.Custom to DateRange(
                customStartDate ?: latestDate.minusDays(29),
                customEndDate ?: latestDate
            ).coerceTo(coveredRange),
        )
    }

    /**
     * Sets the state to empty first so observers can show loading. Inside coroutineScope, if any
     * request fails, the others are cancelled and the error reaches the catch block.
     */
    fun fetchData(fresh: Boolean) {
        viewModelScope.launch(ioDispatcher) {
            try {
                resultState.value = Result2.empty()
                coroutineScope {
                    val storesRequest = async(ioDispatcher) { storeRepository.loadAssignedStores(schedulerProvider, fresh) }
                    val ranges = async(ioDispatcher) { commonRepository.fetchBatchStatus().await(schedulerProvider) }
                    val linkedDto =
                        async(ioDispatcher) { dataLoader.fetchLinkedDto(akrCode, fresh) }
                    // Only the batch status must finish before the periods are built. The store
                    // request is awaited later, so the requests overlap.
                    val latestDate = ranges.await().latestDate
                    // Earliest date the analysis data can cover
                    val coveredRange =
                        DateRange(startDate = LocalDate.of(2013, 1, 1), endDate = latestDate)
                    val periods =
                        buildPeriods(latestDate = latestDate, coveredRange = coveredRange)
                    val savedPeriodType = UserInfoPrefs.dayOfWeekJalbeTixPeriodType
                    // A missing or unknown saved name falls back to Last30Days.
                    val periodType = PeriodType.entries.find {
                        it.name == savedPeriodType
                    } ?: PeriodType.Last30Days
                    // The !! throws if the chosen type has no built period. That exception is
                    // caught below and published as a failure.
                    val selectedPeriod = periods.find { it.first == periodType }!!
                    val onlineStores = storesRequest.await()
                    // periodEnabled defaults to true when this store is not in the assigned list.
                    // The store-name bar shows only when more than one store is assigned.
                    resultState.value = Result2.success(
                        DayOfWeekJalbeTixDto(
                            updatedAt = Clock.now(),
                            akrCode = akrCode,
                            periodEnabled = onlineStores.find { it.akrCode == akrCode }?.isRegiUse
                                ?: true,
                            periodMax = coveredRange,
                            periodChoices = periods,
                            selectedPeriod = selectedPeriod,
                            selectType = UserInfoPrefs.dayOfWeekJalbeTixSelectType,
                            selectData = UserInfoPrefs.dayOfWeekJalbeTixSelectData,
                            isShowStoreNameBar = onlineStores.size > 1,
                            peldeMexDto = linkedDto.await(),
                        )
                    )
                }
            } catch (e: Throwable) {
                // Logs and records the error, then publishes a failure so the screen leaves the
                // loading state.
                ServiceLocator.logcat.e(e)
                ServiceLocator.crashRecorder.recordException(e)
                resultState.value = Result2.failure(e)
            }
        }
    }

    /**
     * An akrCode extra in the Intent replaces the current code. Without one, the current code is
     * kept.
     */
    fun restoreFromIntent(savedInstanceState: Bundle?, intent: Intent) {
        akrCode =
            intent.getStringExtraOrNull(AKR_CODE_KEY) ?: akrCode
        // Restores only when nothing is in memory, so a view model that survived keeps its current
        // state.
        if (resultState.value == null) {
            savedInstanceState?.let { bundle ->
                bundle.getStringOrNull("dto")?.let {
                    readStringFile(it)
                }?.let {
                    MoshiProvider.moshi.adapter(DayOfWeekJalbeTixDto::class.java)
                        .fromJson(it)
                }?.let {
                    resultState.value = Result2.success(it)
                }
            }
        }
        // Runs when there is no Bundle or no "dto" key, or when the file read or JSON parse
        // returns null. It fetches with fresh=false.
        if (resultState.value == null) {
            fetchData(false)
        }
        // Runs on every call, whether the state was restored or fetched, and checks this store
        // only.
        regiChangeDialogManager.launchDorviTix(
            storesSpec = RegiChangeDialogManager.StoresSpec.Specific(akrCode),
            logViewName = RegiChangeDialogManager.RegiChangeSource.FromDayOfWeekJalbeTix,
            caller = "DayOfWeekJalbeTixViewModel",
            allowCache = true
        )
    }

    /**
     * Saves only when data is loaded, so an empty or failed state writes nothing. Only the string
     * returned by writeStringToTempFile goes into the Bundle, not the DTO itself.
     */
    fun saveState(context: Context, outState: Bundle) {
        resultState.value?.dataOrNull?.let {
            MoshiProvider.moshi.adapter(DayOfWeekJalbeTixDto::class.java)
                .toJson(it)
        }?.let {
            writeStringToTempFile(it, context)
        }?.let {
            outState.putString("dto", it)
        }
    }

    /**
     * Each argument left null keeps its current preference and DTO value.
     */
    fun applyFilter(
        period: Pair<PeriodType, DateRange>? = null,
        selectType: String? = null,
        selectData: String? = null,
        peldeMexDto: PeldeMexDto? = null
    ) {
        // The changed preferences are written in one edit and discarded if any write fails.
        val prefs = UserInfoPrefs
        // Write all changed preferences in one edit; discard them if any write fails
        prefs.beginBulkEdit()
        try {
            selectType?.let {
                prefs.dayOfWeekJalbeTixSelectType = it
            }
            selectData?.let {
                prefs.dayOfWeekJalbeTixSelectData = it
            }
            period?.let { (periodType, range) ->
                prefs.dayOfWeekJalbeTixPeriodType = periodType.name
                // Custom dates are saved only for a Custom selection. They are saved via
                // LocalDate.toString, which gives dashed ISO dates that buildPeriods parses back.
                // Picking another period keeps the last custom range.
                if (periodType == PeriodType.Custom) {
                    prefs.dayOfWeekJalbeTixPeriodCustomStart = range.startDate.toString()
                    prefs.dayOfWeekJalbeTixPeriodCustomEnd = range.endDate.toString()
                }
            }
        } catch (e: Exception) {
            prefs.cancelBulkEdit()
            // Rethrowing also skips the DTO rebuild below, so the screen matches the unchanged
            // preferences.
            throw e
        }
        prefs.commitBulkEdit()
        // Rebuilds only when data is loaded. The Custom entry in periodChoices is replaced only
        // when a Custom period is passed, so the choices show the new custom range.
        resultState.value?.dataOrNull?.let {
            resultState.value = Result2.success(
                DayOfWeekJalbeTixDto(
                    updatedAt = Clock.now(),
                    akrCode = it.akrCode,
                    periodEnabled = it.periodEnabled,
                    periodMax = it.periodMax,
                    periodChoices = it.periodChoices.map { choice ->
                        if (choice.first == PeriodType.Custom && period != null && period.first == PeriodType.Custom) {
                            period
                        } else {
                            choice
                        }
                    },
                    selectedPeriod = period ?: it.selectedPeriod,
                    selectType = selectType ?: it.selectType,
                    selectData = selectData ?: it.selectData,
                    isShowStoreNameBar = it.isShowStoreNameBar,
                    peldeMexDto = peldeMexDto ?: it.peldeMexDto
                )
            )
        }
    }

    companion object {
        private const val AKR_CODE_KEY = "akrCode"

        /**
         * Writes the extra that restoreFromIntent reads under the same AKR_CODE_KEY.
         */
        fun putAkrCode(intent: Intent, akrCode: String) {
            intent.putExtra(AKR_CODE_KEY, akrCode)
        }
    }
}
