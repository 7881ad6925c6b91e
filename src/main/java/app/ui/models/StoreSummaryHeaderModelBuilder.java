/*
 * Chained setter contract for a section header: the padding, identifier and title setters each
 * return the builder.
 */
package app.ui.models;

public interface StoreSummaryHeaderModelBuilder {
  StoreSummaryHeaderModelBuilder setVarPaddingBottom(int varPaddingBottom);

  StoreSummaryHeaderModelBuilder setVarPaddingTop(int varPaddingTop);

  StoreSummaryHeaderModelBuilder setIdentifier(CharSequence identifier);

  StoreSummaryHeaderModelBuilder setVarTitle(CharSequence varTitle);
}
