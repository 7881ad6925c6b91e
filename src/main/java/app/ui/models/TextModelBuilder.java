/*
 * Declares chainable setters for a title string and an identifier.
 */
package app.ui.models;

public interface TextModelBuilder {
    TextModelBuilder setTitle(String message);

    TextModelBuilder setIdentifier(CharSequence id);

}
