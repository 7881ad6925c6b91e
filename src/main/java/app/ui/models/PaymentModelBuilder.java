/*
 * Chainable builder for a payment row, taking a text id, a PaymentPeriod and a bind callback typed
 * to TransferDetailListRowModel.
 */
package app.ui.models;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;

import jp.valnoria.domain.model.payment.PaymentPeriod;

public interface PaymentModelBuilder {
    PaymentModelBuilder id(CharSequence id);

    PaymentModelBuilder setPaymentModel(PaymentPeriod paymentModel);

    PaymentModelBuilder onBind(OnModelBoundListener<TransferDetailListRowModel, DataBindingEpoxyModel.DataBindingHolder> listener);

}
