/*
 * Binding base for a layout that stacks three included banner layouts, a ViewPager2 and a
 * segmented group, holding each included layout as its own typed binding. The static inflate
 * overloads create it through ViewDataBinding.inflateInternal with a fixed layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.viewpager2.widget.ViewPager2;

import jp.valnoria.ui.dalletia.bottomsegmented.DalleTiaSegmentedGroupLayout;

public abstract class StoreSegmentedBinding extends ViewDataBinding {
    /**
     * These three banner fields can be null, because StoreSegmentedBindingImpl passes null when
     * the root view of that include was not found.
     */
    public final ButtonRowBinding peldeMexBanner;

    public final ListHeaderBinding noticeDateBanner;

    public final AppBarBinding updateDateBanner;

    public final ViewPager2 pager;

    public final DalleTiaSegmentedGroupLayout segmentedGroup;

    protected StoreSegmentedBinding(Object bindingComponent, View root, int localFieldCount
                                    , ButtonRowBinding peldeMexBanner
                                    , ListHeaderBinding noticeDateBanner
                                    , AppBarBinding updateDateBanner
                                    , ViewPager2 pager
                                    , DalleTiaSegmentedGroupLayout segmentedGroup
    ) {
        super(bindingComponent, root, localFieldCount);
        this.peldeMexBanner = peldeMexBanner;
        this.noticeDateBanner = noticeDateBanner;
        this.updateDateBanner = updateDateBanner;
        this.pager = pager;
        this.segmentedGroup = segmentedGroup;
    }

    public static StoreSegmentedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    /**
     * The binding component is handed on to inflateInternal; the three-argument overload passes
     * null here.
     */
    public static StoreSegmentedBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        return (StoreSegmentedBinding) ViewDataBinding.inflateInternal(inflater, 2131493192, root, attachToRoot, bindingComponent);
    }

}
