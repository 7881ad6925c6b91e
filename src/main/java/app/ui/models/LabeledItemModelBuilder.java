package app.ui.models;

/**
 * Two chainable setters: an id key and a label string.
 */
public interface LabeledItemModelBuilder {
    LabeledItemModelBuilder withId(CharSequence key);

    LabeledItemModelBuilder setLabel(String str);
}
