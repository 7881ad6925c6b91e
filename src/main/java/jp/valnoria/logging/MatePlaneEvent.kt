/*
 * Holds one logging event as seven JSON-mapped strings and passes its optional description and
 * parameters to the given Extra callbacks. bundleExtra leaves out a value that is null, empty or
 * an empty object literal, while logcatExtra still appends the key, with null in place of such a
 * value.
 */
package jp.valnoria.logging

import com.squareup.moshi.Json
import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class MatePlaneEvent(
    @Json(name = "alab_view_group") override val viewGroup: String = "",
    @Json(name = "alab_view_name") override val viewName: String = "",
    @Json(name = "alab_feature") override val feature: String = "",
    @Json(name = "alab_function") override val function: String = "",
    @Json(name = "alab_event") override val event: String = "",
    @Json(name = "alab_description") val description: String? = null,
    @Json(name = "alab_parameters") val parameters: String? = null,
) : MateLogEvent {
    /**
     * True only for a non-null, non-empty string that is more than braces and whitespace; e.g.
     * "{}" and " { } " give false, while "{\"id\":1}" gives true.
     */
    private fun getValidMap(map: String?): Boolean =
        map != null && map.isNotEmpty() && !reEmptyMap.matches(map)

    override fun bundleExtra(put: Extra) {
        if (getValidMap(description)) {
            put("alab_description", description)
        }
        if (getValidMap(parameters)) {
            put("alab_parameters", parameters)
        }
    }

    override fun logcatExtra(append: Extra) {
        append(
            "parameters",
            if (getValidMap(parameters)) {
                parameters
            } else {
                null
            }
        )
        append(
            "description",
            if (getValidMap(description)) {
                description
            } else {
                null
            },
        )
    }

    companion object {
        // Matches an object literal with no entries, such as "{ }".
        private val reEmptyMap = """\A\s*\{\s*\}\s*\z""".toRegex()
    }
}
