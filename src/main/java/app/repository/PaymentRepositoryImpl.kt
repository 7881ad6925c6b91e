package app.repository

import java.time.LocalDate
import java.time.YearMonth
import jp.valnoria.domain.model.payment.TransferInfoRenreRen
import jp.valnoria.domain.model.payment.TransferInfoGop
import jp.valnoria.domain.model.payment.TransferParcel
import jp.valnoria.domain.model.payment.TransferProductCode
import jp.valnoria.infrastructure.api.ValnoRiaApi
import jp.valnoria.infrastructure.api.request.payment.PaymentSummaryRequest
import jp.valnoria.infrastructure.api.response.mapper.payment.toPaymentDetailRenreRen
import jp.valnoria.infrastructure.api.response.mapper.payment.toPaymentDetailRenreRenQr
import jp.valnoria.infrastructure.api.response.mapper.payment.toPaymentDetailGop
import jp.valnoria.infrastructure.api.response.mapper.payment.toPaymentDetailMultiProducts
import jp.valnoria.infrastructure.api.response.mapper.payment.toPaymentMasterStores
import jp.valnoria.infrastructure.api.response.mapper.payment.toPaymentSummary

/**
 * Each call unwraps the API's result field and maps it to the model the repository returns.
 */
class PaymentRepositoryImpl(
    private val api: ValnoRiaApi
) : PaymentRepository {

    override suspend fun fetchPaymentMaster(): PaymentMasterStores {
        return api.getPaymentMaster().result.toPaymentMasterStores()
    }

    override suspend fun fetchMultiProductDetail(
        month: LocalDate,
        selectedIds: List<String>
    ): TransferDetailMultiPayments {
        // month is a LocalDate here, so toString() sends the "yyyy-MM-dd" form, unlike the
        // "yyyy-MM" month string sent by the summary and calendar calls through the same request
        // type.
        val response = api.postPaymentDetailMultiProducts(
            PaymentSummaryRequest(
                month = month.toString(),
                storeList = selectedIds
            )
        )
        return response.result.transferInfoDetail.toPaymentDetailMultiProducts()
    }

    override suspend fun fetchPaymentDetail(
        transferInfo: TransferParcel
    ): TransferDetailPayment {
        // Gop details are keyed by productManagementId and send no deposit date or sales total,
        // unlike the RenreRen calls.
        return when (transferInfo) {
            is TransferInfoRenreRen -> {
                // Only APY and MPA have a detail call for RenreRen transfers; any other product code
                // throws IllegalStateException from error(), with the type and code in the
                // message.
                when (transferInfo.productCode) {
                    TransferProductCode.APY -> api.getPaymentDetailRenreRen(
                        month = transferInfo.transferDate,
                        dateFrom = transferInfo.termStartDate,
                        dateTo = transferInfo.termEndDate,
                        depositDate = transferInfo.deadlineDate,
                        totalSales = transferInfo.sales,
                        storeId = transferInfo.akrCode,
                    ).result.transferDetail.toPaymentDetailRenreRen()

                    TransferProductCode.MPA -> api.getPaymentDetailRenreRenQr(
                        month = transferInfo.transferDate,
                        dateFrom = transferInfo.termStartDate,
                        dateTo = transferInfo.termEndDate,
                        depositDate = transferInfo.deadlineDate,
                        totalSales = transferInfo.sales,
                        storeId = transferInfo.akrCode,
                    ).result.transferDetail.toPaymentDetailRenreRenQr()

                    else ->
                        error(
                            "transferInfo and product code not match. " +
                                listOf(
                                    "type=TransferInfoRenreRen",
                                    "productCode=${transferInfo.productCode}"
                                ).joinToString(", ")
                        )
                }
            }

            is TransferInfoGop -> api.getPaymentDetailGop(
                month = transferInfo.transferDate,
                dateFrom = transferInfo.termStartDate,
                dateTo = transferInfo.termEndDate,
                productManagementId = transferInfo.productManagementId,
                storeId = transferInfo.akrCode,
            ).result.transferDetail.toPaymentDetailGop()
        }
    }

    override suspend fun fetchPaymentSummary(
        month: YearMonth,
        selectedIds: List<String>,
    ): PaymentSummary {
        // YearMonth.toString() gives "yyyy-MM", for example month 5 of year 2024 becomes
        // "2024-05". selectedIds go out unchanged as storeList, even when empty.
        val response = api.postPaymentSummary(
            request = PaymentSummaryRequest(
                month = month.toString(),
                storeList = selectedIds,
            )
        )
        return response.result.transferInfoSummary.toPaymentSummary()
    }

    override suspend fun fetchPaymentCalendar(
        month: YearMonth,
        selectedIds: List<String>,
    ): MonthlyTransferInfoDetail {
        val response = api.postPaymentCalendar(
            request = PaymentSummaryRequest(
                month = month.toString(),
                storeList = selectedIds,
            )
        )
        // This is returned as the response carries it, without passing through a mapper like the
        // other calls.
        return response.result.monthlyTransferInfo
    }
}
