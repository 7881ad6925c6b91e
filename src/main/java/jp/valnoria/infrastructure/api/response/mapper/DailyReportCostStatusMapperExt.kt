/*
 * Converts a daily report cost status response into the domain DailyReportCostStatus and adds the
 * store name, which the response does not carry. The nested realtime shift, manual input and
 * aircard blocks each go through their own private toModel overload. Each block is optional, and a
 * null block stays null in the model. The cost and custom item lists are converted element by
 * element.
 */
package jp.valnoria.infrastructure.api.response.mapper

import jp.valnoria.domain.model.dailyreport.common.DailyReportCostCategoryType
import jp.valnoria.infrastructure.api.response.dailyreport.DailyReportCostStatusWrapper

/**
 * The caller supplies storeName. All values are passed by position, so their order must follow the
 * domain constructor's parameter order.
 */
fun DailyReportCostStatusWrapper.DailyReportCostStatus.toModel(
    storeName: String
) = jp.valnoria.domain.model.dailyreport.edit.DailyReportCostStatus(
    akrCode,
    storeName,
    businessDate,
    costs.toCostModels(),
    customItems.toCustomItemModels(),
    isShiftUse,
    isLunchUse,
    isOutsideUse,
    realtimeShift?.toModel(),
    manualInput?.toModel(),
    aircardInfo?.toModel()
)


/**
 * Passed by position; shiftApiStatus is converted through its toModel, while the other two values
 * pass through unchanged.
 */
private fun DailyReportCostStatusWrapper.DailyReportCostStatus.RealtimeShift.toModel() =
    jp.valnoria.domain.model.dailyreport.edit.DailyReportCostStatus.RealtimeShift(
        shiftLaborCost, isIncomplete, shiftApiStatus.toModel()
    )

/**
 * All ten sales and visitor values are passed by position. Reordering either class's parameters
 * without changing this call would silently swap values of the same type.
 */
private fun DailyReportCostStatusWrapper.DailyReportCostStatus.ManualInput.toModel() =
    jp.valnoria.domain.model.dailyreport.edit.DailyReportCostStatus.ManualInput(
        sales, lunchSales, dinnerSales,
        outsideSales, insideSales, visitorNum,
        lunchVisitorNum, dinnerVisitorNum,
        outsideVisitorNum, insideVisitorNum
    )

private fun DailyReportCostStatusWrapper.DailyReportCostStatus.AircardInfo.toModel() =
    jp.valnoria.domain.model.dailyreport.edit.DailyReportCostStatus.AircardInfo(
        aircardFoodCost, aircardLaborCost, aircardOtherCost
    )


/**
 * Keeps list order, and an empty list gives an empty list. costCategoryType goes through
 * DailyReportCostCategoryType.fromCode, so its handling of unknown values applies here.
 */
private fun List<DailyReportCostStatusWrapper.DailyReportCostStatus.Cost>.toCostModels(): List<jp.valnoria.domain.model.dailyreport.edit.DailyReportCostStatus.Cost> {
    return map {
        jp.valnoria.domain.model.dailyreport.edit.DailyReportCostStatus.Cost(
            it.costItemId,
            it.costItemName,
            it.costTaxExcluded,
            DailyReportCostCategoryType.fromCode(it.costCategoryType)
        )
    }
}

/**
 * Keeps list order, and an empty list gives an empty list. The id, name and value pass through
 * unchanged.
 */
private fun List<DailyReportCostStatusWrapper.DailyReportCostStatus.CustomItem>.toCustomItemModels(): List<jp.valnoria.domain.model.dailyreport.edit.DailyReportCostStatus.CustomItem> {
    return map {
        jp.valnoria.domain.model.dailyreport.edit.DailyReportCostStatus.CustomItem(
            it.customItemId, it.customItemName, it.value
        )
    }
}
