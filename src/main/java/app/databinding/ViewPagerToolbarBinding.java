/*
 * Abstract data-binding base for a LinearLayout holding a ViewPager2 and a Toolbar, with no
 * variables. The constructor stores the three views in the order container, pager, toolbar.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;

public abstract class ViewPagerToolbarBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.LinearLayout container;
    @NonNull
    public final androidx.viewpager2.widget.ViewPager2 pager;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    protected ViewPagerToolbarBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , androidx.viewpager2.widget.ViewPager2 pager
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.pager = pager;
        this.toolbar = toolbar;
    }
}
