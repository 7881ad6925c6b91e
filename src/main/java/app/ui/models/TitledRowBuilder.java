package app.ui.models;

/**
 * A builder interface for epoxy models, to be used in epoxy controllers when chaining calls.
 */
public interface TitledRowBuilder {
    /**
     * Each setter returns the builder so calls can chain.
     */
    TitledRowBuilder setTitle(String charSequence);
    TitledRowBuilder setIdentifier(CharSequence charSequence);
    TitledRowBuilder setSubtitle(String charSequence);
}
