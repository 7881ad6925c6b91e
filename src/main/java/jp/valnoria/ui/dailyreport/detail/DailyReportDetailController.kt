/*
 * Builds the Epoxy list for one daily report's detail screen from the DailyReport passed to
 * setData. Each build adds the report header group first. If the report holds a note with the
 * noteId given at construction, it then adds that note's stamp group, one row per comment and a
 * closing reaction row. Clicks and tooltip actions go to the lambdas supplied by the host, and
 * cost-input and help openings are also logged under the detail-screen code. Rows owned by the
 * current user are found by comparing client user IDs with UserInfoPrefs.clientUserId.
 */
package jp.valnoria.ui.dailyreport.detail

import android.content.Context
import android.view.View
import com.airbnb.epoxy.DataBindingEpoxyModel
import com.airbnb.epoxy.TypedEpoxyController
import dailyreport.note.DailyReportUsable
import jp.valnoria.domain.model.dailyreport.DailyReport
import jp.valnoria.infrastructure.preferences.UserInfoPrefs
import jp.valnoria.logging.MateLogger
import jp.valnoria.ui.dailyreport.DailyReportLogger
import jp.valnoria.ui.dailyreport.DailyReportLogger.CostInputSource
import jp.valnoria.ui.dailyreport.DailyReportLogger.LogScreen
import jp.valnoria.ui.dailyreport.DailyReportModelGroup
import jp.valnoria.ui.dailyreport.DailyReportStampToggler
import jp.valnoria.ui.dailyreport.NoteStampModelGroup
import app.ui.models.DailyReportItemCommentModel
import app.ui.models.DailyReportItemReactionModel
import app.ui.showTooltipRes

class DailyReportDetailController(
    private val context: Context,
    private val noteId: String,
    private val dailyReportUsable: DailyReportUsable,
    private val onClickShowCostEdit: (String, String, Boolean) -> Unit,
    private val clearBottomTextFocus: () -> Unit,
    private val onClickFetchDailyLaborCost: (String) -> Unit,
    private val onClickLogEvent: () -> Unit,
    private val stampToggler: DailyReportStampToggler,
    private val onHandyQscTooltipIconClick: (view: View, tooltipType: String) -> Unit,
    private val onHandyQscTooltipLinkClick: (view: View, tooltipType: String) -> Unit
) : TypedEpoxyController<DailyReport>() {
    /**
     * Runs again on every setData, so each model needs an ID that stays the same between builds
     * for Epoxy to diff it against the previous list.
     */
    override fun buildModels(dailyReport: DailyReport) {
        // The cross-sell and Handy QSC banner hooks get no-op handlers here. The edit button and
        // the store-name header both open cost input for the same store, date and own-note flag,
        // and differ only in the source they log.
        DailyReportModelGroup(
            item = dailyReport,
            dailyReportType = DailyReportModelGroup.DisplayMode.DETAIL,
            crossSellState = null,
            params = null,
            onClickShowCostEdit = {
                onClickShowCostEdit(dailyReport.akrCode, dailyReport.businessDate.toString(), dailyReport.hasNoteFrom(UserInfoPrefs.clientUserId))
                DailyReportLogger.logOpenCostInput(MateLogger(context), "daily_report_detail", LogScreen.DAILY_REPORT_DETAIL.code, CostInputSource.EDIT_BUTTON)
            },
            onClickStoreNameHeader = {
                onClickShowCostEdit(dailyReport.akrCode, dailyReport.businessDate.toString(), dailyReport.hasNoteFrom(UserInfoPrefs.clientUserId))
                DailyReportLogger.logOpenCostInput(MateLogger(context), "daily_report_detail", LogScreen.DAILY_REPORT_DETAIL.code, CostInputSource.AUTO_CREATE_ATTENTION)
            },
            onClickCrossSellLink = {},
            onVisibilityCrossSellLink = {},
            onVisibilityCrossSellBanner = {},
            onClickCrossSellBanner = {},
            onClickTooltip = {
                DailyReportLogger.logHelpOpen(
                    it.value, context, "daily_report_detail", LogScreen.DAILY_REPORT_DETAIL.code
                )
                it.view.showTooltipRes(it.value.messageRes)
            },
            clearBottomTextFocus = { clearBottomTextFocus() },
            onClickFetchDailyLaborCost = onClickFetchDailyLaborCost,
            onClickLogEvent = { onClickLogEvent() },
            onHandyQscTooltipIconClick = onHandyQscTooltipIconClick,
            onHandyQscTooltipLinkClick = onHandyQscTooltipLinkClick,
            onHandyQscBannerImpression = {},
            onHandyQscBannerClick = { _, _ -> },
        )
            .id(0L)
            .addTo(this)
        // If no note matches noteId, the list ends after the header. If IDs repeat, find takes the
        // first match.
        val note = dailyReport.notes
            .find { it.noteId == noteId }
            ?: return
        // Keyed by the bare noteId, which is why the reaction row below needs a suffixed ID.
        NoteStampModelGroup(note, dailyReport, dailyReportUsable, clearBottomTextFocus)
            .id(note.noteId)
            .addTo(this)
        note.noteComments.forEach { comment ->
            add(DailyReportItemCommentModel().apply {
                id(comment.commentId)
                setOptions(dailyReportUsable)
                // True only when the comment's author is the signed-in user.
                setFlag(comment.clientUserId == UserInfoPrefs.clientUserId)
                setItem(comment)
                // Tapping a comment row clears focus from the bottom text input. The cast assumes
                // this model's holder is a DataBindingHolder.
                setOnBindListener { _, holder, _ ->
                    (holder as DataBindingEpoxyModel.DataBindingHolder).dataBinding.root.setOnClickListener {
                        clearBottomTextFocus()
                    }
                }
            })
        }
        add(DailyReportItemReactionModel().apply {
            // The suffix keeps this ID distinct from the stamp group above. For example, note "n1"
            // gives "n1reaction".
            id(note.noteId + "reaction")
            setCallbacks(dailyReportUsable)
            setStampToggler(stampToggler)
            setNote(note)
            // Null when the current user has not stamped this note.
            setOwnStamp(note.noteStamps.find { it.clientUserId == UserInfoPrefs.clientUserId })
            setDailyReport(dailyReport)
        })
    }

    companion object {
        const val NOTE_START_INDEX = 2
    }
}
