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
    renrerenTransferInfoList = payTransferInfoList.map { transfer ->
        TransferRecord.RenreRenTransfer(
            transferStatus = TransferStatusRenreRen.fromValue(transfer.transferStatus),
            accountCode = transfer.akrCode,
            startTransferDate = transfer.termStartDate,
            endTransferDate = transfer.termEndDate,
            sales = transfer.sales,
            transferPrice = transfer.transferPrice,
            commission = transfer.commission,
        )
    },
    renreRenQrTransferInfoList = payqrTransferInfoList.map { transfer ->
        TransferRecord.RenreRenQrTransfer(
            transferStatus = TransferStatusRenreRen.fromValue(transfer.transferStatus),
            accountCode = transfer.akrCode,
            startTransferDate = transfer.termStartDate,
            endTransferDate = transfer.termEndDate,
            sales = transfer.sales,
            transferPrice = transfer.transferPrice,
            commission = transfer.commission,
            adjustment = transfer.totalAdjustment
        )
    },
    gopTransferInfoList = gopTransferInfoList.map { transfer ->
        TransferRecord.GopTransfer(
            transferStatus = TransferStatusGop.fromValue(transfer.transferStatus),
            accountCode = transfer.akrCode,
            startTransferDate = transfer.termStartDate,
            endTransferDate = transfer.termEndDate,
            sales = transfer.sales,
            transferPrice = transfer.transferPrice,
            commission = transfer.commission
        )
    },
)
