/*
 * Abstract binding base carrying one bindable Boolean, mEnabled, for a subclass to set and apply;
 * it holds no view references.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class FlagBinding extends ViewDataBinding {
  @Bindable
  protected Boolean mEnabled;

  protected FlagBinding(Object _bindingComponent, View _root, int _localFieldCount) {
    super(_bindingComponent, _root, _localFieldCount);
  }
}
