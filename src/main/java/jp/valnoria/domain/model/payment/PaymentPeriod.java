package jp.valnoria.domain.model.payment;

import java.time.LocalDate;

/**
 * A period given as a start date plus a length in days.
 */
public interface PaymentPeriod {
    LocalDate getBeginDate();

    long getDurationDays();
}
