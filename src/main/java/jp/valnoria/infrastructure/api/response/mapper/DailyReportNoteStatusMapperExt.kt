/*
 * Builds the domain DailyReportNoteStatus from a response and adds the caller's store name. The
 * regi and saved shift statuses are converted through toModel, and every other value is passed by
 * position, so the order must match the constructor.
 */
package jp.valnoria.infrastructure.api.response.mapper

import jp.valnoria.domain.model.dailyreport.edit.DailyReportNoteStatus
import jp.valnoria.infrastructure.api.response.dailyreport.DailyReportNoteStatusWrapper

fun DailyReportNoteStatusWrapper.DailyReportNoteStatus.toModel(
    storeName: String
) = DailyReportNoteStatus(
    akrCode,
    storeName,
    businessDate,
    clientUserId,
    message,
    regiApiStatus.toModel(),
    savedShiftApiStatus.toModel(),
    dailyCustomerPayment,
    dailySalesGoalRate,
    dailyVisitorNum,
    goalLRate,
    isHandyUse,
    isInputGoalLaborRate,
    isShiftUse,
    isTodayInput,
    laborCostRate,
    purchaseTurnover,
    sales,
)
