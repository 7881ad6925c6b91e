/*
 * Chained setter interface for TransferDetailListRowBindingModel: a key for the id, a bound
 * listener, and the PaymentPeriod to bind, each returning the builder.
 */
package app.ui.models;

import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import jp.valnoria.domain.model.payment.PaymentPeriod;

public interface TransferDetailListRowBindingModelBuilder {

  /**
   * @param key
   *     A key to identify the model.
   */
  TransferDetailListRowBindingModelBuilder setLabelId(CharSequence key);
  TransferDetailListRowBindingModelBuilder setBoundListener(
      OnModelBoundListener<TransferDetailListRowBindingModel, DataBindingHolder> boundListener);
  TransferDetailListRowBindingModelBuilder setVarPaymentInfo(PaymentPeriod varPaymentInfo);
}
