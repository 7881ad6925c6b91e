package app.ui.models;

/**
 * Builder interface for a section header model.
 */
public interface SectionHeaderModelBuilder {
  /**
   * Set the id that uniquely identifies this model
   */
  SectionHeaderModelBuilder withId(CharSequence key);

  /**
   * Sets the listener called after the model is bound
   */
  SectionHeaderModelBuilder setBoundListener(
      com.airbnb.epoxy.OnModelBoundListener listener);

  /**
   * Both setters take any object and return this builder for chaining.
   */
  SectionHeaderModelBuilder setHeaderValue(Object value);

  SectionHeaderModelBuilder setPayload(Object payload);
}
