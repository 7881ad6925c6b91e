package app.ui.models;

/**
 * Builder of a labelled row; label and id return the builder for chaining.
 */
public interface QscRowSpec {
    QscRowSpec label(String label);

    QscRowSpec id(CharSequence id);

}
