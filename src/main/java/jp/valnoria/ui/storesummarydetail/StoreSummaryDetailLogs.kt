/*
 * Builds and sends the analytics events for the individual store summary view: taps, impressions
 * and opens on its topic list, calendar, record area, detail links and cross-use banners and
 * messages. Nearly every function is an extension on StoreSummaryDetailFragment2 and sends through
 * its mateLogger, either by wrapping a MateTapEvent or MateImpressionEvent in sendEvent or by a
 * mateLog call that names a LogEventNames event. Private helpers turn tab types, month navigation
 * buttons and store codes into parameter values, so each public function only picks a feature, a
 * function key and its parameters.
 */
package jp.valnoria.ui.storesummarydetail

import app.model.MessagePatterns
import app.model.Topic
import app.store.feature.StoreFeature
import jp.valnoria.logging.CommonLogFunction
import jp.valnoria.logging.CommonLogParameterKey
import jp.valnoria.logging.LogEventNames
import jp.valnoria.logging.MateImpressionEvent
import jp.valnoria.logging.MateTapEvent
import jp.valnoria.logging.mateLog

fun StoreSummaryDetailFragment2.logTopicSelect(topicType: Topic.TopicType) {
    // TEL_MISS and REVIEW_NEW count as good and VOUCHER_VOID as not good; the when has no else, so
    // a new TopicType value must be placed in one group before this compiles.
    val isGood = when (topicType) {
        Topic.TopicType.TEL_MISS,
        Topic.TopicType.REVIEW_NEW,
            -> true
        Topic.TopicType.VOUCHER_VOID
            -> false
    }
    // IS_GOOD is sent as the string "true" or "false", not as a Boolean, next to the topic's code.
    mateLogger.sendEvent(
        MateTapEvent(
            viewName = "individual_stores_summary",
            feature = StoreSummaryDetailTarget.TOPIC_LIST.key,
            function = StoreSummaryDetailEvent.SELECT_TOPIC.key,
            parameters = mapOf(
                StoreSummaryDetailParam.TYPE.key to topicType.code,
                StoreSummaryDetailParam.IS_GOOD.key to isGood.toString()
            )
        )
    )
}

/**
 * Shared helper for tap events with only a feature and a function key and no parameters;
 * logViewMoreTap and the detail-link opens such as logCashValidationOpen go through it.
 */
private fun StoreSummaryDetailFragment2.logTap(
    target: StoreSummaryDetailTarget,
    event: StoreSummaryDetailEvent
) {
    mateLogger.sendEvent(
        MateTapEvent(
            viewName = "individual_stores_summary",
            feature = target.key,
            function = event.key
        )
    )
}


@Suppress("NOTHING_TO_INLINE")
@JvmName("tabValue")
private inline fun tabValue(tabType: SummaryTabType): String {
    // Maps a tab to a StoreSummaryDetailParam key, whereas calendarTabLogs maps the same tabs to
    // MonthlyTabKey keys, so the two calendar logs take their values from different key sets.
    return when (tabType) {
        SummaryTabType.SALES_GOAL_DIFF -> StoreSummaryDetailParam.SALES_GOAL_DIFF.key
        SummaryTabType.SALES -> StoreSummaryDetailParam.SALES.key
        SummaryTabType.LABOR_COST_RATE -> StoreSummaryDetailParam.LABOR_COST_RATE.key
    }
}

@Suppress("NOTHING_TO_INLINE")
@JvmName("diffTypeValue")
private inline fun diffTypeValue(diffType: StoreSummaryDetailController.MonthNavigationButton): String {
    // Buttons are matched by subtype with is, so each one yields its month range key; for example
    // a LastMonth button gives StoreSummaryMonthRange.LAST_MONTH.key.
    return when (diffType) {
        is StoreSummaryDetailController.MonthNavigationButton.LastYearMonth ->
            StoreSummaryMonthRange.LAST_YEAR_MONTH.key
        is StoreSummaryDetailController.MonthNavigationButton.LastMonth ->
            StoreSummaryMonthRange.LAST_MONTH.key
    }
}

fun StoreSummaryDetailFragment2.logViewMoreTap() {
    logTap(StoreSummaryDetailTarget.TOPIC_LIST, StoreSummaryDetailEvent.VIEW_MORE)
}

fun StoreSummaryDetailFragment2.logCalendarTabSelect(tabType: SummaryTabType) {
    // The tab value goes out under a parameter named by the SELECT_TAB event key itself, not by a
    // StoreSummaryDetailParam key.
    mateLogger.sendEvent(
        MateTapEvent(
            viewName = "individual_stores_summary",
            feature = StoreSummaryDetailTarget.CALENDAR.key,
            function = StoreSummaryDetailEvent.SELECT_TAB.key,
            parameters = mapOf(
                StoreSummaryDetailEvent.SELECT_TAB.key to tabValue(tabType)
            )
        )
    )
}

fun StoreSummaryDetailFragment2.logDailyReportListTap() {
    // Filed under the labor cost rate cross-use panel feature rather than the calendar feature,
    // and carries no parameters.
    mateLogger.sendEvent(
        MateTapEvent(
            viewName = "individual_stores_summary",
            feature = StoreSummaryDetailTarget.CALENDAR_LABOR_COST_RATE_CROSSUSE_PANEL.key,
            function = StoreSummaryDetailEvent.CLICK_DAILY_REPORT_LIST.key
        )
    )
}

/**
 * Returns a new mutable map on each call with two entries: TYPE as a one-element list holding
 * StoreFeature.SFT's code, and AKR_CODE as the given store code.
 */
private fun akrParams(akrCode: String): HashMap<String, Any> {
    val parameters = HashMap<String, Any>()
    parameters[StoreSummaryDetailParam.TYPE.key] = listOf(StoreFeature.SFT.code)
    parameters[StoreSummaryDetailParam.AKR_CODE.key] = akrCode
    return parameters
}


/**
 * Impression and open for the labor cost rate panel share the feature and the akrParams map and
 * differ only in event class and function key.
 */
fun StoreSummaryDetailFragment2.logLaborCostRateImpression(akrCode: String) {
    mateLogger.sendEvent(
        MateImpressionEvent(
            viewName = "individual_stores_summary",
            feature = StoreSummaryDetailTarget.CALENDAR_LABOR_COST_RATE_CROSSUSE_PANEL.key,
            function = StoreSummaryDetailEvent.IMPRESSION.key,
            parameters = akrParams(akrCode)
        )
    )
}

fun StoreSummaryDetailFragment2.logLaborCostRateOpen(akrCode: String) {
    mateLogger.sendEvent(
        MateTapEvent(
            viewName = "individual_stores_summary",
            feature = StoreSummaryDetailTarget.CALENDAR_LABOR_COST_RATE_CROSSUSE_PANEL.key,
            function = StoreSummaryDetailEvent.OPEN.key,
            parameters = akrParams(akrCode)
        )
    )
}

fun logDayOfWeekJalbeTixOpen() {
    mateLog(
        feature = StoreSummaryDetailTarget.DETAIL_LINKS.key,
        viewName = "individual_stores_summary",
        function = StoreSummaryDetailEvent.OPEN_DAYOFWEEK_HOURLY_ANALYSIS.key,
        event = LogEventNames.Tap
    )
}

fun StoreSummaryDetailFragment2.logApyLinkImpression() {
    // Goes through mateLogger.mateLog with an Impression event name instead of sendEvent;
    // logApyLinkOpen logs the tap on the same feature.
    mateLogger.mateLog(
        feature = StoreSummaryDetailTarget.INDIVIDUAL_STORES_SUMMARY_LINKING_TO_APY_BUTTON.key,
        viewName = "individual_stores_summary",
        function = StoreSummaryDetailEvent.IMPRESSION.key,
        event = LogEventNames.Impression
    )
}

/**
 * Like logDayOfWeekJalbeTixOpen, this needs no fragment and uses the top-level mateLog.
 */
fun logItemAnalysisOpen() {
    mateLog(
        feature = StoreSummaryDetailTarget.DETAIL_LINKS.key,
        viewName = "individual_stores_summary",
        function = StoreSummaryDetailEvent.OPEN_ITEM_ANALYSIS.key,
        event = LogEventNames.Tap
    )
}

fun StoreSummaryDetailFragment2.logCrossuseMessageImpression(
    messagePatternType: MessagePatterns,
    list: List<StoreFeature>?,
) {
    mateLog(
        feature = StoreSummaryDetailTarget.INDIVIDUAL_STORES_SUMMARY_CROSSUSE_MESSAGE.key,
        viewName = "individual_stores_summary",
        function = CommonLogFunction.Impression.code,
        event = LogEventNames.Impression,
        parameters = buildMap<String, Any> {
            put(StoreSummaryDetailParam.MESSAGE_PATTERN.key, messagePatternType.code)
            // MESSAGE_PATTERN is always set, but the Type entry, a list of feature codes, is added
            // only when list is non-null; an empty list still adds an empty entry.
            if (list != null) {
                put(CommonLogParameterKey.Type.code, list.map { it.code })
            }
        }
    )
}


/**
 * Same parameters as logCrossuseMessageImpression, sent with the Open function code and a Tap
 * event.
 */
fun StoreSummaryDetailFragment2.logCrossuseMessageOpen(
    messagePatternType: MessagePatterns,
    list: List<StoreFeature>?,
) {
    mateLog(
        feature = StoreSummaryDetailTarget.INDIVIDUAL_STORES_SUMMARY_CROSSUSE_MESSAGE.key,
        viewName = "individual_stores_summary",
        function = CommonLogFunction.Open.code,
        event = LogEventNames.Tap,
        parameters = buildMap<String, Any> {
            put(StoreSummaryDetailParam.MESSAGE_PATTERN.key, messagePatternType.code)
            if (list != null) {
                put(CommonLogParameterKey.Type.code, list.map { it.code })
            }
        }
    )
}

/**
 * The feature list defaults to StoreFeature.ARG alone, so both cashless banner logs send TYPE as
 * that single code; unlike akrParams it returns a read-only map and accepts other lists.
 */
@Suppress("NOTHING_TO_INLINE")
@JvmName("buildAkrTypeParams")
private inline fun buildAkrTypeParams(
    akrCode: String,
    list: List<StoreFeature> = listOf(StoreFeature.ARG)
): Map<String, Any> {
    return mapOf(
        StoreSummaryDetailParam.TYPE.key to list.map { it.code },
        StoreSummaryDetailParam.AKR_CODE.key to akrCode
    )
}

fun StoreSummaryDetailFragment2.logCashlessBannerImpression(akrCode: String) {
    mateLogger.mateLog(
        feature = StoreSummaryDetailTarget.INDIVIDUAL_STORES_SUMMARY_CROSSUSE_BANNER_CASHLESS.key,
        viewName = "individual_stores_summary",
        function = CommonLogFunction.Impression.code,
        event = LogEventNames.Impression,
        parameters = buildAkrTypeParams(akrCode)
    )
}

/**
 * Differs from logCashlessBannerImpression only in the Open function code and the Tap event name.
 */
fun StoreSummaryDetailFragment2.logCashlessBannerOpen(akrCode: String) {
    mateLogger.mateLog(
        feature = StoreSummaryDetailTarget.INDIVIDUAL_STORES_SUMMARY_CROSSUSE_BANNER_CASHLESS.key,
        viewName = "individual_stores_summary",
        function = CommonLogFunction.Open.code,
        event = LogEventNames.Tap,
        parameters = buildAkrTypeParams(akrCode)
    )
}

fun StoreSummaryDetailFragment2.logApyLinkOpen() {
    mateLogger.mateLog(
        feature = StoreSummaryDetailTarget.INDIVIDUAL_STORES_SUMMARY_LINKING_TO_APY_BUTTON.key,
        viewName = "individual_stores_summary",
        function = StoreSummaryDetailEvent.OPEN.key,
        event = LogEventNames.Tap
    )
}

fun StoreSummaryDetailFragment2.logMessageImpression(messagePatternType: MessagePatterns) {
    // Record-area message impressions carry only the message pattern code, with no store code.
    mateLogger.sendEvent(
        MateImpressionEvent(
            viewName = "individual_stores_summary",
            feature = StoreSummaryDetailTarget.RECORD.key,
            function = StoreSummaryDetailEvent.MESSAGE.key,
            parameters = mapOf(
                StoreSummaryDetailParam.MESSAGE_PATTERN.key to messagePatternType.code
            )
        )
    )
}

fun StoreSummaryDetailFragment2.logCashValidationOpen() {
    logTap(StoreSummaryDetailTarget.DETAIL_LINKS, StoreSummaryDetailEvent.OPEN_CASH_VALIDATION)
}

fun StoreSummaryDetailFragment2.logLaborPageOpen() {
    logTap(StoreSummaryDetailTarget.DETAIL_LINKS, StoreSummaryDetailEvent.OPEN_LABOR_PAGE)
}

fun StoreSummaryDetailFragment2.logMonthlyReportOpen() {
    logTap(StoreSummaryDetailTarget.DETAIL_LINKS, StoreSummaryDetailEvent.OPEN_MONTHLY_REPORT)
}

fun StoreSummaryDetailFragment2.logPastRecordOpen() {
    logTap(StoreSummaryDetailTarget.DETAIL_LINKS, StoreSummaryDetailEvent.OPEN_PAST_RECORD)
}

fun StoreSummaryDetailFragment2.logPreparationListOpen() {
    logTap(StoreSummaryDetailTarget.DETAIL_LINKS, StoreSummaryDetailEvent.OPEN_PREPARATION_LIST)
}

fun StoreSummaryDetailFragment2.logReportListOpen() {
    logTap(StoreSummaryDetailTarget.DETAIL_LINKS, StoreSummaryDetailEvent.OPEN_REPORT_LIST)
}

fun StoreSummaryDetailFragment2.logSalesDiffHelpOpen(diffType: StoreSummaryDetailController.MonthNavigationButton) {
    // Records which month navigation button the help was opened from, as the month range key from
    // diffTypeValue.
    mateLogger.sendEvent(
        MateTapEvent(
            viewName = "individual_stores_summary",
            feature = StoreSummaryDetailTarget.RECORD.key,
            function = StoreSummaryDetailEvent.OPEN_SALES_DIFF_HELP.key,
            parameters = mapOf(
                StoreSummaryDetailParam.DIFF_TYPE.key to diffTypeValue(diffType)
            )
        )
    )
}

fun StoreSummaryDetailFragment2.logTargetSettingOpen() {
    // Same shape of event as logTap builds, but written out inline under the TARGET_SETTING_LINK
    // feature rather than DETAIL_LINKS.
    mateLogger.sendEvent(
        MateTapEvent(
            viewName = "individual_stores_summary",
            feature = StoreSummaryDetailTarget.TARGET_SETTING_LINK.key,
            function = StoreSummaryDetailEvent.OPEN.key
        )
    )
}

fun StoreSummaryDetailFragment2.logTransferListOpen() {
    logTap(StoreSummaryDetailTarget.DETAIL_LINKS, StoreSummaryDetailEvent.OPEN_TRANSFER_LIST)
}
