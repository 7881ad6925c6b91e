/*
 * Describes a data-binding layout with a single TextView, exposed as the text field. Callers get
 * an instance from one of the two inflate overloads, and the three-argument overload delegates to
 * the four-argument one. The four-argument overload hands the fixed layout resource to the
 * data-binding runtime and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class CaptionBinding extends ViewDataBinding {
  @NonNull
  public final TextView text;

  protected CaptionBinding(Object _bindingComponent, View _root, int _localFieldCount,
      TextView text) {
    super(_bindingComponent, _root, _localFieldCount);
    this.text = text;
  }

  @NonNull
  public static CaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The returned default component is discarded, and the next line passes null as the component.
    DataBindingUtil.getDefaultComponent();
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  public static CaptionBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // The cast only succeeds when the runtime maps this layout resource to a subclass of this
    // type. The parent and attachToParent values pass through unchanged.
    return (CaptionBinding) ViewDataBinding.inflateInternal(inflater, 2131493116, parent, attachToParent, component);
  }
}
