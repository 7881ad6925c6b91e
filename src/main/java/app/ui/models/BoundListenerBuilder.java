package app.ui.models;

/**
 * Every method returns this builder type so calls can chain.
 */
public interface BoundListenerBuilder {
  BoundListenerBuilder withId(CharSequence id);

  /**
   * A listener that will be called when this model is bound to a view.
   */
  BoundListenerBuilder setOnBoundListener(
      com.airbnb.epoxy.OnModelBoundListener onModelBoundListener);

  BoundListenerBuilder setData(Object data);
}
