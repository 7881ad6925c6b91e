/*
 * Holds primary and secondary labels along with bindable click listener and text values. This type
 * only stores the views, and a subclass must assign the bindable fields.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding extends ViewDataBinding {
  @NonNull
  public final TextView primaryLabel;

  @NonNull
  public final TextView secondaryLabel;

  /**
   * The listener and both strings start as null, and nothing in this type assigns them.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  @Bindable
  protected String primaryText;

  @Bindable
  protected String secondaryText;

  protected TwoTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView primaryLabel, TextView secondaryLabel) {
    super(_bindingComponent, _root, _localFieldCount);
    this.primaryLabel = primaryLabel;
    this.secondaryLabel = secondaryLabel;
  }
}
