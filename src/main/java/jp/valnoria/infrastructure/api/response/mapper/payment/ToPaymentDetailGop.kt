package jp.valnoria.infrastructure.api.response.mapper.payment

import jp.valnoria.domain.model.payment.PaymentDetailGop
import jp.valnoria.domain.model.payment.PaymentInfoGop
import jp.valnoria.domain.model.payment.TransferStatusGop
import jp.valnoria.infrastructure.api.response.payment.TransferDetailGop

//TransferDetailGop to PaymentDetailGop
fun TransferDetailGop.toPaymentDetailGop() = PaymentDetailGop(
    transferDate = transferDate,
    termStartDate = termStartDate,
    termEndDate = termEndDate,
    akrCode = akrCode,
    transferPrice = transferPrice,
    totalSales = totalSales,
    totalCommission = totalCommission,
    paymentInfoList = paymentInfoList.map { it.toPaymentInfoGop() },
    transferStatus = TransferStatusGop.fromCode(transferStatus)
)

// TransferDetailGop.PaymentInfo to PaymentInfoGop for the details
private fun TransferDetailGop.PaymentInfo.toPaymentInfoGop() = PaymentInfoGop(
    paymentDate = paymentDate,
    serviceCode = serviceCode,
    serviceName = serviceName,
    serviceImageUrl = serviceImageUrl,
    sales = sales,
    paymentRoute = paymentRoute
)
