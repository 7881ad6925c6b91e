package jp.valnoria.domain.model.payment

import java.time.LocalDate

/**
 * Sealed, so a when over TransferRecord must handle Gop, RenreRen and RenreRenQr; the shared members
 * can be read without matching on the variant.
 */
sealed interface TransferRecord {
    val akrCode: String

    /** 期間開始日 */
    val termStartDate: LocalDate

    /** 期間終了日 */
    val termEndDate: LocalDate

    /** 売上合計 */
    val sales: Long

    /** 決済手数料 */
    val commission: Long?

    data class Gop(
        val transferStatus: TransferStatusGop,
        override val akrCode: String,
        override val termStartDate: LocalDate,
        override val termEndDate: LocalDate,
        override val sales: Long,
        /** 振込額 */
        val transferPrice: Long?,
        override val commission: Long?,
    ) : TransferRecord

    data class RenreRen(
        val transferStatus: TransferStatusRenreRen,
        override val akrCode: String,
        override val termStartDate: LocalDate,
        override val termEndDate: LocalDate,
        override val sales: Long,
        /** 振込額 */
        val transferPrice: Long?,
        override val commission: Long?,
    ) : TransferRecord

    /**
     * Uses the same status type as RenreRen. It is the only variant that carries totalAdjustment.
     */
    data class RenreRenQr(
        val transferStatus: TransferStatusRenreRen,
        override val akrCode: String,
        override val termStartDate: LocalDate,
        override val termEndDate: LocalDate,
        override val sales: Long,
        /** 振込額 */
        val transferPrice: Long?,
        override val commission: Long?,
        val totalAdjustment: Long?,
    ) : TransferRecord
}
