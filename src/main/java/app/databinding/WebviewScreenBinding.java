/*
 * Holds a web view screen's container, its swipe-to-refresh layout, the web view and the binding
 * of an included TitleBarBinding layout. The static inflate overloads build the concrete binding
 * from the layout resource through ViewDataBinding.inflateInternal. They optionally attach it to
 * root and return it cast to this type.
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

public abstract class WebviewScreenBinding extends ViewDataBinding {

    public final FrameLayout container;

    /**
     * Binding of the included layout; that layout's views are reached through this object.
     */
    public final TitleBarBinding stateBinding;

    public final SwipeRefreshLayout swipeRefresh;

    public final MateWebview webView;

    protected WebviewScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container, TitleBarBinding stateBinding
        , SwipeRefreshLayout swipeRefresh, MateWebview webView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.stateBinding = stateBinding;
        this.swipeRefresh = swipeRefresh;
        this.webView = webView;
    }


    public static WebviewScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Inflation continues with a null component rather than the one just fetched.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static WebviewScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // When attachToRoot is true the inflated view is added to root; otherwise the caller must
        // add it.
        return (WebviewScreenBinding) ViewDataBinding.inflateInternal(inflater, 2131493162,
            root, attachToRoot, component);
    }
}
