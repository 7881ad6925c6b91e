/*
 * Abstract binding base for a screen with a toolbar, a swipe-to-refresh WebView inside a frame,
 * and an included error layout, each exposed as a final field. Subclasses implement
 * setClickListener, and clickListener holds the listener that they bind.
 */
package app.databinding;

import android.view.View;
import android.webkit.WebView;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

public abstract class RefreshWebBinding extends ViewDataBinding {


  protected RefreshWebBinding(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout contentFrame, LinearLayout container, SwipeRefreshLayout refreshLayout, Toolbar toolbar, ErrorViewHolderBinding includedLayout, WebView webView) {
    super(_bindingComponent, _root, _localFieldCount);
    this.contentFrame = contentFrame;
    this.container = container;
    this.refreshLayout = refreshLayout;
    this.toolbar = toolbar;
    this.includedLayout = includedLayout;
    this.webView = webView;
  }

  protected android.view.View.OnClickListener clickListener;

  
  public abstract void setClickListener(android.view.View.OnClickListener clickListener);


  public final FrameLayout contentFrame;
  public final LinearLayout container;
  public final SwipeRefreshLayout refreshLayout;
  public final Toolbar toolbar;
  /**
   * A nested binding rather than a plain view, so the error layout's own views are reached through
   * it.
   */
  public final ErrorViewHolderBinding includedLayout;
  public final WebView webView;
}
