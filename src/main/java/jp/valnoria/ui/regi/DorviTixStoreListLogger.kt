/*
 * Sends analytics for the cash validation store list under the cash_validation group: a page view
 * for the list itself and a tap event when a store is selected.
 */
package jp.valnoria.ui.regi

import jp.valnoria.logging.MatePageViewEvent
import jp.valnoria.logging.MateTapEvent

fun DorviTixStoreListActivity.logStoreListView() {
    mateLogger.sendEvent(
        MatePageViewEvent(
            viewGroup = "cash_validation",
            viewName = "cash_validation_store_list"
        )
    )

}

fun DorviTixStoreListActivity.logSelectStore() {
    // The destination and action come from the store list enums, not from the DorviTix ones used
    // on the card screen.
    val destination = RegiStoreListNavigation.STORE_LIST.value
    val action = RegiStoreListAction.SELECT_STORE.value
    mateLogger.sendEvent(
        MateTapEvent(
            viewGroup = "cash_validation",
            viewName = "cash_validation_store_list",
            feature = destination,
            function = action
        )
    )
}
