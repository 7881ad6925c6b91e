/*
 * Pairs each constant with the string put into a log event; every string is the constant's name in
 * lower case. Some strings appear in more than one enum, so a logged value alone does not show
 * which enum produced it.
 */
package jp.valnoria.ui.regi

/**
 * Values sent in the register check screens' logs.
 */
enum class DorviTixTab(val value: String) {
    OPEN_STORE_LIST("open_store_list"),
    SELECT_DORVITIX_TAB("select_dorvitix_tab"),
    SELECT_CASH_FLOW_TAB("select_cash_flow_tab"),
}

enum class RegiHeaderType(val value: String) {
    HEADER("header"),
    HEADER_STICKY("header_sticky"),
}

enum class DorviTixNavigation(val value: String) {
    DORVITIX_CARD("dorvitix_card"),
}

enum class DorviTixAction(val value: String) {
    OPEN_EACH_DORVITIX_PAGE("open_each_dorvitix_page"),
    OPEN_COLLAPSE_ESTIMATED_CASH("open_collapse_estimated_cash"),
    OPEN_MODAL_DEPOSIT("open_modal_deposit"),
    OPEN_MODAL_WITHDRAWAL("open_modal_withdrawal"),
}

/**
 * Same string as DorviTixNavigation.DORVITIX_CARD.
 */
enum class CashFlowCardMode(val value: String) {
    DORVITIX_CARD("dorvitix_card"),
}

/**
 * All three strings equal the last three of DorviTixAction, so values logged through either enum
 * look the same.
 */
enum class RegiCashFlowModalAction(val value: String) {
    OPEN_COLLAPSE_ESTIMATED_CASH("open_collapse_estimated_cash"),
    OPEN_MODAL_DEPOSIT("open_modal_deposit"),
    OPEN_MODAL_WITHDRAWAL("open_modal_withdrawal"),
}

enum class RegiStoreListNavigation(val value: String) {
    STORE_LIST("store_list"),
}

enum class RegiStoreListAction(val value: String) {
    SELECT_STORE("select_store"),
}
