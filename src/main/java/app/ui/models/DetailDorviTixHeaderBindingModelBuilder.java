/*
 * Declares the chained setters that the header model implements, so callers can set its timestamp,
 * label id and name without naming the concrete class.
 */
package app.ui.models;

import java.time.LocalDateTime;

/**
 * A builder interface implemented by {@link DetailDorviTixHeaderBindingModel}.
 */
public interface DetailDorviTixHeaderBindingModelBuilder {
  DetailDorviTixHeaderBindingModelBuilder setDorviTixDatetime(LocalDateTime dorviTixDatetime);

  DetailDorviTixHeaderBindingModelBuilder setLabelId(CharSequence setLabelId);

  DetailDorviTixHeaderBindingModelBuilder setRegiNameValue(String regiNameValue);
}
