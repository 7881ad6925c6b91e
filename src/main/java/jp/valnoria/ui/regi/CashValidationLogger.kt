/*
 * These extension functions build analytics events for the cash validation screen and send them
 * through the fragment's mateLogger. The tap events differ only in which header type and
 * DorviTixTab value they carry.
 */
package jp.valnoria.ui.regi

import jp.valnoria.logging.MatePageViewEvent
import jp.valnoria.logging.MateTapEvent

fun DorviTixFragment.logOpenStoreListFromStickyHeader() {
    val event = MateTapEvent(
        viewGroup = "cash_validation",
        viewName = "cash_validation",
        feature = RegiHeaderType.HEADER_STICKY.value,
        function = DorviTixTab.OPEN_STORE_LIST.value
    )
    mateLogger.sendEvent(event)
}

fun DorviTixFragment.logOpenStoreListFromHeader() {
    val event = MateTapEvent(
        viewGroup = "cash_validation",
        viewName = "cash_validation",
        feature = RegiHeaderType.HEADER.value,
        function = DorviTixTab.OPEN_STORE_LIST.value
    )
    mateLogger.sendEvent(event)
}

fun DorviTixFragment.logPageView() {
    val event = MatePageViewEvent(
        viewName = "cash_validation"
    )
    mateLogger.sendEvent(event)
}

fun DorviTixFragment.logTabSelected(tab: DorviTixTab2) {
    val event = MateTapEvent(
        viewGroup = "cash_validation",
        viewName = "cash_validation",
        feature = RegiHeaderType.HEADER.value,
        function = when (tab) {
            DorviTixTab2.DAILY_REGI_CHECK -> DorviTixTab.SELECT_DORVITIX_TAB.value
            DorviTixTab2.CASH_FLOW -> DorviTixTab.SELECT_CASH_FLOW_TAB.value
        }
    )
    mateLogger.sendEvent(event)
}
