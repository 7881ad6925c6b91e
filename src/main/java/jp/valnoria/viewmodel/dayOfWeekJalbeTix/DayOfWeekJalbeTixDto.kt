package jp.valnoria.viewmodel.dayOfWeekJalbeTix

import com.squareup.moshi.JsonClass
import jp.valnoria.viewmodel.peldeMex.PeldeMexDto
import app.datefilter.DateRange

/**
 * Moshi reads and writes this through DayOfWeekJalbeTixDtoJsonAdapter, which requires every
 * property to be present and non-null.
 */
@JsonClass(generateAdapter = true)
data class DayOfWeekJalbeTixDto(
    val updatedAt: Long,
    val akrCode: String,
    val periodEnabled: Boolean,
    val periodMax: DateRange,
    val periodChoices: List<Pair<PeriodType, DateRange>>,
    val selectedPeriod: Pair<PeriodType, DateRange>,
    val selectType: String,
    val selectData: String,
    val isShowStoreNameBar: Boolean,
    val peldeMexDto: PeldeMexDto
)
