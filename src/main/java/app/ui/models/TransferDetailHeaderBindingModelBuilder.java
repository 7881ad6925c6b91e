/*
 * Declares chainable setters for an id and three Strings, the product name, store name and
 * transfer date, each returning the builder.
 */
package app.ui.models;

public interface TransferDetailHeaderBindingModelBuilder {
  TransferDetailHeaderBindingModelBuilder setId(CharSequence p0);

  TransferDetailHeaderBindingModelBuilder setVarProductName(String p0);

  TransferDetailHeaderBindingModelBuilder setVarStoreName(String p0);

  TransferDetailHeaderBindingModelBuilder setVarTransferDate(String p0);
}
