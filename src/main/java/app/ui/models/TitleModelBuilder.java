/*
 * Builder for a title row that exposes only a chainable text id.
 */
package app.ui.models;

public interface TitleModelBuilder {
    TitleModelBuilder id(CharSequence id);

}
