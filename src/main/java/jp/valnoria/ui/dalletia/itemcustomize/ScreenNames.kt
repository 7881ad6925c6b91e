package jp.valnoria.ui.dalletia.itemcustomize

import app.batch.BatchInterval

/**
 * Screen, section and action names used when logging item customize events.
 */
internal object ScreenNames {

    enum class Section(val label: String) {
        HEADER("header")
    }

    enum class Action(val label: String) {
        SAVE("save"),
        CLOSE("close"),
    }

    /**
     * The when covers every BatchInterval, so a new interval will not compile until it gets a
     * screen name here.
     */
    fun screenName(type: BatchInterval) = when (type) {
        BatchInterval.MONTHLY -> "stores_coo_summary_customize_monthly"
        BatchInterval.TODAY -> "stores_coo_summary_customize_realtime"
    }
}
