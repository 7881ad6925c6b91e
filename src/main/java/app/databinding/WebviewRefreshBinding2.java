/*
 * Describes a layout with a container, a SwipeRefreshLayout, an included error holder and a web
 * view. A click listener is bound through the abstract setClickListener. Callers create it with
 * inflate, and WebviewRefreshBindingImpl supplies the setter and forwards the listener to the
 * error holder.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.valnoria.ui.common.MateWebview;

public abstract class WebviewRefreshBinding2 extends ViewDataBinding {
  @NonNull
  public final FrameLayout container;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  /**
   * The included layout's binding, not a View. It is also registered as a contained binding by the
   * implementation.
   */
  @NonNull
  public final ErrorViewHolderBinding errorHolder;

  @NonNull
  public final MateWebview webView;

  /**
   * Read by the implementation when bindings execute, not when it is assigned.
   */
  @Bindable
  protected View.OnClickListener clickListener;

  protected WebviewRefreshBinding2(Object _bindingComponent, View _root, int _localFieldCount,
      FrameLayout container, SwipeRefreshLayout refreshLayout, ErrorViewHolderBinding errorHolder,
      MateWebview webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.container = container;
    // The constructor parameter is named refreshLayout but is stored in the swipeRefreshLayout
    // field.
    this.swipeRefreshLayout = refreshLayout;
    this.errorHolder = errorHolder;
    this.webView = webView;
  }

  /**
   * Implementations mark the listener dirty and request a rebind. The error holder receives it on
   * the next executeBindings.
   */
  public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

  @NonNull
  public static WebviewRefreshBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    DataBindingUtil.getDefaultComponent();
    // The default component is discarded, and inflation proceeds with a null component.
    return inflate(inflater, parent, attachToParent, null);
  }

  @NonNull
  public static WebviewRefreshBinding2 inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent,
      @Nullable Object component) {
    // The parent and attachToParent values pass through unchanged. The cast relies on the layout's
    // mapped binding class.
    return (WebviewRefreshBinding2) ViewDataBinding.inflateInternal(inflater, 2131493163, parent, attachToParent, component);
  }
}
