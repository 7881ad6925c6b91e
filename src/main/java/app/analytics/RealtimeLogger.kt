/*
 * Builds Mate tap, swipe and impression events for the real-time screen and sends them through the
 * caller's MateLogger. Most events go under the fixed realtime group and detail name, set by the
 * private tap helper or written out the same way. Reload and tab change instead take the group and
 * tag of the RealtimeScreen passed in, so they are logged against the tab the user was on. The
 * object holds no state, so its methods can be called in any order.
 */
package app.analytics

import app.store.feature.StoreFeature
import jp.valnoria.logging.MateLogger
import jp.valnoria.logging.MateSwipeEvent
import jp.valnoria.logging.MateTapEvent
import jp.valnoria.ui.realtime.RealtimeScreen

/**
 * リアルタイム画面の操作ログ
 */
object RealtimeLogger {
    private const val VIEW_GROUP = "realtime"
    private const val VIEW_DETAIL = "detail"

    /**
     * The description is passed on as given; the null default sends an event with no description
     * map.
     */
    private fun tap(logger: MateLogger, feature: String, function: String, description: Map<String, String>? = null) {
        logger.sendEvent(
            MateTapEvent(
                viewGroup = VIEW_GROUP,
                viewName = VIEW_DETAIL,
                feature = feature,
                function = function,
                description = description,
            )
        )
    }

    fun logReload(logger: MateLogger, tab: RealtimeScreen) {
        logger.sendEvent(MateTapEvent(viewGroup = tab.group, viewName = tab.tag, feature = "header", function = "reload"))
    }

    /**
     * The event is logged against the tab being left; the target tab appears only in the function
     * name, as select_ followed by the next tab's tag.
     */
    fun logTabChange(logger: MateLogger, currentTab: RealtimeScreen, nextTab: RealtimeScreen) {
        logger.sendEvent(
            MateTapEvent(
                viewGroup = currentTab.group,
                viewName = currentTab.tag,
                feature = "segmented_control",
                function = "select_${nextTab.tag}",
            )
        )
    }

    /**
     * The offset is turned into text for the description, so a swipe with offset -1 is logged as
     * "-1".
     */
    fun logSwipe(logger: MateLogger, pageOffset: Int) {
        logger.sendEvent(
            MateSwipeEvent(
                viewGroup = VIEW_GROUP,
                viewName = VIEW_DETAIL,
                feature = "store_tab",
                function = "swipe",
                description = mapOf("offset" to pageOffset.toString()),
            )
        )
    }

    /**
     * A null sales figure or goal rate becomes the text "null" through toString; the key is still
     * present.
     */
    fun logTabSelected(logger: MateLogger, storeName: String, sales: Long?, salesGoalRate: Double?) {
        tap(
            logger, "store_tab", "select_store",
            mapOf("store_name" to storeName, "sales" to sales.toString(), "sales_goal_rate" to salesGoalRate.toString())
        )
    }

    fun logScroll(logger: MateLogger) = tap(logger, "content", "scroll")

    fun logRefresh(logger: MateLogger) = tap(logger, "content", "pull_to_refresh")

    fun logForecastSalesClick(logger: MateLogger) = tap(logger, "forecast_sales", "open_forecast_sales")

    fun logForecastPelleNix(logger: MateLogger) = tap(logger, "forecast_sales", "open_sales_predict")

    fun logSalesClick(logger: MateLogger) = tap(logger, "sales", "open_sales")

    fun logReserveMoreClick(logger: MateLogger) = tap(logger, "reservation", "more")

    fun logUsageClick(logger: MateLogger) = tap(logger, "footer", "open_usage")

    /**
     * The function name is open_ followed by the feature's code, and the store's akr code goes in
     * the description; logCrossSellView pairs it with show_ under the same feature.
     */
    fun logCrossSellClick(logger: MateLogger, feature: StoreFeature, akrCode: String) =
        tap(logger, "cross_sell", "open_${feature.code}", mapOf("akr_code" to akrCode))

    fun logCrossSellView(logger: MateLogger, feature: StoreFeature, akrCode: String) {
        logger.sendEvent(
            jp.valnoria.logging.MateImpressionEvent(
                viewGroup = VIEW_GROUP,
                viewName = VIEW_DETAIL,
                feature = "cross_sell",
                function = "show_${feature.code}",
                description = mapOf("akr_code" to akrCode),
            )
        )
    }
}
