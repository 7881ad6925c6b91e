/*
 * Exposes the MateLogger registered in Koin and a mateLog shortcut that forwards its named
 * arguments to it.
 */
package jp.valnoria.logging

import app.domain.ServiceLocator

/**
 * Resolved from the Koin container on every access, not cached here.
 */
val mateLogger: MateLogger
    get() = ServiceLocator.getKoin().get<MateLogger>(MateLogger::class, null, null)

/**
 * The Void vararg forces every caller to name its arguments.
 */
fun mateLog(
    vararg forceNamedArgument: Void,
    viewGroup: String = "",
    viewName: String,
    feature: String = "",
    function: String = "",
    event: LogEventNames,
    description: Map<String, String>? = null,
    parameters: Map<String, Any>? = null,
) {
    mateLogger.mateLog(
        viewGroup = viewGroup,
        viewName = viewName,
        feature = feature,
        function = function,
        event = event,
        description = description,
        parameters = parameters
    )
}
