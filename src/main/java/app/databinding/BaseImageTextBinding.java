/*
 * Holds the views of the realtime forecast sales dialog that a generated subclass passes in, and
 * the four bindable values that the subclass's setters apply to them. The constructor only stores
 * each argument in the field of the same name. The inflate overloads create the subclass from the
 * layout id; the three-argument overload uses the default DataBindingComponent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Base binding for dialog_fragment_realtime_forecast_sales: the close icon, the figure rows and the
 * four variables (primary and secondary amount text, the flag that shows the secondary row, and the
 * note).
 */
public abstract class BaseImageTextBinding extends ViewDataBinding {
  /**
   * View fields are final and marked non-null, so each keeps the view it was given at
   * construction.
   */
  @NonNull
  public final ImageView closeIcon;

  @NonNull
  public final LinearLayout fragmentContainer2;

  @NonNull
  public final TextView view3ec;

  @NonNull
  public final TextView view3ed;

  @NonNull
  public final FrameLayout view3ee;

  @NonNull
  public final TextView view3ef;

  @NonNull
  public final TextView view3f0;

  @NonNull
  public final FrameLayout view3f1;

  @NonNull
  public final TextView view3f2;

  @NonNull
  public final TextView view3f3;

  @NonNull
  public final TextView view3f4;

  @NonNull
  public final FrameLayout view3f5;

  @NonNull
  public final TextView view3f6;

  @NonNull
  public final TextView view3f7;

  @NonNull
  public final TextView view3f8;

  @NonNull
  public final TextView view3f9;

  @NonNull
  public final FrameLayout view3fa;

  @NonNull
  public final TextView view3fb;

  @NonNull
  public final TextView view3fc;

  @NonNull
  public final TextView view3fd;

  @NonNull
  public final TextView primaryView;

  @NonNull
  public final TextView leadingView;

  @NonNull
  public final TextView secondaryView;

  @NonNull
  public final TextView trailingView;

  @NonNull
  public final TextView noteView;

  @Bindable
  protected String primaryText;

  @Bindable
  protected String secondaryText;

  /**
   * A boxed Boolean, so it can also be null, which is distinct from false.
   */
  @Bindable
  protected Boolean enabledFlag;

  @Bindable
  protected String note;

  /**
   * Twenty-five views follow the usual three base arguments in a fixed positional order. Swapping
   * two TextViews would still compile and bind the wrong view, while putting a FrameLayout where a
   * TextView is expected fails to compile.
   */
  protected BaseImageTextBinding(Object _bindingComponent, View _root, int _localFieldCount,
      ImageView closeIcon,
      LinearLayout fragmentContainer2,
      TextView view3ec,
      TextView view3ed,
      FrameLayout view3ee,
      TextView view3ef,
      TextView view3f0,
      FrameLayout view3f1,
      TextView view3f2,
      TextView view3f3,
      TextView view3f4,
      FrameLayout view3f5,
      TextView view3f6,
      TextView view3f7,
      TextView view3f8,
      TextView view3f9,
      FrameLayout view3fa,
      TextView view3fb,
      TextView view3fc,
      TextView view3fd,
      TextView primaryView,
      TextView leadingView,
      TextView secondaryView,
      TextView trailingView,
      TextView noteView) {
    // The base constructor runs first and receives the subclass's count of observed local fields.
    super(_bindingComponent, _root, _localFieldCount);
    this.closeIcon = closeIcon;
    this.fragmentContainer2 = fragmentContainer2;
    this.view3ec = view3ec;
    this.view3ed = view3ed;
    this.view3ee = view3ee;
    this.view3ef = view3ef;
    this.view3f0 = view3f0;
    this.view3f1 = view3f1;
    this.view3f2 = view3f2;
    this.view3f3 = view3f3;
    this.view3f4 = view3f4;
    this.view3f5 = view3f5;
    this.view3f6 = view3f6;
    this.view3f7 = view3f7;
    this.view3f8 = view3f8;
    this.view3f9 = view3f9;
    this.view3fa = view3fa;
    this.view3fb = view3fb;
    this.view3fc = view3fc;
    this.view3fd = view3fd;
    this.primaryView = primaryView;
    this.leadingView = leadingView;
    this.secondaryView = secondaryView;
    this.trailingView = trailingView;
    this.noteView = noteView;
  }

  /**
   * The four setters are abstract here; the subclass decides how each value reaches its views.
   */
  public abstract void setPrimaryText(@Nullable String primaryText);

  public abstract void setSecondaryText(@Nullable String secondaryText);

  public abstract void setEnabledFlag(@Nullable Boolean enabledFlag);

  public abstract void setNote(@Nullable String note);

  @NonNull
  public static BaseImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // Delegates with the app-wide default DataBindingComponent.
    return inflate(inflater, parent, attachToParent, DataBindingUtil.getDefaultComponent());
  }

  @NonNull
  public static BaseImageTextBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent, @Nullable Object component) {
    // Inflates dialog_fragment_realtime_forecast_sales and returns the binding that the data
    // binding mapper creates for it, narrowed to this type.
    return (BaseImageTextBinding) ViewDataBinding.inflateInternal(inflater,
        jp.valnoria.R.layout.dialog_fragment_realtime_forecast_sales, parent, attachToParent, component);
  }
}
