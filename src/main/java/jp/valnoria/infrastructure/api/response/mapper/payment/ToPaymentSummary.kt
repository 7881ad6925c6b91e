package jp.valnoria.infrastructure.api.response.mapper.payment

import jp.valnoria.domain.model.payment.PaymentSummary
import jp.valnoria.domain.model.payment.TransferDailySalesRenreRen
import jp.valnoria.domain.model.payment.TransferDailySalesGop
import jp.valnoria.domain.model.payment.TransferProductCode
import jp.valnoria.domain.model.payment.TransferStatusRenreRen
import jp.valnoria.domain.model.payment.TransferStatusGop
import jp.valnoria.infrastructure.api.response.payment.TransferDailySales
import jp.valnoria.infrastructure.api.response.payment.TransferInfoRenreRen
import jp.valnoria.infrastructure.api.response.payment.TransferInfoGop
import jp.valnoria.infrastructure.api.response.payment.TransferSummary

// TransferSummary to PaymentSummary
fun TransferSummary.toPaymentSummary() = PaymentSummary(
    totalTransferPrice = totalTransferPrice,
    totalFutureTransferPrice = totalFutureTransferPrice,
    totalSales = totalSales,
    waitingTotalSales = waitingTotalSales,
    totalCommission = totalCommission,
    transferDailySalesList = transferDailySalesList.map { it.toTransferDailySalesRenreRen() },
    gopTransferDailySalesList = gopTransferDailySalesList.map { it.toTransferDailySalesGop() },
    transferInfoList = transferInfoList.map { it.toTransferInfoRenreRen() },
    gopTransferInfoList = gopTransferInfoList.map { it.toTransferInfoGop() }
)

/**
 * Both daily-sales mappers read the same TransferDailySales type; only the status enum differs,
 * RenreRen here and Gop below.
 */
private fun TransferDailySales.toTransferDailySalesRenreRen() = TransferDailySalesRenreRen(
    transferDate = transferDate,
    transferPrice = transferPrice,
    productCode = TransferProductCode.fromCode(productCode),
    transferStatus = TransferStatusRenreRen.fromStatus(transferStatus)
)

/**
 * Used for gopTransferDailySalesList, so the status is read with TransferStatusGop.
 */
private fun TransferDailySales.toTransferDailySalesGop() = TransferDailySalesGop(
    transferDate = transferDate,
    transferPrice = transferPrice,
    productCode = TransferProductCode.fromCode(productCode),
    transferStatus = TransferStatusGop.fromCode(transferStatus)
)

/**
 * The domain type is written fully qualified because its simple name clashes with the imported
 * response type TransferInfoRenreRen; storeCode comes from productManagementId.
 */
private fun TransferInfoRenreRen.toTransferInfoRenreRen() = jp.valnoria.domain.model.payment.TransferInfoRenreRen(
    akrCode = akrCode,
    productManagementId = productManagementId,
    transferDate = transferDate,
    termStartDate = termStartDate,
    termEndDate = termEndDate,
    transferPrice = transferPrice,
    sales = sales,
    commission = commission,
    productCode = TransferProductCode.fromCode(productCode),
    transferStatus = TransferStatusRenreRen.fromStatus(transferStatus),
    deadlineDate = deadlineDate
)

/**
 * Fully qualified for the same name clash with the imported TransferInfoGop; unlike the RenreRen
 * version, this carries no productCode or deadlineDate.
 */
private fun TransferInfoGop.toTransferInfoGop() = jp.valnoria.domain.model.payment.TransferInfoGop(
    akrCode = akrCode,
    productManagementId = productManagementId,
    transferDate = transferDate,
    termStartDate = termStartDate,
    termEndDate = termEndDate,
    sales = sales,
    transferPrice = transferPrice,
    commission = commission,
    transferStatus = TransferStatusGop.fromCode(transferStatus)
)
