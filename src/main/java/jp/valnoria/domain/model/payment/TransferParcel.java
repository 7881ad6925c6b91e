package jp.valnoria.domain.model.payment;

import android.os.Parcelable;

import java.time.LocalDate;

/**
 * Parcelable form of transfer data that also carries the akrCode.
 */
public interface TransferParcel extends Parcelable {
    String getAkrCode();

    Long getCode();

    TransferProductCode getProductCode();

    LocalDate getTransferDate();
}
