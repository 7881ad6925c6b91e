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
     * Converts the maps to JSON once, at construction. The Void vararg forces named arguments.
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
    override fun bundleExtra(put: Extra) {
        // Keys are added only when JSON exists, so null maps leave them out.
        descriptionJson?.let { put("alab_description", it) }
        parametersJson?.let { put("alab_parameters", it) }
    }

    override fun logcatExtra(append: Extra) {
        append("parameters", parametersJson)
        append("description", descriptionJson)
    }
}
