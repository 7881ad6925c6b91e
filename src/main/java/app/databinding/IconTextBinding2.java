/*
 * Holds an icon and a label, plus a bindable click listener. The constructor only stores the two
 * views, and assigning the listener is left to subclasses.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class IconTextBinding2 extends ViewDataBinding {
  @NonNull
  public final ImageView icon;

  @NonNull
  public final TextView label;

  /**
   * Null until a subclass assigns it, so views bound to it get no click handler until then.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  protected IconTextBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView icon, TextView label) {
    super(_bindingComponent, _root, _localFieldCount);
    this.icon = icon;
    this.label = label;
  }
}
