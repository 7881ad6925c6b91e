/*
 * Declares chainable setters for an id, click listener, label and checked state.
 */
package app.ui.models;

import android.view.View;

public interface ClickableItemBuilder {
  ClickableItemBuilder withId(CharSequence id);

  ClickableItemBuilder setOnClickListener(View.OnClickListener listener);

  ClickableItemBuilder setLabel(String label);

  ClickableItemBuilder setChecked(Boolean isChecked);
}
