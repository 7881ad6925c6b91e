package app.ui.models;

/**
 * Every setter returns the interface type, so calls can be chained.
 */
public interface BindingModelSetters {
    BindingModelSetters setId(CharSequence id);
    BindingModelSetters setBoundListener(com.airbnb.epoxy.OnModelBoundListener listener);
}
