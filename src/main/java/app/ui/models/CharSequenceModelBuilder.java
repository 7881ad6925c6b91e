/*
 * Declares a chainable id setter taking a CharSequence key.
 */
package app.ui.models;

public interface CharSequenceModelBuilder {
    CharSequenceModelBuilder id(CharSequence s);
}
