package jp.valnoria.domain.model.payment

import android.os.Parcelable

import java.time.LocalDate

/**
 * Parcelable form of transfer data that also carries the akrCode.
 */
sealed interface TransferParcel : Parcelable {
    val akrCode: String

    val code: Long?

    val productCode: TransferProductCode

    val transferDate: LocalDate
}
