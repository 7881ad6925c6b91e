package app.ui.models;

/**
 * Builder of a divider row, set only with its key.
 */
public interface ItemDividerBindingModelBuilder {

    ItemDividerBindingModelBuilder setKey(CharSequence title);
}
