package jp.valnoria.logging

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
 * Page views need only a view name. Feature and function default to empty.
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
 * The view name is always "login" and cannot be set by the caller.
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
 * Every field is optional, so a logout can be logged with no context at all.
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
