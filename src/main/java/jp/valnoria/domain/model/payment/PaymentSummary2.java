package jp.valnoria.domain.model.payment;

import java.time.LocalDate;
import java.util.List;

/**
 * Amounts are whole long values; the dates are LocalDate without a time zone.
 */
public interface PaymentSummary2 {
    long getBalance();

    LocalDate getDueDate();

    LocalDate getEndDate();

    List getEntries();

    long getInterest();

    long getPrincipal();

    LocalDate getStartDate();
}
