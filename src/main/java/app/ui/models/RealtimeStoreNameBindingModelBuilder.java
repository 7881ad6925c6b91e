package app.ui.models;

/**
 * A builder interface for epoxy models, to be used in epoxy controllers when chaining calls.
 */
public interface RealtimeStoreNameBindingModelBuilder {
    /**
     * Each setter returns the builder so calls can chain.
     */
    RealtimeStoreNameBindingModelBuilder title(String charSequence);
    RealtimeStoreNameBindingModelBuilder setId(CharSequence charSequence);
    RealtimeStoreNameBindingModelBuilder subtitle(String charSequence);
}
