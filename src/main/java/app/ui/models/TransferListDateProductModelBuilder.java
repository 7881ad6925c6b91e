/*
 * Declares the chained setup calls for TransferListDateProductModel, which implements them and
 * returns itself, so the expand flag, id and bound listener can be set in one expression.
 */
package app.ui.models;

import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.OnModelBoundListener;

public interface TransferListDateProductModelBuilder {
    TransferListDateProductModelBuilder setIsExpand(Boolean isExpand);

    TransferListDateProductModelBuilder withId(CharSequence id);

    TransferListDateProductModelBuilder setBoundListener(OnModelBoundListener<TransferListDateProductModel, DataBindingHolder> onModelBoundListener);

}
