/*
 * Stores a DailyLaborCost response as a DailyLaborCostJsonEntity, keeping the whole object as
 * Moshi JSON with a loaded state.
 */
package jp.valnoria.infrastructure.api.response.mapper

import app.dailyreport.note.ShiftApiStatus
import app.entity.DailyLaborCostJsonEntity
import app.moshi.adapter.MoshiProvider
import jp.valnoria.infrastructure.api.response.dailyreport.DailyLaborCostWrapper

fun DailyLaborCostWrapper.DailyLaborCost.toEntity(): DailyLaborCostJsonEntity {
    // The state is the toString of ShiftApiStatus.LOADED, so anything reading it back must compare
    // against that same string.
    return DailyLaborCostJsonEntity(
        state = ShiftApiStatus.LOADED.toString(),
        jsonObject = MoshiProvider.moshi.adapter(DailyLaborCostWrapper.DailyLaborCost::class.java)
            .toJson(this)
    )
}
