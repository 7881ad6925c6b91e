/*
 * Immutable cost item whose eight properties are all required and non-null, read and written by
 * DailyReportCostItemJsonAdapter.
 */
package jp.valnoria.domain.model.storesConfig

import com.squareup.moshi.JsonClass
import java.time.LocalDateTime

@JsonClass(generateAdapter = true)
data class DailyReportCostItem (
    val akrCodes: List<String>,
    val costCategoryType: String,
    val costInputType: String,
    val costItemId: String,
    val costItemName: String,
    val created: LocalDateTime,
    val isDailyReportInput: Boolean,
    val storeUseType: String,
)
