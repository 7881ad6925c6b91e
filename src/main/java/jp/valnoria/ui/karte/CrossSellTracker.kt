/*
 * Maps each activity karte type to a fixed cross-sell page-view name and sends it as a page-view
 * event through the activity's logger.
 */
package jp.valnoria.ui.karte

import jp.valnoria.logging.MatePageViewEvent
import jp.valnoria.ui.karte.KarteWebviewActivity.KarteType

fun KarteWebviewActivity.sendCrossSellEvent(type: KarteType) {
  val pageView: String = when (type) {
    KarteType.REGI -> "cross_sell_regi"
    KarteType.ORDER -> "cross_sell_order"
    KarteType.SHIFT -> "cross_sell_shift"
    KarteType.RB -> "cross_sell_rb"
  }
  mateLogger.sendEvent(
    MatePageViewEvent(viewName = pageView),
  )
}
