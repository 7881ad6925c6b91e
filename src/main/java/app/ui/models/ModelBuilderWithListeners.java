/*
 * Declares chainable setters for a key and for bind and visibility listeners.
 */
package app.ui.models;

public interface ModelBuilderWithListeners {

    ModelBuilderWithListeners setKey(CharSequence hash);
    ModelBuilderWithListeners setBindListener(com.airbnb.epoxy.OnModelBoundListener listener);
    ModelBuilderWithListeners setVisibilityListener(com.airbnb.epoxy.OnModelVisibilityStateChangedListener listener);
}
