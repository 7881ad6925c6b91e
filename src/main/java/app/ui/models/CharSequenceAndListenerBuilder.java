package app.ui.models;

import com.airbnb.epoxy.OnModelBoundListener;

/**
 * Setters for an identifier and a bind listener, each returning the builder.
 */
public interface CharSequenceAndListenerBuilder {
  CharSequenceAndListenerBuilder setIdentifier(CharSequence identifier);

  CharSequenceAndListenerBuilder setOnBindListener(OnModelBoundListener onBindListener);
}
