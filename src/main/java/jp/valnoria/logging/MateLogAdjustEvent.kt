/*
 * Logging event that carries optional description and parameters as JSON strings plus optional
 * Adjust attribution, and writes them as extra columns into a bundle or a logcat line.
 */
package jp.valnoria.logging

/**
 * adjData is a var, so attribution can be attached after construction.
 */
data class MateLogAdjustEvent(
    override val viewGroup: String,
    override val viewName: String,
    override val feature: String,
    override val function: String,
    override val event: String,
    val descriptionJson: String?,
    val parametersJson: String?,
    var adjData: AdjustLoggingData?,
) : MateLogEvent {
    /**
     * The vararg Void parameter cannot be filled with values, so callers must use named arguments;
     * maps are converted with mapToJson, viewGroup defaults to empty and event defaults to tap.
     */
    constructor(
        vararg forceNamedArgument: Void,
        viewGroup: String = "",
        viewName: String,
        feature: String,
        function: String,
        event: String = "tap",
        description: Map<String, String>? = null,
        parameters: Map<String, *>? = null,
        adjData: AdjustLoggingData? = null
    ) : this(
        viewGroup = viewGroup,
        viewName = viewName,
        feature = feature,
        function = function,
        event = event,
        descriptionJson = description?.mapToJson(),
        parametersJson = parameters?.mapToJson(),
        adjData = adjData
    )

    /**
     * Null JSON fields are left out instead of being written as null.
     */
    override fun bundleExtra(put: (String, String?) -> Unit) {
        descriptionJson?.let {
            put(MateLogColumn.DESCRIPTION, it)
        }

        parametersJson?.let {
            put(MateLogColumn.PARAMETERS, it)
        }

        // Adjust columns are all or nothing: all seven are written when adjData is set, and none
        // otherwise.
        adjData?.let {
            put(MateAdjustLogColumn.ADJ_T, it.adjT)
            put(MateAdjustLogColumn.ADJ_PATH, it.path)
            put(MateAdjustLogColumn.ADJ_FROM, it.transitionType.value)
            put(MateAdjustLogColumn.ADJ_CAMPAIGN, it.adjCampaign)
            put(MateAdjustLogColumn.ADJ_ADGROUP, it.adjAdgroup)
            put(MateAdjustLogColumn.ADJ_CREATIVE, it.adjCreative)
            put(MateAdjustLogColumn.ADJ_LABEL, it.adjLabel)
        }
    }

    /**
     * Unlike bundleExtra, every key is appended even when its value is null.
     */
    override fun logcatExtra(append: (String, String?) -> Unit) {
        append("parameters", parametersJson)
        append("description", descriptionJson)
        append("adjT", adjData?.adjT)
        append("adjPath", adjData?.path)
        append("adjFrom", adjData?.transitionType?.value)
        append("adjCampaign", adjData?.adjCampaign)
        append("adjAdgroup", adjData?.adjAdgroup)
        append("adjCreative", adjData?.adjCreative)
        append("adjLabel", adjData?.adjLabel)
    }
}
