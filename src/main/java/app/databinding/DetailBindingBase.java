/*
 * Abstract base for a three-tab segmented bar. It holds the tab labels, two dividers, an indicator
 * view and their ConstraintLayout as final fields, set once in the constructor. Its inflate and
 * bind factories resolve the same layout with the default binding component and return whatever
 * subclass the mapper builds. Nothing here moves the indicator or records a selection; callers
 * drive those views through the fields.
 */
package app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding of the store summary tab bar: three tabs with dividers between them and a moving indicator.
 */
public abstract class DetailBindingBase extends ViewDataBinding {

    public final android.view.View firstDivider;

    public final android.view.View secondDivider;

    /**
     * A plain View that this class never positions; callers move it to follow the chosen tab.
     */
    public final android.view.View indicator;

    public final androidx.constraintlayout.widget.ConstraintLayout tabLayout;

    public final android.widget.TextView tabLaborCostRate;

    public final android.widget.TextView tabSales;

    public final android.widget.TextView tabSalesGoalDiff;

    protected DetailBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View firstDivider
        , android.view.View secondDivider
        , android.view.View indicator
        , androidx.constraintlayout.widget.ConstraintLayout tabLayout
        , android.widget.TextView tabLaborCostRate
        , android.widget.TextView tabSales
        , android.widget.TextView tabSalesGoalDiff
    ) {
        // Only records root and field count; the tab views are stored as given, with no listeners
        // added.
        super(_bindingComponent, _root, _localFieldCount);
        this.firstDivider = firstDivider;
        this.secondDivider = secondDivider;
        this.indicator = indicator;
        this.tabLayout = tabLayout;
        this.tabLaborCostRate = tabLaborCostRate;
        this.tabSales = tabSales;
        this.tabSalesGoalDiff = tabSalesGoalDiff;
    }

    @NonNull
    public static DetailBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The generic inflateInternal infers the subclass type from the call site.
        return ViewDataBinding.inflateInternal(inflater, jp.valnoria.R.layout.view_store_summary_detail_calendar_segmented_group_layout, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DetailBindingBase inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and no attach.
        return ViewDataBinding.inflateInternal(inflater, jp.valnoria.R.layout.view_store_summary_detail_calendar_segmented_group_layout, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static DetailBindingBase bind(@NonNull View view) {
        // The view must be the root of this layout, since bind looks up the binding by this layout
        // id before the cast.
        return (DetailBindingBase) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, jp.valnoria.R.layout.view_store_summary_detail_calendar_segmented_group_layout);
    }

}
