package app.ui.models;

/**
 * Chainable setters for a row label and its Epoxy id.
 */
public interface TitledRowBuilder2 {
    TitledRowBuilder2 label(String label);

    TitledRowBuilder2 id(CharSequence id);

}
