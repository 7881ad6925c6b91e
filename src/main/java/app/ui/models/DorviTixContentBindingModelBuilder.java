/*
 * Builder of one labelled amount row of a register check; every setter returns the builder so
 * calls chain.
 */
package app.ui.models;

import dorvitix.DateRangeValue;

public interface DorviTixContentBindingModelBuilder {
  DorviTixContentBindingModelBuilder setLabelId(CharSequence setLabelId);

  DorviTixContentBindingModelBuilder setAmount(Long amount);

  /**
   * The date range the row's value covers, as a DateRangeValue.
   */
  DorviTixContentBindingModelBuilder setDateValue(DateRangeValue dateValue);

  DorviTixContentBindingModelBuilder setFlag(Boolean flag);
}
