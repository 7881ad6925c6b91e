/*
 * Sends a "preparation_detail" page-view event through the activity's mateLogger each time it is
 * called.
 */
package preparation.logging

import jp.valnoria.logging.MatePageViewEvent
import jp.valnoria.ui.preparation.PreparationDetailActivity

fun PreparationDetailActivity.logPreparationDetailView() {
    mateLogger.sendEvent(MatePageViewEvent(viewName = "preparation_detail"))
}
