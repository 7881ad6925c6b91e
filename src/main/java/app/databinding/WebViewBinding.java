/*
 * Holds a container, a swipe-to-refresh layout, a web view and the binding of an included error
 * layout, plus a click listener variable set through setClickListener. Both inflate forms end in
 * ViewDataBinding.inflateInternal, and the three-argument form passes a null component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import jp.valnoria.ui.common.MateWebview;

public abstract class WebViewBinding extends ViewDataBinding {

    @NonNull
    public final FrameLayout container;

    @NonNull
    public final SwipeRefreshLayout swipeRefreshLayout;

    /**
     * A nested binding for the included error layout, so its views are reached through this object
     * rather than directly.
     */
    @NonNull
    public final ErrorViewHolderBinding errorLayout;

    @NonNull
    public final MateWebview webView;

    /**
     * Protected so the implementation can store the listener here; it is null until
     * setClickListener runs.
     */
    protected View.OnClickListener clickListener;

    protected WebViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container
        , SwipeRefreshLayout swipeRefreshLayout
        , ErrorViewHolderBinding errorLayout
        , MateWebview webView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.swipeRefreshLayout = swipeRefreshLayout;
        this.errorLayout = errorLayout;
        this.webView = webView;
    }

    /**
     * The implementation stores the listener and forwards it to errorLayout on the next rebind.
     */
    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    /**
     * The view is added to root only when root is non-null and attachToRoot is true, following
     * LayoutInflater rules.
     */
    public static WebViewBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (WebViewBinding) ViewDataBinding.inflateInternal(inflater, 2131493180, root, attachToRoot, component);
    }
}
