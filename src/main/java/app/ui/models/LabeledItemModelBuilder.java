package app.ui.models;

/**
 * Chained setters for an identifier key and a label. Each one returns the builder.
 */
public interface LabeledItemModelBuilder {
    LabeledItemModelBuilder identifier(CharSequence key);

    LabeledItemModelBuilder label(String str);
}
