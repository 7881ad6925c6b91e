/*
 * Keeps the header's title view and tooltip icon as a generated subclass passes them in, and
 * inflates the header layout with the default DataBindingComponent.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding of the store-select header (daily_report_cost_setting_detail_store_select_header): a title and a tooltip icon.
 */
public abstract class CardImageBindingBase extends ViewDataBinding {

    /**
     * The title is typed as a plain View, so only View methods are available on it without a cast.
     */
    public final android.view.View title;

    public final android.widget.ImageView tooltipIcon;

    protected CardImageBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View title
        , android.widget.ImageView tooltipIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.title = title;
        this.tooltipIcon = tooltipIcon;
    }


    /**
     * No overload takes a custom component.
     */
    public static CardImageBindingBase inflate(android.view.LayoutInflater inflater, android.view.ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, jp.valnoria.R.layout.daily_report_cost_setting_detail_store_select_header, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
