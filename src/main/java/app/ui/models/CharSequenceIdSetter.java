package app.ui.models;

public interface CharSequenceIdSetter {
    /**
     * Returns the setter itself so further calls can chain.
     */
    CharSequenceIdSetter id(CharSequence key);
}
