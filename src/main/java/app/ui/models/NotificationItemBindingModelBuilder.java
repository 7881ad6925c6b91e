/*
 * setCollapsed takes a boxed Boolean, so a caller may pass null, and setOnBindListener takes an
 * Epoxy OnModelBoundListener typed to this model and its DataBindingHolder.
 */
package app.ui.models;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.OnModelBoundListener;

/**
 * Builder interface of {@link NotificationItemBindingModel}, for chaining in Epoxy controllers.
 */
public interface NotificationItemBindingModelBuilder {
  NotificationItemBindingModelBuilder setCollapsed(Boolean isMarkedRead);

  NotificationItemBindingModelBuilder setIdentifier(CharSequence key);

  NotificationItemBindingModelBuilder setOnBindListener(OnModelBoundListener<NotificationItemBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener);
}
