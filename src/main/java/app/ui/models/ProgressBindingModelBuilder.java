/*
 * Declares one chainable setter taking a character-sequence id.
 */
package app.ui.models;

public interface ProgressBindingModelBuilder {
    ProgressBindingModelBuilder setId(CharSequence charSequence);
}
