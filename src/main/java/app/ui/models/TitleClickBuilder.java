/*
 * Declares chainable setters for a title and a bound-model click listener.
 */
package app.ui.models;

import com.airbnb.epoxy.OnModelBoundListener;

public interface TitleClickBuilder {

  TitleClickBuilder setTitle(CharSequence title);

  TitleClickBuilder setClickListener(
      OnModelBoundListener clickListener);
}
