/*
 * A sealed TransferInfo that can be written to a Parcel and also carries an akrCode.
 */
package jp.valnoria.domain.model.payment

import android.os.Parcelable

import java.time.LocalDate

sealed interface TransferParcel : Parcelable, TransferInfo {
    val akrCode: String

    override val code: Long?

    override val productCode: TransferProductCode

    override val transferDate: LocalDate
}
