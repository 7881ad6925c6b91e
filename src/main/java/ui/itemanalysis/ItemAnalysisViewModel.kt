/*
 * Builds and holds the item-analysis screen state, published as a StateFlow of Result2 wrapping an
 * ItemAnalysisDto. restoreFromIntent must run first: it takes the shop code and analysis type from
 * the intent, may restore a DTO from a temporary file named in the saved bundle, and starts
 * loadData only when no state exists yet. loadData fetches the tag group, menu categories and
 * batch status concurrently and merges them with search settings saved in UserInfoPrefs. The
 * update methods copy the current DTO and hand it to applyDto, which writes the search settings
 * back to UserInfoPrefs before emitting success. saveState writes the DTO to a temporary file and
 * puts only its path in the bundle.
 */
package ui.itemanalysis

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.android.ext.Clock
import app.boxing.FileUtils
import app.boxing.awaitMaybe
import app.boxing.getStringExtraOrNull
import app.boxing.getStringOrNull
import app.boxing.nullIfBlank
import app.boxing.parseDashedDate
import app.boxing.toYearMonth
import app.collections.JsonParsing
import app.collections.ProviderPair
import app.collections.Result2
import app.datefilter.DateRange
import app.daterange.clamp
import app.moshi.adapter.MoshiProvider
import app.repository.CommonRepository
import app.domain.ServiceLocator
import jp.valnoria.infrastructure.api.ValnoRiaApi
import jp.valnoria.infrastructure.api.request.AkrCodes
import jp.valnoria.infrastructure.preferences.UserInfoPrefs
import jp.valnoria.viewmodel.itemAnalysis.ItemAnalysisDto
import jp.valnoria.viewmodel.itemAnalysis.PeriodType
import jp.valnoria.viewmodel.itemAnalysis.SearchParams
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.async
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import java.time.DayOfWeek
import java.time.LocalDate
import org.json.JSONArray

/**
 * Collaborators default to instances from ServiceLocator.koin; loading runs on ioDispatcher, which
 * is Dispatchers.IO unless one is passed in.
 */
internal class ItemAnalysisViewModel(
    val api: ValnoRiaApi = ServiceLocator.koin.get(),
    val commonRepository: CommonRepository = ServiceLocator.koin.get(),
    val schedulerProvider: ProviderPair = ServiceLocator.koin.get(),
    private val ioDispatcher: CoroutineDispatcher = Dispatchers.IO,
) : ViewModel() {
    /**
     * Set only from the intent; when it stays null, loadData falls back to the analysis type in
     * the stored search params.
     */
    private var analysisType: AnalysisType? = null

    /**
     * Empty until restoreFromIntent finds an "akrCode" extra; loadData sends it as a one-element
     * list.
     */
    var akrCode: String = ""
        private set

    /**
     * Null means nothing has been loaded or restored yet; restoreFromIntent relies on this to
     * decide whether to start a load.
     */
    private val mutableState = MutableStateFlow<Result2<ItemAnalysisDto>?>(null)
    val state = mutableState.asStateFlow()

    fun loadData() {
        // Any exception inside, including one from a fetch, lands in the outer catch and turns the
        // state into an error.
        viewModelScope.launch(ioDispatcher) {
            try {
                mutableState.value = Result2.loading()

                // The three async calls are children of this scope, so a failure in one cancels
                // the others and is rethrown here.
                coroutineScope {
                    val akrCodes = listOf(akrCode)

                    val wsTagGroup = async { api.fetchMenuTagGroup().result.analysisTagGroup }
                    val wsMenuCategoryList = async { api.fetchMenuCategoryList(AkrCodes(akrCodes = akrCodes)).result }
                    // Batch status is awaited only after the stored params are checked, so it
                    // keeps loading in the meantime.
                    val observeCommonData = async { commonRepository.fetchBatchStatus().awaitMaybe(schedulerProvider) }

                    val tagGroup = wsTagGroup.await()
                    val menuCategoryList = wsMenuCategoryList.await()
                    // Unreadable stored JSON is logged and reported but treated as no stored
                    // params, so the load still succeeds.
                    val storedSearchParams: SearchParams? =
                        try {
                            UserInfoPrefs.itemAnalysisSearchParams
                                .nullIfBlank()
                                ?.let { MoshiProvider.moshi.adapter(SearchParams::class.java).fromJson(it) }
                        } catch (ex: Throwable) {
                            ServiceLocator.logcat.e(ex)
                            ServiceLocator.errorReporter.notifyError(ex)
                            null
                        }

                    // The stored search params are reused only while the shop and the category lists are unchanged.
                    val decodedSearchParams: SearchParams? =
                        if (storedSearchParams != null) {
                            val storedCategoriesShown =
                                try {
                                    parseStringSet(UserInfoPrefs.itemAnalysisCategoriesShown)
                                } catch (ex: Throwable) {
                                    ServiceLocator.logcat.e(ex)
                                    ServiceLocator.errorReporter.notifyError(ex)
                                    null
                                }
                            val storedCategoriesUnshown =
                                try {
                                    parseStringSet(UserInfoPrefs.itemAnalysisCategoriesUnshown)
                                } catch (ex: Throwable) {
                                    ServiceLocator.logcat.e(ex)
                                    ServiceLocator.errorReporter.notifyError(ex)
                                    null
                                }
                            // The params are dropped if the shop set or either category set
                            // differs. For example, a category added to the displayed list on the
                            // server makes the sets unequal, and a null from a failed or blank
                            // category parse never equals a set.
                            storedSearchParams.takeIf {
                                it.akrCodes.toSet() == akrCodes.toSet() &&
                                    menuCategoryList.dispCategories.toSet() == storedCategoriesShown &&
                                    menuCategoryList.nodispCategories.toSet() == storedCategoriesUnshown
                            }
                        } else {
                            null
                        }

                    val commonDataBatch = observeCommonData.await()

                    // The selectable range starts on the first day of the month three years before
                    // the month of latestDate and ends on latestDate itself.
                    val businessDateTo = commonDataBatch.latestDate
                    val businessDateFrom = businessDateTo.toYearMonth().minusYears(3).atDay(1)

                    val selectableRange = DateRange(startDate = businessDateFrom, endDate = businessDateTo)
                    val periodOptions = buildPeriodList(businessDateTo, selectableRange)

                    // The saved period type is matched by enum name; an unknown or blank name
                    // falls back to Prev7Days, which buildPeriodList always includes, so first
                    // cannot fail.
                    val selectedPeriod =
                        periodOptions.firstOrNull { it.first.name == UserInfoPrefs.itemAnalysisPeriodType }
                            ?: periodOptions.first { it.first == PeriodType.Prev7Days }

                    // Without reusable params, every displayed category is selected.
                    val categories = decodedSearchParams?.categories ?: menuCategoryList.dispCategories.toSet()

                    // Visit time types and includesFreeMenu are fixed; the analysis type from the
                    // intent takes precedence over the stored one.
                    val dto = ItemAnalysisDto(
                        updatedAt = Clock.now(),
                        categoriesShown = menuCategoryList.dispCategories,
                        categoriesUnshown = menuCategoryList.nodispCategories,
                        searchParams = SearchParams(
                            akrCodes = akrCodes,
                            visitTimeTypes = listOf("lunch", "dinner"),
                            analysisTagGroup = tagGroup,
                            businessDateFrom = selectedPeriod.second.startDate,
                            businessDateTo = selectedPeriod.second.endDate,
                            categories = categories,
                            isSelectAllCategories = isAllInSet(menuCategoryList.dispCategories, categories),
                            includesFreeMenu = true,
                            includesUndefinedCategory = decodedSearchParams?.includesUndefinedCategory ?: true,
                            analysisType = analysisType?.value ?: storedSearchParams?.analysisType,
                        ),
                        periodMax = selectableRange,
                        periodChoices = periodOptions,
                        selectedPeriod = selectedPeriod,
                    )

                    // applyDto also persists these params and category lists, so they become the
                    // stored values compared on the next load.
                    applyDto(dto = dto)
                }
            } catch (ex: Throwable) {
                ServiceLocator.logcat.e(ex)
                ServiceLocator.errorReporter.notifyError(ex)
                mutableState.value = Result2.error(ex)
            }
        }
    }

    fun restoreFromIntent(savedInstanceState: Bundle?, intent: Intent) {
        // The code is overwritten only when the extra is present; an analysis type string matching
        // no enum value leaves analysisType unchanged.
        intent.getStringExtraOrNull("akrCode")?.let { this.akrCode = it }

        intent.getStringExtraOrNull("analysisType")
            ?.let { analysisTypeStr -> AnalysisType.entries.firstOrNull { it.value == analysisTypeStr } }
            ?.let { this.analysisType = it }

        // A restored DTO is applied without rewriting UserInfoPrefs.
        if (savedInstanceState != null) {
            // The bundle holds the path of a temporary file that contains the DTO as JSON.
            savedInstanceState.getStringOrNull("dto")?.let { path ->
                FileUtils.readStringFile(path)?.let { json ->
                    MoshiProvider.moshi.adapter(ItemAnalysisDto::class.java).fromJson(json)?.let { dto ->
                        applyDto(dto, saveToPersistence = false)
                    }
                }
            }
        }

        // A restored DTO suppresses the network load.
        if (mutableState.value == null) {
            loadData()
        }
    }

    fun saveState(context: Context, outState: Bundle) {
        // Only successful data is saved; in a loading or error state, or when no file path comes
        // back, the bundle gets no "dto" entry.
        mutableState.value
            ?.dataOrNull()
            ?.let { dto -> MoshiProvider.moshi.adapter(ItemAnalysisDto::class.java).toJson(dto) }
            ?.let { dtoJson -> FileUtils.writeStringToTempFile(dtoJson, context) }
            ?.let { path ->
                // Only the path of the temporary file is put into the bundle.
                outState.putString("dto", path)
            }
    }

    /**
     * Does nothing until data has loaded; the word is stored through applyDto and so is persisted
     * too.
     */
    fun updateSearchWord(searchWord: String) {
        val dto = mutableState.value?.dataOrNull() ?: return

        applyDto(
            dto.copy(
                updatedAt = Clock.now(),
                searchParams = dto.searchParams.copy(
                    analysisType = searchWord,
                ),
            ),
        )
    }

    /**
     * Does nothing until data has loaded. For example, with categoriesShown [a, b], a selection
     * {a, b} marks all categories selected, while {a} does not.
     */
    fun updateSelection(selection: Set<String>, includesUndefinedCategory: Boolean) {
        val dto = mutableState.value?.dataOrNull() ?: return

        applyDto(
            dto.copy(
                updatedAt = Clock.now(),
                searchParams = dto.searchParams.copy(
                    categories = selection,
                    isSelectAllCategories = isAllInSet(dto.categoriesShown, selection),
                    includesUndefinedCategory = includesUndefinedCategory,
                ),
            ),
        )
    }

    /**
     * The period preferences are written even when no DTO exists yet, so the choice applies to the
     * next load.
     */
    fun updatePeriod(newSelection: Pair<PeriodType, DateRange>) {
        val newLocalDateRange = newSelection.second

        ServiceLocator.logcat.i("updatePeriod: ${newSelection.first} $newLocalDateRange")

        // The writes are grouped; on failure the edit is cancelled and the exception rethrown,
        // otherwise it is committed.
        UserInfoPrefs.beginBulkEdit()
        try {
            UserInfoPrefs.itemAnalysisPeriodType = newSelection.first.name
            // Custom dates are written only for Custom, so choosing a preset keeps the last custom
            // range.
            if (newSelection.first == PeriodType.Custom) {
                UserInfoPrefs.itemAnalysisPeriodCustomStart = newLocalDateRange.startDate.toString()
                UserInfoPrefs.itemAnalysisPeriodCustomEnd = newLocalDateRange.endDate.toString()
            }
        } catch (e: Exception) {
            UserInfoPrefs.cancelBulkEdit()
            throw e
        }
        UserInfoPrefs.commitBulkEdit()

        val dto = mutableState.value?.dataOrNull() ?: return
        val now = Clock.now()

        // A new custom range replaces the custom entry among the period choices.
        val periodChoices = if (newSelection.first == PeriodType.Custom) {
            dto.periodChoices.map {
                if (it.first == PeriodType.Custom) newSelection else it
            }
        } else {
            dto.periodChoices
        }

        applyDto(
            dto.copy(
                updatedAt = now,
                searchParams = dto.searchParams.copy(
                    businessDateFrom = newLocalDateRange.startDate,
                    businessDateTo = newLocalDateRange.endDate,
                ),
                periodChoices = periodChoices,
                selectedPeriod = newSelection,
            ),
        )
    }

    /**
     * Returns true for an empty list, so a shop with no displayed categories counts as all
     * selected.
     */
    private fun isAllInSet(allStrings: List<String>, selections: Set<String>): Boolean =
        if (allStrings.isEmpty()) {
            true
        } else {
            allStrings.all { selections.contains(it) }
        }

    /**
     * Null or blank input yields null; non-string elements are dropped and duplicates collapse
     * into the set.
     */
    private fun parseStringSet(s: String?): Set<String>? {
        return JsonParsing.parseList(s.nullIfBlank() ?: return null)
            ?.filterIsInstance<String>()
            ?.toSet()
    }

    /**
     * Starts at d itself and steps back one day at a time, at most six steps: for a Wednesday it
     * returns the Monday two days earlier, and for a Monday it returns that Monday.
     */
    private fun rewindToDayOfWeek(d: LocalDate, dayOfWeek: DayOfWeek): LocalDate {
        return generateSequence(0L, Long::inc).map { d.minusDays(it) }.first { it.dayOfWeek == dayOfWeek }
    }

    /**
     * Returns five entries in a fixed order. If businessDateTo is a Wednesday, ThisWeek runs from
     * that Monday to the Wednesday and PrevWeek from the previous Monday to the Sunday before;
     * Prev7Days covers seven days including businessDateTo. A custom date that is missing falls
     * back to the Prev7Days bounds.
     */
    private fun buildPeriodList(businessDateTo: LocalDate, selectableRange: DateRange): List<Pair<PeriodType, DateRange>> {
        val thisWeekFirstDay = rewindToDayOfWeek(businessDateTo, DayOfWeek.MONDAY)

        return listOf(
            PeriodType.PrevDay to DateRange(startDate = businessDateTo, endDate = businessDateTo),
            PeriodType.Prev7Days to DateRange(startDate = businessDateTo.minusDays(6), endDate = businessDateTo),
            PeriodType.ThisWeek to DateRange(startDate = thisWeekFirstDay, endDate = businessDateTo),
            PeriodType.PrevWeek to DateRange(startDate = thisWeekFirstDay.minusDays(7), endDate = thisWeekFirstDay.minusDays(1)),
            // The stored custom range is limited to the selectable range.
            PeriodType.Custom to DateRange(
                startDate = UserInfoPrefs.itemAnalysisPeriodCustomStart.nullIfBlank()?.parseDashedDate() ?: businessDateTo.minusDays(6),
                endDate = UserInfoPrefs.itemAnalysisPeriodCustomEnd.nullIfBlank()?.parseDashedDate() ?: businessDateTo,
            ).run { clamp(this, selectableRange) },
        )
    }

    companion object {
        /**
         * Returns the same intent with extras added; when analysisType is null, no extra is put,
         * and restoreFromIntent then leaves the analysis type unset.
         */
        fun createIntent(intent: Intent, akrCode: String, analysisType: String?): Intent {
            intent.putExtra("akrCode", akrCode)
            analysisType?.let { intent.putExtra("analysisType", it) }

            return intent
        }
    }

    /**
     * Each value is matched against the "analysisType" intent extra in restoreFromIntent.
     */
    enum class AnalysisType(val value: String) {
        Item("item"),
        Category("category"),
    }

    private fun applyDto(
        dto: ItemAnalysisDto,
        saveToPersistence: Boolean = true,
    ) {
        // The three writes are grouped, and a failure cancels the edit and rethrows before the
        // state is updated.
        if (saveToPersistence) {
            UserInfoPrefs.beginBulkEdit()
            try {
                UserInfoPrefs.itemAnalysisSearchParams = MoshiProvider.moshi.adapter(SearchParams::class.java).toJson(dto.searchParams)
                UserInfoPrefs.itemAnalysisCategoriesShown = JSONArray(dto.categoriesShown).toString()
                UserInfoPrefs.itemAnalysisCategoriesUnshown = JSONArray(dto.categoriesUnshown).toString()
            } catch (e: Exception) {
                UserInfoPrefs.cancelBulkEdit()
                throw e
            }
            UserInfoPrefs.commitBulkEdit()
        }

        mutableState.value = Result2.success(dto)
    }
}
