/*
 * Converts edited daily-report cost and note statuses from the domain model into the request
 * objects sent to the API. The cost path starts at toCostRequest, which hands each nested part to
 * its own mapper. The note path flattens the status into a nested Note in one step. No state is
 * shared, so the functions can be called in any order.
 */
package jp.valnoria.infrastructure.api.request.mapper

import jp.valnoria.domain.model.dailyreport.edit.DailyReportCostStatus
import jp.valnoria.domain.model.dailyreport.edit.DailyReportNoteStatus
import jp.valnoria.infrastructure.api.request.ApiStatus
import jp.valnoria.infrastructure.api.request.dailyreport.edit.DailyReportCost
import jp.valnoria.infrastructure.api.request.dailyreport.edit.DailyReportNote

/**
 * The when has no else branch, so adding a constant to the domain enum stops compilation here
 * until the new constant is mapped.
 */
private fun jp.valnoria.domain.model.ApiStatus.toApiStatus(): ApiStatus {
    return when (this) {
        jp.valnoria.domain.model.ApiStatus.UNUSED -> ApiStatus.UNUSED
        jp.valnoria.domain.model.ApiStatus.AVAILABLE -> ApiStatus.AVAILABLE
        jp.valnoria.domain.model.ApiStatus.UNAVAILABLE -> ApiStatus.UNAVAILABLE
    }
}

/**
 * A null realtimeShift or manualInput stays null in the request, while costs and customItems are
 * always mapped, so an empty list gives an empty list.
 */
internal fun DailyReportCostStatus.toCostRequest(): DailyReportCost {
    return DailyReportCost(
        akrCode = akrCode,
        businessDate = businessDate,
        costs = costs.toCostRequests(),
        customItems = customItems.toCustomItemRequests(),
        realtimeShift = realtimeShift?.toRealtimeShiftResquest(),
        manualInput = manualInput?.toManualInputRequests()
    )
}

/**
 * A missing amount is sent as zero: a null costTaxExcluded becomes 0, and the order and count of
 * lines are kept.
 */
internal fun List<DailyReportCostStatus.Cost>.toCostRequests(): List<DailyReportCost.Cost> {
    return map {
        DailyReportCost.Cost(
            costItemId = it.costItemId,
            costItemName = it.costItemName,
            costTaxExcluded = it.costTaxExcluded ?: 0
        )
    }
}

/**
 * A null value is sent as 0.0.
 */
internal fun List<DailyReportCostStatus.CustomItem>.toCustomItemRequests(): List<DailyReportCost.CustomItem> {
    return map {
        DailyReportCost.CustomItem(customItemId = it.customItemId, customItemName = it.customItemName, value = it.value ?: 0.0)
    }
}

internal fun DailyReportCostStatus.ManualInput.toManualInputRequests(): DailyReportCost.ManualInput {
    return DailyReportCost.ManualInput(
        sales = sales,
        lunchSales = lunchSales,
        dinnerSales = dinnerSales,
        outsideSales = outsideSales,
        insideSales = insideSales,
        visitorNum = visitorNum,
        lunchVisitorNum = lunchVisitorNum,
        dinnerVisitorNum = dinnerVisitorNum,
        outsideVisitorNum = outsideVisitorNum,
        insideVisitorNum = insideVisitorNum
    )
}

/**
 * The domain sales field goes out as sales.
 */
internal fun DailyReportNoteStatus.toNoteRequest(): DailyReportNote {
    // The domain dailyVisitorNum and dailyCustomerPayment go out as visitorNum and
    // customerPayment.
    return DailyReportNote(
        akrCode = akrCode,
        businessDate = businessDate,
        note = DailyReportNote.Note(
            message = message,
            sales = sales,
            visitorNum = dailyVisitorNum,
            customerPayment = dailyCustomerPayment
        )
    )
}

/**
 * Only the status enum is converted; the labor cost and the incomplete flag pass through
 * unchanged.
 */
internal fun DailyReportCostStatus.RealtimeShift.toRealtimeShiftResquest(): DailyReportCost.RealtimeShift {
    return DailyReportCost.RealtimeShift(
        shiftLaborCost = shiftLaborCost,
        isIncomplete = isIncomplete,
        shiftApiStatus = shiftApiStatus.toApiStatus()
    )
}
