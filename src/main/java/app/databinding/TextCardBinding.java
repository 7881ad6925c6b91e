/*
 * Holds a label TextView and its ConstraintLayout container. The constructor only stores the two
 * views for subclasses to use.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class TextCardBinding extends ViewDataBinding {
  @NonNull
  public final TextView label;

  @NonNull
  public final ConstraintLayout container;

  protected TextCardBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView label, ConstraintLayout container) {
    super(_bindingComponent, _root, _localFieldCount);
    this.label = label;
    this.container = container;
  }
}
