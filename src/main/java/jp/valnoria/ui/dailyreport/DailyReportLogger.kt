/*
 * Builds analytics events for the daily report screens and hands them to MateLogger. Most
 * functions fill a MateTapEvent or MateImpressionEvent with the caller's view name, a feature code
 * and an action code, all taken from the nested enums. Callers pass in a MateLogger, with two
 * exceptions: the crossuse link functions use the fragment's own mateLogger.mateLog, and
 * logHelpOpen builds a fresh MateLogger from a Context on each call. The object keeps no state, so
 * its functions can be called in any order.
 */
package jp.valnoria.ui.dailyreport

import android.content.Context
import app.store.feature.StoreFeature
import jp.valnoria.logging.CommonLogFunction
import jp.valnoria.logging.LogEventNames
import jp.valnoria.logging.MateImpressionEvent
import jp.valnoria.logging.MateLogger
import jp.valnoria.logging.MateTapEvent

/**
 * Each function sends at most one event, and no value is stored between calls.
 */
object DailyReportLogger {
    /**
     * These codes become the feature field when an event belongs to a sheet, the bottom navigation
     * or a crossuse area rather than to the calling screen.
     */
    enum class LogScreen(val code: String) {
        DAILY_REPORT_LIST("daily_report_list"),
        DAILY_REPORT_DETAIL("daily_report_detail"),
        REPORT_ACTION_SHEET("report_actionsheet"),
        COMMENT_ACTION_SHEET("comment_actionsheet"),
        NAVIGATION_BOTTOM("navigation_bottom"),
        DAILY_REPORT_LIST_CROSSUSE_LINK("daily_report_list_crossuse_link"),
        DAILY_REPORT_LIST_CROSSUSE_PANEL("daily_report_list_crossuse_panel");
    }

    /**
     * These codes go into the function field of each event.
     */
    enum class LogAction(val code: String) {
        OPEN_REPORT_ACTION_SHEET("open_report_actionsheet"),
        OPEN_REACTED_STAMP_LIST("open_reacted_stamp_list"),
        OPEN_COMMENT_INPUT("open_comment_input"),
        SEND_COMMENT("send_comment"),
        SEND_STAMP("send_stamp"),
        EDIT("edit"),
        DELETE("delete"),
        IMPRESSION("impression"),
        OPEN("open"),
        OPEN_COST_INPUT("open_cost_input"),
        OPEN_TARGET_HELP("open_target_help"),
        OPEN_REGI_CHECK_HELP("open_regi_check_help"),
        OPEN_SHIFT_ATTENDANCE("open_shift_attendance");
    }

    /**
     * These codes are the keys of the parameters and description maps.
     */
    enum class LogParam(val code: String) {
        STAMP_CODE("stamp_code"),
        NAVIGATION_TYPE("navigation_type"),
        TOOLTIP_TYPE("tooltip_type"),
        TYPE("type"),
        AKR_CODE("akr_code");
    }

    /**
     * Records which control opened the cost input. logOpenCostInput sends it under the
     * navigation_type key.
     */
    enum class CostInputSource(val code: String) {
        EDIT_BUTTON("edit_button"),
        AUTO_CREATE_ATTENTION("auto_create_attention"),
        FLOATING_ACTION_BUTTON("floating_action_button");

    }

    /**
     * Holds five codes that match, by name, the five TargetKind values handled in the tooltip
     * branch of logHelpOpen.
     */
    enum class TooltipKind(val code: String) {
        DIFFERENCE("difference"),
        RETAINED_ADJUSTMENT("retained_adjustment"),
        DISCOUNT("discount"),
        VOUCHER_VOID("voucher_void"),
        VOUCHER_WITHOUT_BILL("voucher_without_bill");

    }

    /**
     * The calling screen name is used as both viewName and feature, so the tap counts against that
     * screen itself. The next three functions follow the same pattern with different action codes.
     */
    fun logOpenReportActionSheet(logger: MateLogger, viewName: String) {
        logger.sendEvent(
            MateTapEvent(
                viewName = viewName,
                feature = viewName,
                function = LogAction.OPEN_REPORT_ACTION_SHEET.code,
            )
        )
    }

    fun logOpenReactedStampList(logger: MateLogger, viewName: String) {
        logger.sendEvent(
            MateTapEvent(
                viewName = viewName,
                feature = viewName,
                function = LogAction.OPEN_REACTED_STAMP_LIST.code,
            )
        )
    }

    fun logOpenCommentInput(logger: MateLogger, viewName: String) {
        logger.sendEvent(
            MateTapEvent(
                viewName = viewName,
                feature = viewName,
                function = LogAction.OPEN_COMMENT_INPUT.code,
            )
        )
    }

    fun logSendComment(logger: MateLogger, viewName: String) {
        logger.sendEvent(
            MateTapEvent(
                viewName = viewName,
                feature = viewName,
                function = LogAction.SEND_COMMENT.code,
            )
        )
    }

    /**
     * The stamp code is sent as a single string value. The crossuse panel functions, by contrast,
     * send their type as a list.
     */
    fun logSendStamp(logger: MateLogger, viewName: String, stampCode: String) {
        logger.sendEvent(
            MateTapEvent(
                viewName = viewName,
                feature = viewName,
                function = LogAction.SEND_STAMP.code,
                parameters = mapOf(
                    LogParam.STAMP_CODE.code to stampCode,
                ),
            )
        )
    }

    /**
     * The feature is fixed to the report action sheet, so the edit tap is grouped under the sheet
     * while viewName still shows which screen opened it.
     */
    fun logReportActionSheetEdit(logger: MateLogger, viewName: String) {
        logger.sendEvent(
            MateTapEvent(
                viewName = viewName,
                feature = LogScreen.REPORT_ACTION_SHEET.code,
                function = LogAction.EDIT.code,
            )
        )
    }

    /**
     * Uses the same feature as the edit event, so edit and delete are told apart only by the
     * function code.
     */
    fun logReportActionSheetDelete(logger: MateLogger, viewName: String) {
        logger.sendEvent(
            MateTapEvent(
                viewName = viewName,
                feature = LogScreen.REPORT_ACTION_SHEET.code,
                function = LogAction.DELETE.code,
            )
        )
    }

    /**
     * Uses the same DELETE action as the report sheet, so only the feature code separates a
     * comment deletion from a report deletion.
     */
    fun logCommentDelete(logger: MateLogger, viewName: String) {
        logger.sendEvent(
            MateTapEvent(
                viewName = viewName,
                feature = LogScreen.COMMENT_ACTION_SHEET.code,
                function = LogAction.DELETE.code,
            )
        )
    }

    /**
     * The source goes into description, not parameters. For example, FLOATING_ACTION_BUTTON
     * produces the description {navigation_type: floating_action_button}. The feature is whatever
     * the caller passes.
     */
    fun logOpenCostInput(logger: MateLogger, viewName: String, feature: String, description: CostInputSource) {
        logger.sendEvent(
            MateTapEvent(
                viewName = viewName,
                feature = feature,
                function = LogAction.OPEN_COST_INPUT.code,
                description = mapOf(LogParam.NAVIGATION_TYPE.code to description.code),
            )
        )
    }

    /**
     * Sends through the fragment's mateLogger.mateLog with a fixed view name and a type list of
     * exactly one fixed entry, using the common Impression event name and function.
     */
    fun logCrossuseLinkImpression(fragment: DailyReportListFragment) {
        val params: Map<String, List<String>> = buildMap {
            put(LogParam.TYPE.code, listOf("arg"))
        }

        fragment.mateLogger.mateLog(
            viewName = "daily_report_list",
            feature = LogScreen.DAILY_REPORT_LIST_CROSSUSE_LINK.code,
            event = LogEventNames.Impression,
            function = CommonLogFunction.Impression.code,
            parameters = params,
        )
    }

    /**
     * Sends the same view name, feature and params as the impression above, but with the Tap event
     * and the common Open function.
     */
    fun logCrossuseLinkOpen(fragment: DailyReportListFragment) {
        val params: Map<String, List<String>> = buildMap {
            put(LogParam.TYPE.code, listOf("arg"))
        }

        fragment.mateLogger.mateLog(
            viewName = "daily_report_list",
            feature = LogScreen.DAILY_REPORT_LIST_CROSSUSE_LINK.code,
            event = LogEventNames.Tap,
            function = CommonLogFunction.Open.code,
            parameters = params,
        )
    }

    /**
     * The single StoreFeature code is wrapped in a one-element list, so the type key has the same
     * shape as in the array version. The akrCode is sent as a plain string in the same map.
     */
    fun logCrossusePanelImpression(
        logger: MateLogger,
        type: StoreFeature,
        akrCode: String
    ) {
        logger.sendEvent(
            MateImpressionEvent(
                viewName = "daily_report_list",
                feature = LogScreen.DAILY_REPORT_LIST_CROSSUSE_PANEL.code,
                function = LogAction.IMPRESSION.code,
                parameters = mapOf(
                    LogParam.TYPE.code to listOf(type.code),
                    LogParam.AKR_CODE.code to akrCode,
                ),
            )
        )
    }

    /**
     * This is the tap counterpart of the single-panel impression. It sends the same panel feature
     * and parameters, with the OPEN action.
     */
    fun logCrossusePanelOpen(
        logger: MateLogger,
        type: StoreFeature,
        akrCode: String,
    ) {
        logger.sendEvent(
            MateTapEvent(
                viewName = "daily_report_list",
                feature = LogScreen.DAILY_REPORT_LIST_CROSSUSE_PANEL.code,
                function = LogAction.OPEN.code,
                parameters = mapOf(
                    LogParam.TYPE.code to listOf(type.code),
                    LogParam.AKR_CODE.code to akrCode,
                ),
            )
        )
    }

    /**
     * The feature here is the crossuse link code, not the panel code. The type list keeps the
     * array's order, so two features give two codes in that order. An empty array still sends the
     * event, with an empty type list.
     */
    fun logCrossusePanelImpressions(
        logger: MateLogger,
        types: Array<StoreFeature>,
        akrCode: String,
    ) {
        logger.sendEvent(
            MateImpressionEvent(
                viewName = "daily_report_list",
                feature = LogScreen.DAILY_REPORT_LIST_CROSSUSE_LINK.code,
                function = LogAction.IMPRESSION.code,
                parameters = mapOf(
                    LogParam.TYPE.code to types.map { it.code },
                    LogParam.AKR_CODE.code to akrCode,
                ),
            )
        )
    }

    /**
     * This is the tap counterpart of the multi-type impression. It sends the same link feature and
     * the same list-shaped type parameter.
     */
    fun logCrossusePanelOpens(
        logger: MateLogger,
        types: Array<StoreFeature>,
        akrCode: String,
    ) {
        logger.sendEvent(
            MateTapEvent(
                viewName = "daily_report_list",
                feature = LogScreen.DAILY_REPORT_LIST_CROSSUSE_LINK.code,
                function = LogAction.OPEN.code,
                parameters = mapOf(
                    LogParam.TYPE.code to types.map { it.code },
                    LogParam.AKR_CODE.code to akrCode,
                ),
            )
        )
    }

    /**
     * Creates a new MateLogger from the context for each event it sends. The when statement names
     * every TargetKind it handles, so either one event or none is sent.
     */
    internal fun logHelpOpen(value: DailyReportModelGroup.TargetKind, context: Context, viewName: String, feature: String) {
        when (value) {
            // Sends the target help tap with no description map.
            DailyReportModelGroup.TargetKind.SALES_GOAL_RATE ->
                MateLogger(context).sendEvent(
                    MateTapEvent(
                        viewName = viewName,
                        feature = feature,
                        function = LogAction.OPEN_TARGET_HELP.code,
                    )
                )

            // All five regi check kinds share one path: the tooltip code from value.view goes
            // under tooltip_type in the description.
            DailyReportModelGroup.TargetKind.DIFFERENCE,
            DailyReportModelGroup.TargetKind.RETAINED_ADJUSTMENT,
            DailyReportModelGroup.TargetKind.DISCOUNT,
            DailyReportModelGroup.TargetKind.VOUCHER_VOID,
            DailyReportModelGroup.TargetKind.VOUCHER_WITHOUT_BILL -> {
                // If view is null, nothing is logged for this tap.
                value.view?.let { tooltip ->
                    MateLogger(context).sendEvent(
                        MateTapEvent(
                            viewName = viewName,
                            feature = feature,
                            function = LogAction.OPEN_REGI_CHECK_HELP.code,
                            description = mapOf(
                                LogParam.TOOLTIP_TYPE.code to tooltip.code
                            ),
                        )
                    )
                }
            }
        }
    }

    /**
     * Both feature and viewName come from the caller, and no parameters are sent.
     */
    fun logOpenShiftAttendance(logger: MateLogger, viewName: String, feature: String) {
        logger.sendEvent(
            MateTapEvent(
                viewName = viewName,
                feature = feature,
                function = LogAction.OPEN_SHIFT_ATTENDANCE.code,
            )
        )
    }
}
