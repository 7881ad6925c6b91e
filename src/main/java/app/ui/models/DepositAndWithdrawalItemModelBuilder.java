/*
 * Builder of one deposit or withdrawal row in a cash-flow list; each setter returns the builder
 * for chaining.
 */
package app.ui.models;

import java.time.LocalDateTime;

public interface DepositAndWithdrawalItemModelBuilder {
    /**
     * Takes the row's amount as a Long, despite the parameter name.
     */
    DepositAndWithdrawalItemModelBuilder setAmount(Long id);
    DepositAndWithdrawalItemModelBuilder id(CharSequence key);
    DepositAndWithdrawalItemModelBuilder setComment(String comment);
    DepositAndWithdrawalItemModelBuilder dateTime(LocalDateTime dateTime);
}
