/*
 * Holds one loaded transfer-detail result: the request date and akr codes, stores keyed by
 * akrCode, the raw payment details and their preformatted summary texts. createdAt is taken from
 * Clock.now() when the object is built.
 */
package app.transfer.detail

import app.android.ext.Clock
import jp.valnoria.domain.model.Store
import jp.valnoria.domain.model.payment.PaymentDetailMultiProducts
import java.time.LocalDate

data class TransferDetailMultiProductDto(
    val createdAt: Long = Clock.now(),
    val requestDate: LocalDate,
    val requestAkrCodes: List<String>,
    val storeMap: Map<String, Store>,
    val paymentDetailMultiProducts: PaymentDetailMultiProducts,
    val summaryTransferPriceText: CharSequence,
    val summaryTransferPriceStatus: TransferStatus?,
    val summaryTotalSalesText: CharSequence,
    val summaryTotalCommissionText: CharSequence,
    val summaryTotalAdjustmentText: CharSequence?,
) {
    /**
     * Set from toTransferStatus. A null status means neither stop flag applies.
     */
    enum class TransferStatus {
        Stopped,
        StoppedPartially,
    }
}
