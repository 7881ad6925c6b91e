/*
 * Holds the report-config screen's state as StateFlows that TalraDorReportController reads and
 * writes. From them it derives whether the report is active and whether it can be saved. Snackbar
 * and batch-date behaviour is delegated to the injected delegates.
 */
package app.talrador

import androidx.lifecycle.ViewModel
import app.chat.BatchDateDelegate
import app.collections.Result2 as Result
import app.collections.combineSix
import app.collections.combineTwo
import app.repository.TalraDorReportRepository2
import dailyreport.note.SnackBarDelegate
import talrador.report.TalraDorReportConfig
import talrador.report.TalraDorReportMenuList
import talrador.report.TalraDorReportStatusList.TalraDorReportStatus
import kotlinx.coroutines.flow.MutableStateFlow

class TalraDorReportViewModel(
    val talraDorReportRepository: TalraDorReportRepository2,
    private val snackBarDelegate: SnackBarDelegate,
    private val batchDateDelegate: BatchDateDelegate
) : ViewModel(), BatchDateDelegate by batchDateDelegate, SnackBarDelegate by snackBarDelegate {

    val menuDelegate = FocusReportStore(this)
    val groupFlow = MutableStateFlow<Result<List<TalraDorReportStatus>>?>(null)
    val focusStatusFlow = MutableStateFlow<TalraDorReportStatus?>(null)
    /**
     * The controller only stores this reference when built, so the flows declared below are ready
     * before any of its methods run.
     */
    val menuController = TalraDorReportController(this)
    val batchEnabledFlow = MutableStateFlow(false)
    val groupNameFlow = MutableStateFlow("")
    val budgetFlow = MutableStateFlow("")
    val titleFlow = MutableStateFlow("")
    val summaryFlow = MutableStateFlow("")
    val reportFlow = MutableStateFlow<Result<TalraDorReportConfig>?>(null)
    /**
     * Code of the config last requested by loadReport; empty until then.
     */
    var akrCode: String = ""
    val configFlow = MutableStateFlow<TalraDorReportMenuList?>(null)
    val saveStateFlow = MutableStateFlow<Result<TalraDorReportConfig>?>(null)
    /**
     * NOT_ACTIVE when batching is off; otherwise EMPTY or ACTIVE, depending on whether the menu
     * list has items.
     */
    val reportStatusFlow = combineTwo(batchEnabledFlow, configFlow) { isV, mll -> resolveReportStatus(isV, mll) }
    val canSaveFlow = combineSix(
        reportFlow,
        saveStateFlow,
        batchEnabledFlow,
        groupNameFlow,
        budgetFlow,
        configFlow
    ) { rptState, svState, enabled, dn, pct, ml -> canSave(rptState, svState, enabled, dn, pct, ml) }
    val menuCallbacks = CategoryListStore(this)
    val discardHandler = MenuStore(this)

    private fun canSave(
        reportState: Result<TalraDorReportConfig>?,
        saveState: Result<TalraDorReportConfig>?,
        enabled: Boolean,
        groupName: String,
        budgetText: String,
        menuList: TalraDorReportMenuList?
    ): Boolean {
        val report = reportState?.dataOrNull()
        // Empty marks a save in progress and Success a finished one; neither allows another save
        // until saveStateFlow is cleared.
        if (saveState is Result.Empty || saveState is Result.Success) return false
        if (report == null) return false
        // With batching off, saving is offered only while the loaded report is still valid, since
        // saving would switch it off. With batching on, saving is offered only when checkAgainst
        // rejects the edited values against the loaded report.
        return if (!enabled) report.isValid else !report.checkAgainst(
            "canSave",
            isValid = true,
            menuGroupName = groupName,
            orderRateBudget = TalraDorReportController.BudgetPercent.parsePercent(budgetText),
            menuList = menuList?.menuList
        )
    }

    private fun resolveReportStatus(enabled: Boolean, config: TalraDorReportMenuList?): ReportStatus {
        if (!enabled) return ReportStatus.NOT_ACTIVE
        val list = config?.menuList
        return if (list.isNullOrEmpty()) ReportStatus.EMPTY else ReportStatus.ACTIVE
    }

    enum class ReportStatus {
        NOT_ACTIVE,
        EMPTY,
        ACTIVE
    }
}
