/*
 * Builder contract whose setters return the builder for chaining. Its bind listener is typed to
 * TransferListTotalTransferPriceModel with data-binding holders.
 */
package app.ui.models;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;

public interface IdItemModelBuilder {
  IdItemModelBuilder id(CharSequence id);

  IdItemModelBuilder onBind(OnModelBoundListener<TransferListTotalTransferPriceModel, DataBindingEpoxyModel.DataBindingHolder> bindListener);

  IdItemModelBuilder setTimestamp(Long timestamp);
}
