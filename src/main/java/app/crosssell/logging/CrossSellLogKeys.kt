package app.crosssell.logging

/** Keys of the catalog parameters in the cross-sell screen's events. */
enum class CatalogParamKey(val code: String) {
    CATALOG_ID("catalog_id"),
}

/** Keys of the type parameters in the cross-sell screen's events. */
enum class TypeParamKey(val code: String) {
    TYPE("type"),
    AKR_CODE("akr_code"),
}
