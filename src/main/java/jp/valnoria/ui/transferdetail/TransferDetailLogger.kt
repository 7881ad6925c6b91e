/*
 * Sends page-view and tap analytics events for the transfer detail screen through a MateLogger
 * that the caller supplies. Each public method first turns the product code into a page name, so
 * every event is tagged by product. An UNDEFINED code throws before anything is sent.
 */
package jp.valnoria.ui.transferdetail

import jp.valnoria.domain.model.payment.TransferProductCode
import jp.valnoria.logging.MateLogger
import jp.valnoria.logging.MatePageViewEvent
import jp.valnoria.logging.MateTapEvent

/**
 * 振込詳細画面のスクリーンビュー・ナビゲーションタップログを一元管理するオブジェクト。
 */
object TransferDetailLogger {
    enum class NavigationTarget(
        val value: String,
    ) {
        NAVIGATION_TOP("navigation_top"),
    }

    enum class TapAction(
        val value: String,
    ) {
        BACK("back"),
        OPEN_TRANSFER_HELP("open_transfer_help"),
        OPEN_TOTAL_SALES_HELP("open_total_sales_help"),
        OPEN_TOTAL_COMMISSION_HELP("open_total_commission_help"),
        OPEN_TOTAL_ADJUSTMENT_HELP("open_total_adjustment_help"),
        OPEN_TRANSFER_LIST_HELP("open_transfer_list_help"),
        TRANSFER_GOP_WAITING_HELP("transfer_gopwaiting_help"),
    }

    private fun productCodeToPageName(code: TransferProductCode): String =
        when (code) {
            TransferProductCode.APY -> "transfer_detail_apy"
            TransferProductCode.MPA -> "transfer_detail_mpa"
            TransferProductCode.GOP -> "transfer_detail_gop"
            // error() throws IllegalStateException, so callers must settle on a real product code
            // before logging.
            TransferProductCode.UNDEFINED -> error("TransferDetailActivity undefined product code")
        }

    fun sendPageView(
        logger: MateLogger,
        code: TransferProductCode,
    ) {
        val pageName = productCodeToPageName(code)
        logger.sendEvent(MatePageViewEvent(viewName = pageName))
    }

    /**
     * The back tap is logged under the navigation_top feature with the back function, whatever the
     * product.
     */
    fun sendNavigationTap(
        logger: MateLogger,
        code: TransferProductCode,
    ) {
        val pageName = productCodeToPageName(code)
        logger.sendEvent(
            MateTapEvent(
                viewName = pageName,
                feature = NavigationTarget.NAVIGATION_TOP.value,
                function = TapAction.BACK.value,
            ),
        )
    }

    fun sendTapEvent(
        logger: MateLogger,
        code: TransferProductCode,
        function: TapAction,
    ) {
        val pageName = productCodeToPageName(code)
        // Here the feature is the page name itself, so a help tap on the APY screen is logged with
        // viewName and feature both set to "transfer_detail_apy".
        logger.sendEvent(MateTapEvent(viewName = pageName, feature = pageName, function = function.value))
    }
}
