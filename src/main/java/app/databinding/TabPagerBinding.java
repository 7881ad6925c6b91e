/*
 * Abstract data-binding base for a layout with a FrameLayout container, a ViewPager and a
 * TabLayout, plus inflate methods that create the binding through ViewDataBinding.inflateInternal.
 * The three-argument inflate calls getDefaultComponent, discards the result and delegates with a
 * null component. The four-argument form passes the caller's component through.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class TabPagerBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.FrameLayout container;
    @NonNull
    public final androidx.viewpager.widget.ViewPager pager;
    @NonNull
    public final com.google.android.material.tabs.TabLayout tabs;

    protected TabPagerBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.FrameLayout container
        , androidx.viewpager.widget.ViewPager pager
        , com.google.android.material.tabs.TabLayout tabs
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.pager = pager;
        this.tabs = tabs;
    }
    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // root is annotated NonNull here. The result is cast to this type, so the layout's
        // generated binding must extend it.
        return (TabPagerBinding) androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131493525, root, attachToRoot, component);
    }
    @NonNull
    public static TabPagerBinding inflate(@NonNull LayoutInflater inflater, @NonNull ViewGroup root, boolean attachToRoot) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
}
