/*
 * Converts a nullable seat-status response into the app model and passes null through. Each
 * sitting-table detail goes through a private helper, so the nested list keeps its order and
 * length.
 */
package jp.valnoria.infrastructure.api.response.mapper.realtime

import jp.valnoria.infrastructure.api.response.realtime.RealTimeSeatStatusWrapper
import app.realtime.RealTimeSeatStatus

internal fun RealTimeSeatStatusWrapper.RealTimeSeatStatus?.toModel(): RealTimeSeatStatus? =
    this?.let {
        // Table details keep their response order.
        RealTimeSeatStatus(
            akrCode = akrCode,
            responseDateTime = responseDateTime,
            sittingTableTotalRate = sittingTableTotalRate,
            sittingTableNum = sittingTableNum,
            totalTableNum = totalTableNum,
            sittingVisitorTotalCapacityRate = sittingVisitorTotalCapacityRate,
            sittingVisitorNum = sittingVisitorNum,
            totalCapacityVisitorNum = totalCapacityVisitorNum,
            sittingTableDetails = sittingTableDetails.map { it.toModel() },
        )
    }

/**
 * Copies the four per-table values unchanged. It is private, so only the seat-status conversion
 * above uses it.
 */
private fun RealTimeSeatStatusWrapper.SittingTableDetail.toModel() =
    RealTimeSeatStatus.SittingTableDetail(
        sittingVisitorNum = sittingVisitorNum,
        capacityVisitorNum = capacityVisitorNum,
        stayTime = stayTime,
        customerPayment = customerPayment,
    )
