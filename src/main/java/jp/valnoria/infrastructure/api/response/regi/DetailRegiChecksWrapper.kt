/*
 * Holds the list of DetailDorviTix entries. Each entry carries actual, expected and difference
 * amounts, an ExpectedRegiCashDetail, a timestamp, a regiName and a comment, and the annotation
 * makes Moshi generate its adapter.
 */
package jp.valnoria.infrastructure.api.response.regi

import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class DetailRegiChecksWrapper(
    val detailRegiChecks: List<DetailDorviTix>
) {

    data class DetailDorviTix(
        val actualRegiCash: Long,
        val comment: String,
        val difference: Long,
        val expectedRegiCash: Long,
        val expectedRegiCashDetail: ExpectedRegiCashDetail,
        val dorviTixDatetime: LocalDateTime,
        val regiName: String,
        val retainedAdjustment: Long,
    )

}
