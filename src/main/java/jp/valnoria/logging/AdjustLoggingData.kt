/*
 * Holds one Adjust attribution record; MateLogAdjustEvent copies each field into its own column,
 * writing TransitionType.value as the from flag.
 */
package jp.valnoria.logging

data class AdjustLoggingData(
    val transitionType: TransitionType,
    val path: String,
    val adjT: String,
    val adjCampaign: String,
    val adjAdgroup: String,
    val adjCreative: String,
    val adjLabel: String
) {
    enum class TransitionType(val value: String) {
        DEEPLINK("deeplink"),
        DEFERRED("deferred")
    }
}
