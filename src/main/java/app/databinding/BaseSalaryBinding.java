/*
 * Declares the enabled and label variables of a restaurant_board_course_item binding, with
 * abstract setters and plain getters. It also offers inflate and bind entry points, all of which
 * use the default DataBindingComponent.
 */
package app.databinding;

import android.view.View;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding of a salary text: the label and enabled variables.
 */
public abstract class BaseSalaryBinding extends ViewDataBinding {

    @Bindable
    protected Boolean enabled;

    @Bindable
    protected String label;

    protected BaseSalaryBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setEnabled(Boolean enabled);

    /**
     * The getters return the protected fields; both are null until a value is assigned.
     */
    public Boolean getEnabled() {
        return enabled;
    }

    public abstract void setLabel(String label);

    public String getLabel() {
        return label;
    }

    @NonNull
    public static BaseSalaryBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return ViewDataBinding.inflateInternal(inflater, jp.valnoria.R.layout.restaurant_board_course_item, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseSalaryBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached, with no parent, so the layout params written in the XML for the root
        // are not applied.
        return ViewDataBinding.inflateInternal(inflater, jp.valnoria.R.layout.restaurant_board_course_item, null, false, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }

    public static BaseSalaryBinding bind(@NonNull View view) {
        // Binds a view already inflated from restaurant_board_course_item instead of inflating a
        // new one.
        return (BaseSalaryBinding) ViewDataBinding.bind(androidx.databinding.DataBindingUtil.getDefaultComponent(), view, jp.valnoria.R.layout.restaurant_board_course_item);
    }

}
