package app.ui.models;

/**
 * Builder of an empty-list row: a title and a description text.
 */
public interface NoContentModelBuilder {

    NoContentModelBuilder setTitleText(CharSequence text);

    NoContentModelBuilder setDescription(String description);
}
