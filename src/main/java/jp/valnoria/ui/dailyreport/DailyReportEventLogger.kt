/*
 * Builds analytics events for the daily report screens and hands each one to the caller's
 * MateLogger through sendEvent; the object keeps no state, so calls may come in any order from any
 * screen. Every method fixes the viewName from DailyReportScreenKind. Tap and impression events
 * also take a feature from DailyReportTrackingScreen and a function from
 * DailyReportTrackingAction, each sent as its string value. Page-view methods send only the view
 * name, while store-related taps attach the store's akrCode under the AKR_CODE query key.
 */
package jp.valnoria.ui.dailyreport

import app.store.feature.StoreFeature
import jp.valnoria.logging.MateImpressionEvent
import jp.valnoria.logging.MateLogger
import jp.valnoria.logging.MatePageViewEvent
import jp.valnoria.logging.MateTapEvent

/**
 * 日報のイベントロガー
 */
internal object DailyReportEventLogger {

    /**
     * Called from DailyReportStoreListFragment.onResume, so it fires on every resume, not only
     * when the list is first shown.
     */
    fun logStoreListPageView(logger: MateLogger) {
        logger.sendEvent(
            MatePageViewEvent(
                viewName = DailyReportScreenKind.STORE_LIST.value
            )
        )
    }

    fun logOpenCostInputFromStore(logger: MateLogger, akrCode: String) {
        logger.sendEvent(
            MateTapEvent(
                viewName = DailyReportScreenKind.STORE_LIST.value,
                feature = DailyReportTrackingScreen.SELECT_STORE.value,
                function = DailyReportTrackingAction.OPEN_DAILY_REPORT_COST_INPUT.value,
                parameters = mapOf(DailyReportQueryKey.AKR_CODE.value to akrCode)
            )
        )
    }

    fun logCostEditPageView(logger: MateLogger) {
        logger.sendEvent(
            MatePageViewEvent(
                viewName = DailyReportScreenKind.COST_EDIT.value
            )
        )
    }

    /**
     * Pairs with logOpenSelectDatePopup, which tags the opening tap with the
     * DAILY_REPORT_COST_INPUT feature, while this one uses SELECT_DATE_POPUP, so the two taps
     * differ in both feature and function.
     */
    fun logOpenSelectDate(logger: MateLogger) {
        logger.sendEvent(
            MateTapEvent(
                viewName = DailyReportScreenKind.COST_EDIT.value,
                feature = DailyReportTrackingScreen.SELECT_DATE_POPUP.value,
                function = DailyReportTrackingAction.OPEN_SELECT_DATE.value,
            )
        )
    }

    fun logOpenSelectDatePopup(logger: MateLogger) {
        logger.sendEvent(
            MateTapEvent(
                viewName = DailyReportScreenKind.COST_EDIT.value,
                feature = DailyReportTrackingScreen.DAILY_REPORT_COST_INPUT.value,
                function = DailyReportTrackingAction.OPEN_SELECT_DATE_POPUP.value,
            )
        )
    }

    /**
     * The date and store popup cancels share the CANCEL action and are told apart only by feature
     * (SELECT_DATE_POPUP here, SELECT_STORE_POPUP for stores) and by the akrCode parameter on the
     * store variant.
     */
    fun logSelectDatePopupCanceled(logger: MateLogger) {
        logger.sendEvent(
            MateTapEvent(
                viewName = DailyReportScreenKind.COST_EDIT.value,
                feature = DailyReportTrackingScreen.SELECT_DATE_POPUP.value,
                function = DailyReportTrackingAction.CANCEL.value,
            )
        )
    }

    /**
     * Unlike the other taps, the function string comes from the caller, so whatever tooltip
     * identifier is passed is logged verbatim under the TOOLTIP feature.
     */
    fun logTooltipTap(logger: MateLogger, function: String) {
        logger.sendEvent(
            MateTapEvent(
                viewName = DailyReportScreenKind.COST_EDIT.value,
                feature = DailyReportTrackingScreen.TOOLTIP.value,
                function = function
            )
        )
    }

    /**
     * Mirrors the date methods: OPEN_SELECT_STORE goes under the popup feature and
     * OPEN_SELECT_STORE_POPUP under the input feature, and both carry the current akrCode.
     */
    fun logOpenSelectStore(logger: MateLogger, akrCode: String) {
        logger.sendEvent(
            MateTapEvent(
                viewName = DailyReportScreenKind.COST_EDIT.value,
                feature = DailyReportTrackingScreen.SELECT_STORE_POPUP.value,
                function = DailyReportTrackingAction.OPEN_SELECT_STORE.value,
                parameters = mapOf(DailyReportQueryKey.AKR_CODE.value to akrCode)
            )
        )
    }

    fun logOpenSelectStorePopup(logger: MateLogger, akrCode: String) {
        logger.sendEvent(
            MateTapEvent(
                viewName = DailyReportScreenKind.COST_EDIT.value,
                feature = DailyReportTrackingScreen.DAILY_REPORT_COST_INPUT.value,
                function = DailyReportTrackingAction.OPEN_SELECT_STORE_POPUP.value,
                parameters = mapOf(DailyReportQueryKey.AKR_CODE.value to akrCode)
            )
        )
    }

    fun logSelectStorePopupCanceled(logger: MateLogger, akrCode: String) {
        logger.sendEvent(
            MateTapEvent(
                viewName = DailyReportScreenKind.COST_EDIT.value,
                feature = DailyReportTrackingScreen.SELECT_STORE_POPUP.value,
                function = DailyReportTrackingAction.CANCEL.value,
                parameters = mapOf(DailyReportQueryKey.AKR_CODE.value to akrCode)
            )
        )
    }

    fun logSendCost(logger: MateLogger) {
        logger.sendEvent(
            MateTapEvent(
                viewName = DailyReportScreenKind.COST_EDIT.value,
                feature = DailyReportTrackingScreen.DAILY_REPORT_COST_INPUT.value,
                function = DailyReportTrackingAction.SEND_COST.value,
            )
        )
    }

    /**
     * The TYPE parameter is wrapped in a one-element list while AKR_CODE stays a plain string, so
     * the parameter map mixes value types.
     */
    fun logCrossUseLinkOpened(
        logger: MateLogger,
        type: StoreFeature,
        akrCode: String,
    ) {
        logger.sendEvent(
            MateTapEvent(
                viewName = DailyReportScreenKind.COST_EDIT.value,
                feature = DailyReportTrackingScreen.DAILY_REPORT_COST_INPUT_CROSSUSE_LINK.value,
                function = DailyReportTrackingAction.OPEN.value,
                parameters = mapOf(
                    DailyReportQueryKey.TYPE.value to listOf(
                        type.code
                    ),
                    DailyReportQueryKey.AKR_CODE.value to akrCode
                )
            )
        )
    }

    /**
     * Uses the same view, feature and parameters as logCrossUseLinkOpened but is sent as a
     * MateImpressionEvent with IMPRESSION, so opens and impressions of one link share the same
     * type and akrCode.
     */
    fun logCrossUseLinkImpression(
        logger: MateLogger,
        type: StoreFeature,
        akrCode: String,
    ) {
        logger.sendEvent(
            MateImpressionEvent(
                viewName = DailyReportScreenKind.COST_EDIT.value,
                feature = DailyReportTrackingScreen.DAILY_REPORT_COST_INPUT_CROSSUSE_LINK.value,
                function = DailyReportTrackingAction.IMPRESSION.value,
                parameters = mapOf(
                    DailyReportQueryKey.TYPE.value to listOf(
                        type.code
                    ),
                    DailyReportQueryKey.AKR_CODE.value to akrCode
                )
            )
        )
    }

    fun logNoteEditPageView(logger: MateLogger) {
        logger.sendEvent(
            MatePageViewEvent(
                viewName = DailyReportScreenKind.NOTE_EDIT.value
            )
        )
    }

    /**
     * Sending and going back on the note editor both use the NAVIGATION_TOP feature and differ
     * only by SEND_NOTE versus BACK.
     */
    fun logSendNote(logger: MateLogger) {
        logger.sendEvent(
            MateTapEvent(
                viewName = DailyReportScreenKind.NOTE_EDIT.value,
                feature = DailyReportTrackingScreen.NAVIGATION_TOP.value,
                function = DailyReportTrackingAction.SEND_NOTE.value,
            )
        )
    }

    fun logNoteEditBack(logger: MateLogger) {
        logger.sendEvent(
            MateTapEvent(
                viewName = DailyReportScreenKind.NOTE_EDIT.value,
                feature = DailyReportTrackingScreen.NAVIGATION_TOP.value,
                function = DailyReportTrackingAction.BACK.value,
            )
        )
    }
}
