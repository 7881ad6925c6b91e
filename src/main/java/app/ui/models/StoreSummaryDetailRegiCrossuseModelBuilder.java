/*
 * Declares the fluent setup calls for StoreSummaryDetailRegiCrossuseModel, which implements them
 * and returns itself from each, so an id and listeners can be chained before addTo.
 */
package app.ui.models;

import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public interface StoreSummaryDetailRegiCrossuseModelBuilder {
    StoreSummaryDetailRegiCrossuseModelBuilder withId(CharSequence id);

    StoreSummaryDetailRegiCrossuseModelBuilder setBoundListener(OnModelBoundListener<StoreSummaryDetailRegiCrossuseModel, DataBindingHolder> onModelBoundListener);

    StoreSummaryDetailRegiCrossuseModelBuilder setVisibilityListener(OnModelVisibilityStateChangedListener<StoreSummaryDetailRegiCrossuseModel, DataBindingHolder> onModelVisibilityListener);


}
