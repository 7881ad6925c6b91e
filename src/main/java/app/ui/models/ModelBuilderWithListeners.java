package app.ui.models;

/**
 * Builder setters for an id and for bound and visibility listeners. Each returns the builder for
 * chaining.
 */
public interface ModelBuilderWithListeners {

    ModelBuilderWithListeners setId(CharSequence hash);
    ModelBuilderWithListeners setOnBoundListener(com.airbnb.epoxy.OnModelBoundListener listener);
    ModelBuilderWithListeners setOnVisibilityListener(com.airbnb.epoxy.OnModelVisibilityStateChangedListener listener);
}
