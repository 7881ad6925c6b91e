/*
 * Abstract base for the cost-setting footer binding, holding its single TextView. Its inflate and
 * bind factories all resolve daily_report_cost_setting_detail_footer through ViewDataBinding with
 * the default binding component. The concrete subclass comes from the data binding mapper for that
 * layout, which is why the factories can return this base type.
 */
package app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding of the cost setting footer (daily_report_cost_setting_detail_footer): one text shown only when editing an existing item.
 */
public abstract class DataBindingBase extends ViewDataBinding {

    public final android.widget.TextView content;

    protected DataBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView content
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        // Set once and final, so callers reach the text through this field for the binding's whole
        // life.
        this.content = content;
    }

    @NonNull
    public static DataBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The generic inflateInternal infers the return type, so no cast is written here.
        return ViewDataBinding.inflateInternal(inflater, jp.valnoria.R.layout.daily_report_cost_setting_detail_footer, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static DataBindingBase inflate(@NonNull LayoutInflater inflater) {
        // Same as the three-argument form with a null parent and attachToRoot false.
        return ViewDataBinding.inflateInternal(inflater, jp.valnoria.R.layout.daily_report_cost_setting_detail_footer, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static DataBindingBase bind(@NonNull View view) {
        // Binds a view that is already inflated. The view must be the root of the footer layout
        // for the cast to the returned binding to hold.
        return (DataBindingBase) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, jp.valnoria.R.layout.daily_report_cost_setting_detail_footer);
    }

}
