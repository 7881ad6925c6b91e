package jp.valnoria.ui.regi

import jp.valnoria.logging.MatePageViewEvent
import jp.valnoria.logging.MateTapEvent

/**
 * A page view carries only path and screen name, with no destination or action.
 */
fun DorviTixStoreListActivity.logStoreListView() {
    mateLogger.sendEvent(
        MatePageViewEvent(
            navigationPath = "cash_validation",
            screenName = "cash_validation_store_list"
        )
    )

}

/**
 * A tap event for choosing a store on the store list screen.
 */
fun DorviTixStoreListActivity.logSelectStore() {
    val destination = RegiStoreListNavigation.STORE_LIST.value
    val action = RegiStoreListAction.SELECT_STORE.value
    mateLogger.sendEvent(
        MateTapEvent(
            navigationPath = "cash_validation",
            screenName = "cash_validation_store_list",
            destination = destination,
            action = action
        )
    )
}
