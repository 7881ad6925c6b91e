package app.ui.models;

import com.airbnb.epoxy.S_2;

/**
 * timestamp is a boxed Long, so the type admits null.
 */
public interface IdItemModelBuilder {
  IdItemModelBuilder id(CharSequence id);

  IdItemModelBuilder bindListener(S_2 bindListener);

  IdItemModelBuilder timestamp(Long timestamp);
}
