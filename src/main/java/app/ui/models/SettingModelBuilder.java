package app.ui.models;

import dorvitix.DateRangeValue;

/**
 * Each setter returns the builder so calls can be chained.
 */
public interface SettingModelBuilder {
  SettingModelBuilder setLabelId(CharSequence setLabelId);

  SettingModelBuilder setAmount(Long amount);

  SettingModelBuilder setDateValue(DateRangeValue dateValue);

  SettingModelBuilder setFlag(Boolean flag);
}
