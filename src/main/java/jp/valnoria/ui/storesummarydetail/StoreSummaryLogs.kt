/*
 * Sends one MateTapEvent through the fragment's mateLogger; the store-select button calls it just
 * before opening the selection screen.
 */
package jp.valnoria.ui.storesummarydetail

import jp.valnoria.logging.MateTapEvent

/**
 * 店舗サマリー一覧を開いたときの Mate タップイベントを送信する
 */
fun StoreSummaryDetailFragment.logOpenStoresSummary() {
    with (mateLogger) {
        sendEvent(
            MateTapEvent(
                viewName = IndividualStoresSummaryAction.INDIVIDUAL_STORES_SUMMARY.key,
                feature = StoresSummaryTab.STORES_SUMMARY.key,
                function = OpenStoresSummaryAction.OPEN_STORES_SUMMARY.key
            )
        )
    }
}
