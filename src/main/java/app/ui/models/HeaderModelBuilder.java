/*
 * Declares one chainable builder step that sets a model's id.
 */
package app.ui.models;

public interface HeaderModelBuilder{
  HeaderModelBuilder withId(CharSequence id);
}
