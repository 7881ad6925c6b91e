package jp.valnoria.infrastructure.api.response.mapper.payment

import jp.valnoria.domain.model.payment.PaymentDetailRenreRen
import jp.valnoria.domain.model.payment.PaymentInfoRenreRen
import jp.valnoria.domain.model.payment.TransferStatusRenreRen
import jp.valnoria.infrastructure.api.response.payment.TransferDetailRenreRen

//TransferDetailRenreRen to PaymentDetailRenreRen
fun TransferDetailRenreRen.toPaymentDetailRenreRen() = PaymentDetailRenreRen(
    transferDate = transferDate,
    termStartDate = termStartDate,
    termEndDate = termEndDate,
    akrCode = akrCode,
    transferPrice = transferPrice,
    totalSales = totalSales,
    totalCommission = totalCommission,
    paymentInfoList = paymentInfoList.map { it.toPaymentInfoRenreRen() },
    transferStatus = TransferStatusRenreRen.fromStatus(transferStatus.toInt())
)

// TransferDetailRenreRen.PaymentInfo to PaymentInfoRenreRen for the details
private fun TransferDetailRenreRen.PaymentInfo.toPaymentInfoRenreRen() = PaymentInfoRenreRen(
    paymentDate = paymentDate,
    serviceCode = serviceCode,
    serviceName = serviceName,
    serviceImageUrl = serviceImageUrl,
    // fixed logo images, shown only when the payment used Apple Pay / NFC
    applePayImageUrl = if (isApplePayUse) "https://static.example/common/transfer/logo/pay/ApplePay.png" else null,
    nfcImageUrl = if (isNfcUse) "https://static.example/common/transfer/logo/pay/NFC.png" else null,
    sales = sales
)
