/*
 * Abstract binding base holding a SwipeRefreshLayout and a MateWebview as public final fields. It
 * declares no bindable variables, so any behaviour between the two is set up outside this class.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.valnoria.ui.common.MateWebview;

public abstract class WebViewRefreshBinding extends ViewDataBinding {
  @NonNull
  public final SwipeRefreshLayout refreshLayout;

  @NonNull
  public final MateWebview webView;

  protected WebViewRefreshBinding(Object _bindingComponent, View _root, int _localFieldCount,
      SwipeRefreshLayout refreshLayout, MateWebview webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.refreshLayout = refreshLayout;
    this.webView = webView;
  }
}
