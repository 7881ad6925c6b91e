/*
 * Holds store-level basic settings and a per-store threshold list. Every property has a default,
 * so BasicSettingsJsonAdapter can fill in any key that the JSON leaves out.
 */
package jp.valnoria.domain.model.storesConfig

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class BasicSettings(
    val isTaxIncluded: Boolean = false,
    val laborCostViewScopeType: String = "all",
    val startMonth: Int? = null,
    val thresholdList: List<Thresholds> = emptyList()
) {
    /**
     * One entry per akrCode; its lunch and night time limits are kept as strings, not parsed
     * times.
     */
    @JsonClass(generateAdapter = true)
    data class Thresholds(
        val akrCode: String = "",
        val groupUseDisabled: Boolean = false,
        val groupUseOverNumber: Int? = null,
        val isOutsideEnabled: Boolean = false,
        val lunchUseDisabled: Boolean = false,
        val lunchUseBeforeTime: String? = null,
        val nightUseDisabled: Boolean = false,
        val nightUseSinceTime: String? = null,
    )
}
