/*
 * Runs a report-config screen by reading and writing the view model's flows. loadReport clears
 * edit state and starts fetchConfig when the code changes or no report is held. fetchConfig
 * publishes loading, then success or failure, to reportFlow; it seeds the edit flows only while
 * configFlow is null, then updateTitle derives title and summary from configFlow. saveReport
 * builds a config from those edit flows, posts it on the IO dispatcher and mirrors the result into
 * reportFlow and saveStateFlow. resolveDiscardConfirm compares the current edits with the loaded
 * config to pick a confirmation.
 */
package app.talrador

import android.content.Context
import androidx.lifecycle.viewModelScope
import app.boxing.BlankChecks
import app.collections.Result2 as Result
import app.domain.ServiceLocator
import jp.valnoria.R.string as StringResources
import talrador.report.TalraDorReportConfig
import talrador.report.TalraDorReportMenu
import talrador.report.TalraDorReportMenuList
import java.util.concurrent.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.Job
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

/**
 * Holds only the running fetch job; every other read and write goes through the view model's flows,
 * and the view model's scope owns every coroutine started here.
 */
class TalraDorReportController(private val viewModel: TalraDorReportViewModel) {
    private var fetchJob: Job? = null

    /**
     * Nulling reportFlow makes the next loadReport refetch even for the same code.
     */
    fun resetReport(): TalraDorReportViewModel = viewModel.apply {
        reportFlow.value = null
        saveStateFlow.value = null
    }

    /**
     * Returns null when nothing is loaded or the first check passes for the current edits. Returns
     * Confirm2 only when the loaded config has no group name, batch is on and the check passes
     * with the flag forced false. Otherwise it returns Confirm1.
     */
    fun resolveDiscardConfirm(): DiscardConfirmation? {
        val cfg = viewModel.reportFlow.value?.dataOrNull() ?: return null
        val newFlag = viewModel.batchEnabledFlow.value
        val dn = viewModel.groupNameFlow.value
        // For example "15%" and " 15 " both give 15, while null or non-numeric text gives 0.
        val bn = BudgetPercent.parsePercent(viewModel.budgetFlow.value)
        val ml = viewModel.configFlow.value?.menuList
        if (cfg.checkAgainst("confirmDiscardType(1)", newFlag, dn, bn, ml)) return null
        return if (cfg.menuGroupName == null && newFlag && cfg.checkAgainst("confirmDiscardType(2)", false, dn, bn, ml)) DiscardConfirmation.Confirm2 else DiscardConfirmation.Confirm1
    }

    fun fetchConfig(context: Context, akrCode: String): Job {
        val vm = viewModel
        return vm.viewModelScope.launch {
            try {
                // An empty result marks loading while the repository call runs off the main
                // thread.
                vm.reportFlow.value = Result.empty()
                val f2 = withContext(Dispatchers.IO) {
                    vm.talraDorReportRepository.getConfig(akrCode)
                }
                // Edit flows are seeded only on a first load, which loadReport guarantees by
                // clearing configFlow, so an existing configFlow keeps the user's edits.
                if (vm.configFlow.value == null) {
                    // Batch starts enabled when the config has no group name or is marked valid.
                    vm.batchEnabledFlow.value = f2.menuGroupName == null || f2.isValid
                    vm.groupNameFlow.value = f2.menuGroupName.orEmpty()
                    vm.budgetFlow.value = BudgetPercent.toPercentText(f2.orderRateBudget)
                    vm.configFlow.value = TalraDorReportMenuList(akrCode, f2.menuList)
                }
                updateTitle(context)
                vm.reportFlow.value = Result.success(f2)
            } catch (th: CancellationException) {
            } catch (th2: Throwable) {
                vm.reportFlow.value = Result.Failure(th2)
                ServiceLocator.logcat.e(th2, "fetchTalraDorReportConfig failed.")
                ServiceLocator.crashRecorder.recordException(th2)
            }
        }
    }

    fun loadReport(context: Context, akrCode: String) {
        val vm = viewModel
        if (vm.akrCode != akrCode || vm.reportFlow.value == null) {
            vm.configFlow.value = null
            vm.saveStateFlow.value = null
            vm.akrCode = akrCode
            // Cancelling the old fetch stops a result for a previous code from overwriting the new
            // one.
            fetchJob?.cancel()
            fetchJob = fetchConfig(context, akrCode)
        }
    }

    fun saveReport() {
        val vm = viewModel
        // With batch off, the loaded config is resaved as invalid; if nothing is loaded, no save
        // happens.
        val cfg2 = if (!vm.batchEnabledFlow.value) {
            vm.reportFlow.value?.dataOrNull()?.copy(isValid = false)
        } else {
            val akrRecId = vm.akrCode
            val orderRateBudget = vm.batchEnabledFlow.value
            val menuGroupName = vm.groupNameFlow.value
            val percent = BudgetPercent.parsePercent(vm.budgetFlow.value)
            val cfg3 = vm.configFlow.value
            // A null configFlow yields no config, so nothing is posted.
            cfg3?.menuList?.let { menuList ->
                TalraDorReportConfig(akrRecId, orderRateBudget, menuGroupName, percent, menuList)
            }
        }
        cfg2?.let {
            val vm3 = viewModel
            vm3.viewModelScope.launch {
                try {
                    vm3.saveStateFlow.value = Result.empty()
                    withContext(Dispatchers.IO) {
                        vm3.talraDorReportRepository.postConfig(cfg2)
                    }
                    // reportFlow changes only after postConfig succeeds, so later discard checks
                    // compare against what was saved.
                    vm3.reportFlow.value = Result.success(cfg2)
                    vm3.saveStateFlow.value = Result.success(cfg2)
                } catch (th: CancellationException) {
                } catch (th2: Throwable) {
                    ServiceLocator.logcat.e(th2, "saveConfig failed.")
                    ServiceLocator.crashRecorder.recordException(th2)
                    vm3.saveStateFlow.value = Result.failure(th2)
                }
            }
        }
    }

    fun updateTitle(context: Context) {
        val vm = viewModel
        // Does nothing until a fetch has seeded configFlow.
        val cfg = vm.configFlow.value ?: return
        val size = cfg.menuList.size
        vm.titleFlow.value = context.getString(StringResources.focus_menu_report_menu_count, size.toString())
        val mutLst = BlankChecks.nullIfEmpty(cfg.menuList)
        val distinct = mutLst?.sortedWith(SORT_COMPARATOR)
        // Names are joined with "、" in sorted order, or the no-menu string is used when
        // nullIfEmpty gives null.
        vm.summaryFlow.value = if (distinct != null) distinct.joinToString("、", transform = ::itemLabel) else context.getString(StringResources.focus_menu_report_no_menu)
    }

    private fun itemLabel(it: TalraDorReportMenu) = it.menuName

    companion object BudgetPercent {
        /**
         * Sorts by categoryDispNo with nulls first, breaking ties by menuDispNo via compareValues.
         * For example, (null,5), (1,2), (1,1) becomes (null,5), (1,1), (1,2).
         */
        private val SORT_COMPARATOR = run {
            val cmp = nullsFirst(naturalOrder<Long>())
            val cmp2 = Comparator<TalraDorReportMenu> { o, other -> cmp.compare(o.categoryDispNo, other.categoryDispNo) }
            
            Comparator<TalraDorReportMenu> { o, other ->
                val comparison = cmp2.compare(o, other)
                val result = comparison.takeIf { num -> num != 0 }
                result ?: compareValues(o.menuDispNo, other.menuDispNo)
            }
        }

        private fun toPercentText(percent: Long): String {
            // Zero or negative shows as empty text, so parsePercent turns it back into 0. For
            // example, 20 becomes "20%".
            return if (percent <= 0) "" else "$percent%"
        }

        fun parsePercent(text: String?): Long {
            return text?.replace("%", "")?.trim()?.toLongOrNull() ?: 0L
        }
    }

    enum class DiscardConfirmation {
        Confirm1,
        Confirm2
    }
}
