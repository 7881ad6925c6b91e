/*
 * Chainable setter contract: each call returns the builder for further calls.
 */
package app.ui.models;

public interface BindingModelSetters {
    BindingModelSetters identifier(CharSequence id);
    BindingModelSetters onBind(com.airbnb.epoxy.OnModelBoundListener listener);
}
