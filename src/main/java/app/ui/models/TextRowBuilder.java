package app.ui.models;

/**
 * Chainable setters for a row title and its Epoxy id.
 */
public interface TextRowBuilder {
    TextRowBuilder title(String title);

    TextRowBuilder id(CharSequence id);

}
