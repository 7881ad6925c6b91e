package jp.valnoria.domain.model.payment;

import java.time.LocalDate;

/**
 * The code is a boxed Long, so unlike a primitive it can be null.
 */
public interface TransferInfo {
    Long getCode();

    TransferProductCode getProductCode();

    LocalDate getTransferDate();
}
