/*
 * Builder contract for a chainable string key and a bound hook typed to
 * TransferDetailListHeaderBindingModel rows.
 */
package app.ui.models;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;

public interface BindListenerModelBuilder 
{
	BindListenerModelBuilder key(CharSequence key);

	BindListenerModelBuilder setOnBindListener(OnModelBoundListener<TransferDetailListHeaderBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener);
}
