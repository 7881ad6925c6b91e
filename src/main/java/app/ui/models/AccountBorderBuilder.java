package app.ui.models;

/**
 * A builder interface for creating {@link AccountBorderBindingModel} models.
 * <p>
 * This interface is implemented by {@link AccountBorderBindingModel} and it is to be used in
 * epoxy controllers when chaining calls.
 * Note: This interface should not be implemented by any other classes.
 * </p>
 */
public interface AccountBorderBuilder {
    /**
     * Becomes the model id; each call returns the builder for chaining.
     */
    AccountBorderBuilder setIdentifier(CharSequence charSequence);
}
