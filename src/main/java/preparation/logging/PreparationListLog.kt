/*
 * Sends a "preparation_list" page-view event through the activity's mateLogger each time it is
 * called.
 */
package preparation.logging

import jp.valnoria.logging.MatePageViewEvent
import jp.valnoria.ui.preparation.PreparationActivity

fun PreparationActivity.logPreparationListView() {
    mateLogger.sendEvent(MatePageViewEvent(viewName = "preparation_list"))
}
