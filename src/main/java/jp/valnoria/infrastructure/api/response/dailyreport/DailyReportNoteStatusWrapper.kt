/*
 * Holds the single "noteStatus" object from a daily-report note status response, with its sales,
 * visitor, rate and API status figures.
 */
package jp.valnoria.infrastructure.api.response.dailyreport

import com.squareup.moshi.JsonClass
import java.time.LocalDate
import jp.valnoria.infrastructure.api.response.ApiStatus

/**
 * With generateAdapter set, Moshi looks up DailyReportNoteStatusWrapperJsonAdapter for this type.
 */
@JsonClass(generateAdapter = true)
data class DailyReportNoteStatusWrapper(
    val noteStatus: DailyReportNoteStatus
) {
    /**
     * The nullable fields clientUserId, dailySalesGoalRate and laborCostRate may be null; all
     * other fields are non-null Kotlin types.
     */
    data class DailyReportNoteStatus(
        val akrCode: String,
        val businessDate: LocalDate,
        val clientUserId: String?,
        val dailyCustomerPayment: Long,
        val dailySalesGoalRate: Double?,
        val dailyVisitorNum: Long,
        val goalLRate: Double,
        val isHandyUse: Boolean,
        val isInputGoalLaborRate: Boolean,
        val isShiftUse: Boolean,
        val isTodayInput: Boolean,
        val laborCostRate: Double?,
        val message: String,
        val purchaseTurnover: Long,
        val regiApiStatus: ApiStatus,
        val sales: Long,
        val savedShiftApiStatus: ApiStatus
    )
}
