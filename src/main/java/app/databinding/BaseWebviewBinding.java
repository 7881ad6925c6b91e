/*
 * Holds the login screen's swipe-refresh layout, toolbar and web view, each stored once by the
 * constructor as a generated subclass passes it in; no inflate method or variables are declared
 * here.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding of the login screen (activity_login): toolbar, swipe-to-refresh layout and the web view inside it.
 */
public abstract class BaseWebviewBinding extends ViewDataBinding {

    /**
     * The fields are public and final, so callers reach the views directly.
     */
    public final androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh;

    public final androidx.appcompat.widget.Toolbar toolbar;

    public final jp.valnoria.ui.common.MateWebview webView;

    protected BaseWebviewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.swiperefreshlayout.widget.SwipeRefreshLayout swipeRefresh
        , androidx.appcompat.widget.Toolbar toolbar
        , jp.valnoria.ui.common.MateWebview webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.swipeRefresh = swipeRefresh;
        this.toolbar = toolbar;
        this.webView = webView;
    }

}
