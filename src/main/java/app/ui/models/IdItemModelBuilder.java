package app.ui.models;

import com.airbnb.epoxy.OnModelBoundListener;

/**
 * timestamp is a boxed Long, so the type admits null.
 */
public interface IdItemModelBuilder {
  IdItemModelBuilder id(CharSequence id);

  IdItemModelBuilder bindListener(OnModelBoundListener bindListener);

  IdItemModelBuilder timestamp(Long timestamp);
}
