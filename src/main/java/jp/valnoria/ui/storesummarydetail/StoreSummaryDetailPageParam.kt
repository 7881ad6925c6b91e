package jp.valnoria.ui.storesummarydetail

/**
 * Parameter keys of the store summary detail page view log.
 */
enum class StoreSummaryDetailPageParam(val key: String) {
    AKR_CODE("akr_code"),
    STORE_NAME("store_name"),
}
