/*
 * Defines what any loggable event supplies: five descriptive strings and hooks for extra key-value
 * pairs.
 */
package jp.valnoria.logging

interface MateLogEvent {
    val viewGroup: String
    val viewName: String
    val feature: String
    val function: String
    val event: String

    fun bundleExtra(put: Extra)
    fun logcatExtra(append: Extra)
}

typealias Extra = (key: String, value: String?) -> Unit
