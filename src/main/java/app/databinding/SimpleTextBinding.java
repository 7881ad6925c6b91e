/*
 * Describes a layout holding a container LinearLayout and a message TextView. Both inflate
 * overloads inflate it with no parent and without attaching, the single-argument one supplying a
 * null binding component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class SimpleTextBinding extends ViewDataBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView message;

  protected SimpleTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LinearLayout container, TextView message) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    this.message = message;
  }

  @NonNull
  public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater) {
    DataBindingUtil.getDefaultComponent();
    // The default component is fetched and discarded, then null is passed on as the component.
    return inflate(inflater, null);
  }

  @NonNull
  public static SimpleTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object component) {
    // The parent is fixed at null and attach at false, so the caller must add the returned root to
    // a view hierarchy.
    return (SimpleTextBinding) ViewDataBinding.inflateInternal(inflater, 2131493517, null, false, component);
  }
}
