package app.ui.models;

/**
 * Builder of the divider under a store summary topic; only its id is set.
 */
public interface StoreSummaryDetailTopicBottomDividerModelBuilder {
    StoreSummaryDetailTopicBottomDividerModelBuilder id(CharSequence key);
}
