package jp.valnoria.infrastructure.api.response.mapper.storesummarydetail

import app.model.RealTimeStoreStatus2
import jp.valnoria.infrastructure.api.response.mapper.toModel
import jp.valnoria.infrastructure.api.response.storesummarydetail.RealTimeStoreStatus

/**
 * Copies the store status field by field; both API statuses go through the shared conversion.
 */
internal fun RealTimeStoreStatus.toModel() = RealTimeStoreStatus2(
    akrCode = akrCode,
    customerNum = customerNum,
    dailyBudget = dailyBudget,
    exDiscAmmount = exDiscAmmount,
    responseDateTime = responseDateTime,
    sales = sales,
    setNum = setNum,
    totalReservePersonNum = totalReservePersonNum,
    totalReserveSetNum = totalReserveSetNum,
    waitCheckReservePersonNum = waitCheckReservePersonNum,
    waitCheckReserveSetNum = waitCheckReserveSetNum,
    waitVisitReservePersonNum = waitVisitReservePersonNum,
    waitVisitReserveSetNum = waitVisitReserveSetNum,
    regiApiStatus = regiApiStatus.toModel(),
    rbApiStatus = rbApiStatus.toModel(),
    customerPayment = customerPayment,
    salesGoalRate = salesGoalRate,
)
