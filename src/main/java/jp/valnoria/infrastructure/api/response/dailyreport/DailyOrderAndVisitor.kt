/*
 * Carries a single required Int, read and written by DailyOrderAndVisitorJsonAdapter.
 */
package jp.valnoria.infrastructure.api.response.dailyreport

import com.squareup.moshi.JsonClass

@JsonClass(generateAdapter = true)
data class DailyOrderAndVisitor(
    val businessDateStartHour: Int,
)
