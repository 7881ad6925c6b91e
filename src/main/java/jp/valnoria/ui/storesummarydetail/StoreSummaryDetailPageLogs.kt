/*
 * Sends one page-view event for the individual store summary view, carrying the store's akr code
 * and name, through the activity's mateLogger.
 */
package jp.valnoria.ui.storesummarydetail

import jp.valnoria.logging.MatePageViewEvent

fun StoreSummaryDetailActivity.logPageView(
    akrCode: String,
    storeName: String
) {
    mateLogger.sendEvent(
        MatePageViewEvent(
            viewName = "individual_stores_summary",
            parameters = mapOf(
                StoreSummaryDetailPageParam.AKR_CODE.key to akrCode,
                StoreSummaryDetailPageParam.STORE_NAME.key to storeName
            )
        )
    )
}
