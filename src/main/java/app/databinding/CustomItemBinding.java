/*
 * Abstract binding for a custom cost item row that keeps the name label and the value field handed
 * in by a concrete subclass. Its inflate overloads go through inflateInternal, which builds that
 * subclass for the layout. The three-argument form fills in DataBindingUtil's default component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.valnoria.R;
import jp.valnoria.ui.dailyreport.cost.PreImeEditText;

/**
 * Abstract binding of one custom item row (name and value field) of the daily report cost input,
 * inflated from view_custom_item_text_input. It declares no variables.
 */
public abstract class CustomItemBinding extends ViewDataBinding {

    public final TextView customItemName;
    public final PreImeEditText customItemValue;

    protected CustomItemBinding(Object bindingComponent, View root, int localFieldCount,
        TextView customItemName, PreImeEditText customItemValue) {
        // localFieldCount is passed through unchanged, and both views are kept exactly as given.
        super(bindingComponent, root, localFieldCount);
        this.customItemName = customItemName;
        this.customItemValue = customItemValue;
    }

    public static CustomItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        return inflate(inflater, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }

    public static CustomItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // The cast only succeeds when the mapper returns a subclass of this type for
        // view_custom_item_text_input.
        return (CustomItemBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_custom_item_text_input, root, attachToRoot, component);
    }
}
