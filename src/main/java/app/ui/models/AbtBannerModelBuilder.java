package app.ui.models;

import com.airbnb.epoxy.S_2;
import com.airbnb.epoxy.U_2;

/**
 * Setters return the builder so calls chain. AbtBannerHolderModel implements them with its own
 * type.
 */
public interface AbtBannerModelBuilder {

  AbtBannerModelBuilder setVisibilityStateChangedListener(
      U_2 visibilityStateChangedListener);

  AbtBannerModelBuilder setTitle(CharSequence title);

  AbtBannerModelBuilder setClickListener(
      S_2 clickListener);
}
