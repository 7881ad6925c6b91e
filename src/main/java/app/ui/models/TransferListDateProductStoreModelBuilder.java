/*
 * Chained setter contract for a collapsible row model: the identifier, collapsed flag and bound
 * listener setters each return the builder.
 */
package app.ui.models;

import com.airbnb.epoxy.OnModelBoundListener;

public interface TransferListDateProductStoreModelBuilder {
  TransferListDateProductStoreModelBuilder setIdentifier(CharSequence identifier);

  TransferListDateProductStoreModelBuilder setCollapsed(Boolean isCollapsed);

  TransferListDateProductStoreModelBuilder setOnBindListener(OnModelBoundListener onBindListener);
}
