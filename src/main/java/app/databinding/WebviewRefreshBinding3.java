/*
 * Abstract data binding for a FrameLayout container holding a SwipeRefreshLayout, a MateWebview
 * and an included error view binding. Subclasses implement setClickListener and can read the
 * protected clickListener; both inflate overloads go through ViewDataBinding.inflateInternal for
 * one fixed layout resource, and the four-argument form takes an optional component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.valnoria.ui.common.MateWebview;

public abstract class WebviewRefreshBinding3 extends ViewDataBinding {
    protected View.OnClickListener clickListener;
    public final FrameLayout container;
    public final ErrorViewHolderBinding errorView;
    public final SwipeRefreshLayout swipeRefreshLayout;
    public final MateWebview webview;

    public abstract void setClickListener(View.OnClickListener clickListener);

    /**
     * The refreshLayout parameter fills swipeRefreshLayout; parameter order is container, refresh
     * layout, error view, webview.
     */
    protected WebviewRefreshBinding3(Object _bindingComponent, View _root, int _localFieldCount, FrameLayout container, SwipeRefreshLayout refreshLayout, ErrorViewHolderBinding errorView, MateWebview webview) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.swipeRefreshLayout = refreshLayout;
        this.errorView = errorView;
        this.webview = webview;
    }

    public static WebviewRefreshBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static WebviewRefreshBinding3 inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast succeeds only when the binding for this layout resource is a
        // WebviewRefreshBinding3 subclass.
        return (WebviewRefreshBinding3) ViewDataBinding.inflateInternal(inflater, 2131493179, root, attachToRoot, component);
    }
}
