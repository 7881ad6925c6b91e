/*
 * Implements MateLogEvent as a data class holding the five strings plus the description and
 * parameters already encoded as JSON. The secondary constructor takes maps and encodes them with
 * mapToJson, and the top-level factories build instances with a fixed event string. MateLogger
 * calls bundleExtra to put the JSON into the Firebase bundle and logcatExtra to add it to the
 * readable log text.
 */
package jp.valnoria.logging

data class MateNativeLogEvent(
    override val viewGroup: String,
    override val viewName: String,
    override val feature: String,
    override val function: String,
    override val event: String,
    val descriptionJson: String?,
    val parametersJson: String?,
): MateLogEvent {
    /**
     * Named arguments only, and calls passing description or parameters resolve here rather than
     * to the primary constructor; a null map gives a null JSON field. viewName defaults to empty
     * here, though most factories below require it.
     */
    constructor(
        vararg forceNamedArgument: Void,
        viewGroup: String = "",
        viewName: String = "",
        feature: String = "",
        function: String = "",
        event: String,
        description: Map<String, String>? = null,
        parameters: Map<String, *>? = null,
    ): this(
        viewGroup = viewGroup,
        viewName = viewName,
        feature = feature,
        function = function,
        event = event,
        descriptionJson = description?.mapToJson(),
        parametersJson = parameters?.mapToJson(),
    )
    /**
     * A null JSON value skips the key entirely, so the Firebase event then has no alab_description
     * or alab_parameters parameter.
     */
    override fun bundleExtra(put: Extra) {
        descriptionJson?.let { put("alab_description", it) }
        parametersJson?.let { put("alab_parameters", it) }
    }

    /**
     * Both lines are always written, parameters first, with (null) shown when a value is absent.
     */
    override fun logcatExtra(append: Extra) {
        append("parameters", parametersJson)
        append("description", descriptionJson)
    }
}

/**
 * The vararg of type Void can never receive a value, so any positional argument fails to
 * compile and every caller must name its arguments. Each factory here only fixes the event string.
 */
fun MateTapEvent(
    vararg forceNamedArgument: Void,
    viewGroup: String = "",
    viewName: String,
    feature: String,
    function: String,
    description: Map<String, String>? = null,
    parameters: Map<String, *>? = null,
): MateNativeLogEvent =
    MateNativeLogEvent(
        viewGroup = viewGroup,
        viewName = viewName,
        feature = feature,
        function = function,
        event = "tap",
        description = description,
        parameters = parameters,
    )

/**
 * Same shape as MateTapEvent: viewName, feature and function are required.
 */
fun MateSwipeEvent(
    vararg forceNamedArgument: Void,
    viewGroup: String = "",
    viewName: String,
    feature: String,
    function: String,
    description: Map<String, String>? = null,
    parameters: Map<String, *>? = null,
): MateNativeLogEvent =
    MateNativeLogEvent(
        viewGroup = viewGroup,
        viewName = viewName,
        feature = feature,
        function = function,
        event = "swipe",
        description = description,
        parameters = parameters,
    )

/**
 * Requires viewName, feature and function, like MateTapEvent.
 */
fun MateImpressionEvent(
    vararg forceNamedArgument: Void,
    viewGroup: String = "",
    viewName: String,
    feature: String,
    function: String,
    description: Map<String, String>? = null,
    parameters: Map<String, *>? = null,
): MateNativeLogEvent =
    MateNativeLogEvent(
        viewGroup = viewGroup,
        viewName = viewName,
        feature = feature,
        function = function,
        event = "impression",
        description = description,
        parameters = parameters,
    )

/**
 * Only viewName is required; feature and function default to empty.
 */
fun MatePageViewEvent(
    vararg forceNamedArgument: Void,
    viewGroup: String = "",
    viewName: String,
    feature: String = "",
    function: String = "",
    description: Map<String, String>? = null,
    parameters: Map<String, *>? = null,
): MateNativeLogEvent =
    MateNativeLogEvent(
        viewGroup = viewGroup,
        viewName = viewName,
        feature = feature,
        function = function,
        event = "page_view",
        description = description,
        parameters = parameters,
    )

/**
 * Requires viewName, feature and function.
 */
fun MateLoadEvent(
    vararg forceNamedArgument: Void,
    viewGroup: String = "",
    viewName: String,
    feature: String,
    function: String,
    description: Map<String, String>? = null,
    parameters: Map<String, *>? = null,
): MateNativeLogEvent =
    MateNativeLogEvent(
        viewGroup = viewGroup,
        viewName = viewName,
        feature = feature,
        function = function,
        event = "load",
        description = description,
        parameters = parameters,
    )

/**
 * Takes no viewName: both viewName and the event string are fixed to login.
 */
fun MateLoginEvent(
    vararg forceNamedArgument: Void,
    viewGroup: String = "",
    feature: String = "",
    function: String = "",
    description: Map<String, String>? = null,
    parameters: Map<String, *>? = null,
): MateNativeLogEvent =
    MateNativeLogEvent(
        viewGroup = viewGroup,
        viewName = "login",
        feature = feature,
        function = function,
        event = "login",
        description = description,
        parameters = parameters,
    )

/**
 * Every parameter has a default, so MateLogoutEvent() with no arguments is valid.
 */
fun MateLogoutEvent(
    vararg forceNamedArgument: Void,
    viewGroup: String = "",
    viewName: String = "",
    feature: String = "",
    function: String = "",
    description: Map<String, String>? = null,
    parameters: Map<String, *>? = null,
): MateNativeLogEvent =
    MateNativeLogEvent(
        viewGroup = viewGroup,
        viewName = viewName,
        feature = feature,
        function = function,
        event = "logout",
        description = description,
        parameters = parameters,
    )
