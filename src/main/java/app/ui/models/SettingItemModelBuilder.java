package app.ui.models;

import android.view.View;

/**
 * Builder interface for a setting item model.
 */
public interface SettingItemModelBuilder {
  /**
   * Set the id that uniquely identifies this model
   */
  SettingItemModelBuilder withId(CharSequence key);

  /**
   * Every setter returns this builder, so calls can be chained in one expression.
   */
  SettingItemModelBuilder setStoreName(String path);

  SettingItemModelBuilder setListener(
      View.OnClickListener listener);

  SettingItemModelBuilder setStatus(String description);
}
