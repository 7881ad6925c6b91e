/*
 * Declares chainable builder steps for id, bind listener, heightPx and color, each returning the
 * builder.
 */
package app.ui.models;

import com.airbnb.epoxy.OnModelBoundListener;

public interface SpacerModelBuilder{
  SpacerModelBuilder withId(CharSequence id);
  SpacerModelBuilder withBindListener(OnModelBoundListener onBind);

  SpacerModelBuilder withHeightPx(Object heightPx);
  SpacerModelBuilder withColor(Object color);
}
