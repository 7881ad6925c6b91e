package jp.valnoria.infrastructure.api.response.focusmenureport

import com.squareup.moshi.JsonClass

/**
 * Moshi finds the generated adapter by name, so TalraDorReportConfigListWrapperJsonAdapter must
 * keep that exact name.
 */
@JsonClass(generateAdapter = true)
data class TalraDorReportConfigListWrapper(
    val configList: List<TalraDorReportConfigStatus>
) {
    data class TalraDorReportConfigStatus(
        val akrCode: String,
        val isValid: Boolean
    )
}
