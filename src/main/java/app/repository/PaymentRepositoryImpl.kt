/*
 * Adapts the ValnoRiaApi client to the PaymentRepository interface. Each method makes one suspend
 * API call, reads the response's result field and usually converts a nested part of it with an
 * extension mapper into a domain model. Three methods build a PaymentSummaryRequest from a date
 * and a list of store ids. fetchPaymentDetail picks the endpoint and mapper from the
 * TransferParcel subtype and, for RenreRen, from the product code. The only state is the injected
 * client, so the methods need no call order.
 */
package app.repository

import java.time.LocalDate
import java.time.YearMonth
import jp.valnoria.domain.model.payment.TransferInfoRenreRen
import jp.valnoria.domain.model.payment.TransferInfoGop
import jp.valnoria.domain.model.payment.PaymentDetailMultiProducts
import jp.valnoria.domain.model.payment.PaymentMasterStore
import jp.valnoria.domain.model.payment.PaymentSummary
import jp.valnoria.domain.model.payment.PaymentSummary2
import jp.valnoria.infrastructure.api.response.payment.MonthlyTransferInfo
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
 * Keeps no caching or mutable state, so repeated calls always go back to the API.
 */
class PaymentRepositoryImpl(
    private val api: ValnoRiaApi
) : PaymentRepository {

    override suspend fun getPaymentMaster(): List<PaymentMasterStore> {
        // Takes no arguments and returns whatever store list the mapper builds from the result.
        return api.getPaymentMaster().result.toPaymentMasterStores()
    }

    override suspend fun fetchPaymentDetails(
        month: LocalDate,
        selectedIds: List<String>
    ): PaymentDetailMultiProducts {
        // The request's date is LocalDate.toString(), which is ISO text in the form yyyy-MM-dd.
        // The YearMonth methods below send yyyy-MM in the same field.
        val response = api.postPaymentDetailMultiProducts(
            PaymentSummaryRequest(
                date = month.toString(),
                storeList = selectedIds
            )
        )
        // Only transferInfoDetail is mapped, and any other parts of the result are dropped.
        return response.result.transferInfoDetail.toPaymentDetailMultiProducts()
    }

    /**
     * The outer when has no else branch, so it compiles only while these two types cover every
     * TransferParcel. Adding a subtype makes this method fail to compile until it gets a branch.
     */
    override suspend fun fetchPaymentDetail(
        transferInfo: TransferParcel
    ): PaymentSummary2 {
        // Gop details send no deadline date,
        // unlike the RenreRen calls.
        return when (transferInfo) {
            is TransferInfoRenreRen -> {
                // Only APY and MPA have a detail call for RenreRen transfers; any other product code
                // throws IllegalStateException from error(), with the type and code in the
                // message.
                when (transferInfo.productCode) {
                    // APY and MPA pass the same six fields but call different endpoints and
                    // mappers. Both mappers must yield a PaymentSummary2 for the when to
                    // type-check.
                    TransferProductCode.APY -> api.getPaymentDetailRenreRen(
                        transferDate = transferInfo.transferDate,
                        termStartDate = transferInfo.termStartDate,
                        termEndDate = transferInfo.termEndDate,
                        deadlineDate = transferInfo.deadlineDate,
                        productManagementId = transferInfo.productManagementId,
                        akrCode = transferInfo.akrCode,
                    ).result.transferDetail.toPaymentDetailRenreRen()

                    TransferProductCode.MPA -> api.getPaymentDetailRenreRenQr(
                        transferDate = transferInfo.transferDate,
                        termStartDate = transferInfo.termStartDate,
                        termEndDate = transferInfo.termEndDate,
                        deadlineDate = transferInfo.deadlineDate,
                        productManagementId = transferInfo.productManagementId,
                        akrCode = transferInfo.akrCode,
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
                transferDate = transferInfo.transferDate,
                termStartDate = transferInfo.termStartDate,
                termEndDate = transferInfo.termEndDate,
                productManagementId = transferInfo.productManagementId,
                akrCode = transferInfo.akrCode,
            ).result.transferDetail.toPaymentDetailGop()
        }
    }

    /**
     * YearMonth.toString() yields yyyy-MM text, which goes into the same date field as a full date
     * in fetchPaymentDetails.
     */
    override suspend fun getPaymentSummary(
        month: YearMonth,
        selectedIds: List<String>,
    ): PaymentSummary {
        val response = api.postPaymentSummary(
            paymentSummaryRequest = PaymentSummaryRequest(
                date = month.toString(),
                storeList = selectedIds,
            )
        )
        return response.result.transferInfoSummary.toPaymentSummary()
    }

    /**
     * The request mirrors getPaymentSummary, but the endpoint differs, and the argument is passed
     * under the name form.
     */
    override suspend fun getMonthlyTransferInfo(
        month: YearMonth,
        selectedIds: List<String>,
    ): MonthlyTransferInfo {
        val response = api.postPaymentCalendar(
            form = PaymentSummaryRequest(
                date = month.toString(),
                storeList = selectedIds,
            )
        )
        // Returns the response model as is, with no mapper, so callers receive the API response
        // type MonthlyTransferInfo rather than a domain model.
        return response.result.monthlyTransferInfo
    }
}
