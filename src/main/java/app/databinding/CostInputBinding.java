/*
 * Holds a label and an amount input view for one cost entry row and inflates them through data
 * binding. The three-argument inflate passes a null component to the four-argument form, which
 * casts the result of ViewDataBinding.inflateInternal to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.valnoria.ui.dailyreport.cost.PreImeEditText;

public abstract class CostInputBinding extends ViewDataBinding {

    @NonNull
    public final TextView labelView;

    @NonNull
    public final PreImeEditText amountInput;

    protected CostInputBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView labelView
        , PreImeEditText amountInput
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
        this.amountInput = amountInput;
    }

    public static CostInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    /**
     * The inflated view is added to root only when root is non-null and attachToRoot is true,
     * following LayoutInflater rules; with attachToRoot false, root only supplies layout
     * parameters.
     */
    public static CostInputBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (CostInputBinding) ViewDataBinding.inflateInternal(inflater, 2131493502, root, attachToRoot, component);
    }
}
