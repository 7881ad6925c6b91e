/*
 * Declares the chainable setters that AbtBannerHolderModel implements, each returning the builder
 * so calls string together in one expression.
 */
package app.ui.models;

import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;

public interface AbtBannerModelBuilder {

  AbtBannerModelBuilder setVisibilityStateChangedListener(
      OnModelUnboundListener visibilityStateChangedListener);

  AbtBannerModelBuilder setTitle(CharSequence title);

  AbtBannerModelBuilder setClickListener(
      OnModelBoundListener clickListener);
}
