package app.ui.models;

import android.view.View;

/**
 * checked takes a boxed Boolean, so the signature allows null.
 */
public interface ClickableItemBuilder {
  ClickableItemBuilder id(CharSequence id);

  ClickableItemBuilder onClickListener(View.OnClickListener listener);

  ClickableItemBuilder label(String label);

  ClickableItemBuilder checked(Boolean isChecked);
}
