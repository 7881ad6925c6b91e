package jp.valnoria.infrastructure.api.response.mapper.payment

import jp.valnoria.domain.model.payment.PaymentDetailMultiProducts
import jp.valnoria.domain.model.payment.TransferRecord
import jp.valnoria.domain.model.payment.TransferStatusRenreRen
import jp.valnoria.domain.model.payment.TransferStatusGop
import jp.valnoria.infrastructure.api.response.payment.TransferInfoDetail

// From TransferInfoDetail to PaymentDetailMultiProducts
fun TransferInfoDetail.toPaymentDetailMultiProducts() = PaymentDetailMultiProducts(
    totalTransferPrice = totalTransferPrice,
    totalSales = totalSales,
    totalCommission = totalCommission,
    totalAdjustment = totalAdjustment,
    isPending = isPending,
    isWaiting = isWaiting,
    isPartiallySuspended = isPartiallySuspended,
    isStopped = isStopped,
    payTransferInfoList = payTransferInfoList.map { transfer ->
        TransferRecord.RenreRen(
            transferStatus = TransferStatusRenreRen.fromStatus(transfer.transferStatus),
            akrCode = transfer.akrCode,
            termStartDate = transfer.termStartDate,
            termEndDate = transfer.termEndDate,
            sales = transfer.sales,
            transferPrice = transfer.transferPrice,
            commission = transfer.commission,
        )
    },
    payqrTransferInfoList = payqrTransferInfoList.map { transfer ->
        TransferRecord.RenreRenQr(
            transferStatus = TransferStatusRenreRen.fromStatus(transfer.transferStatus),
            akrCode = transfer.akrCode,
            termStartDate = transfer.termStartDate,
            termEndDate = transfer.termEndDate,
            sales = transfer.sales,
            transferPrice = transfer.transferPrice,
            commission = transfer.commission,
            totalAdjustment = transfer.totalAdjustment
        )
    },
    gopTransferInfoList = gopTransferInfoList.map { transfer ->
        TransferRecord.Gop(
            transferStatus = TransferStatusGop.fromCode(transfer.transferStatus),
            akrCode = transfer.akrCode,
            termStartDate = transfer.termStartDate,
            termEndDate = transfer.termEndDate,
            sales = transfer.sales,
            transferPrice = transfer.transferPrice,
            commission = transfer.commission
        )
    },
)
