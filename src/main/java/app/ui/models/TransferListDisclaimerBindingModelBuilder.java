package app.ui.models;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;

/**
 * Builder of the disclaimer row of a transfer list; both setters return the builder for chaining.
 */
public interface TransferListDisclaimerBindingModelBuilder {
  TransferListDisclaimerBindingModelBuilder setIdentifier(CharSequence identifier);

  /**
   * Epoxy calls this listener with the bound model and its data-binding holder each time the row
   * is bound.
   */
  TransferListDisclaimerBindingModelBuilder setOnBindListener(OnModelBoundListener<TransferListDisclaimerBindingModel, DataBindingEpoxyModel.DataBindingHolder> onBindListener);
}
