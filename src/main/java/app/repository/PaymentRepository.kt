/*
 * Declares suspend calls for transfer data. Store filters are passed as a list of selected ids.
 * Months are given as YearMonth, except in fetchPaymentDetails, which takes a LocalDate.
 */
package app.repository

import java.time.LocalDate
import java.time.YearMonth
import jp.valnoria.domain.model.payment.PaymentDetailMultiProducts
import jp.valnoria.domain.model.payment.PaymentMasterStore
import jp.valnoria.domain.model.payment.PaymentSummary
import jp.valnoria.domain.model.payment.PaymentSummary2
import jp.valnoria.domain.model.payment.TransferParcel
import jp.valnoria.infrastructure.api.response.payment.MonthlyTransferInfo

/**
 * Transfers (payments to the stores): master list, monthly summary and calendar, and details.
 */
interface PaymentRepository {
    suspend fun getPaymentMaster(): List<PaymentMasterStore>

    suspend fun fetchPaymentDetails(month: LocalDate, selectedIds: List<String>): PaymentDetailMultiProducts

    /**
     * Keyed by a single TransferParcel instead of a month and a list of store ids.
     */
    suspend fun fetchPaymentDetail(transferInfo: TransferParcel): PaymentSummary2

    suspend fun getPaymentSummary(month: YearMonth, selectedIds: List<String>): PaymentSummary

    suspend fun getMonthlyTransferInfo(month: YearMonth, selectedIds: List<String>): MonthlyTransferInfo
}
