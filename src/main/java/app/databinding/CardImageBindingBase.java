package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding of the store-select header (daily_report_cost_setting_detail_store_select_header): an image and a progress view.
 */
public abstract class CardImageBindingBase extends ViewDataBinding {

    public final android.view.View progress;

    public final android.widget.ImageView imageView;

    protected CardImageBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View progress
        , android.widget.ImageView imageView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.progress = progress;
        this.imageView = imageView;
    }

}
