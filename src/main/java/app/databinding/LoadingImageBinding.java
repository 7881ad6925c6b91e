/*
 * Abstract binding for a layout holding one LoadingImageView, with a bindable text and click
 * handler whose setters a subclass implements. The static inflate methods build the binding
 * through ViewDataBinding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

import jp.valnoria.ui.common.LoadingImageView;

public abstract class LoadingImageBinding extends ViewDataBinding {
  @Bindable
  protected String text;

  @Bindable
  protected View.OnClickListener clickHandler;

  @NonNull
  public final LoadingImageView image;

  protected LoadingImageBinding(Object _bindingComponent, View _root, int _localFieldCount,
      LoadingImageView image) {
    super(_bindingComponent, _root, _localFieldCount);
    this.image = image;
  }

  public abstract void setText(@Nullable String text);

  public abstract void setClickHandler(@Nullable View.OnClickListener clickHandler);

  @NonNull
  public static LoadingImageBinding inflate(@NonNull LayoutInflater inflater) {
    androidx.databinding.DataBindingUtil.getDefaultComponent();
    return inflate(inflater, null);
  }

  @NonNull
  public static LoadingImageBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable Object bindingComponent) {
    // Inflates the layout resource with no parent and no attachment, so the returned binding's
    // root stays detached until the caller adds it.
    return ViewDataBinding.<LoadingImageBinding>inflateInternal(inflater, 2131493505, null, false, bindingComponent);
  }
}
