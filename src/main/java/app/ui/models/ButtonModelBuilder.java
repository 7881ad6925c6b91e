/*
 * Declares chained setters for a button model's key, icon, title and click listener, each
 * returning the builder.
 */
package app.ui.models;

import android.graphics.drawable.Drawable;
import android.view.View;

public interface ButtonModelBuilder {

  ButtonModelBuilder setKey(CharSequence key);

  ButtonModelBuilder setIcon(Drawable icon);

  ButtonModelBuilder setTitle(CharSequence title);

  ButtonModelBuilder setClickListener(View.OnClickListener clickListener);
}
