package jp.valnoria.infrastructure.api.response.mapper.payment

import jp.valnoria.domain.model.payment.PaymentDetailRenreRenQr
import jp.valnoria.domain.model.payment.PaymentInfoRenreRenQr
import jp.valnoria.domain.model.payment.TransferStatusRenreRen
import jp.valnoria.infrastructure.api.response.payment.TransferDetailRenreRenQr

//TransferDetailRenreRenQr to PaymentDetailRenreRenQr
fun TransferDetailRenreRenQr.toPaymentDetailRenreRenQr() = PaymentDetailRenreRenQr(
    transferDate = transferDate,
    termStartDate = termStartDate,
    termEndDate = termEndDate,
    akrCode = akrCode,
    transferPrice = transferPrice,
    totalSales = totalSales,
    totalCommission = totalCommission,
    paymentInfoList = paymentInfoList.map { it.toPaymentInfoRenreRenQr() },
    transferStatus = TransferStatusRenreRen.fromStatus(transferStatus.toInt()),
    totalAdjustment = totalAdjustment
)

// TransferDetailRenreRenQr.PaymentInfo to PaymentInfoRenreRenQr for the details
private fun TransferDetailRenreRenQr.PaymentInfo.toPaymentInfoRenreRenQr() = PaymentInfoRenreRenQr(
    paymentDate = paymentDate,
    serviceCode = serviceCode,
    serviceName = serviceName,
    serviceImageUrl = serviceImageUrl,
    sales = sales
)
