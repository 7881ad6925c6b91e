package app.ui.models;

/**
 * setKey returns the builder type so the call can be chained.
 */
public interface ModelKeyBuilder {

    ModelKeyBuilder setKey(CharSequence title);
}
