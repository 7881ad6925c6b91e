/*
 * Abstract base for a binding whose layout has no bound views beyond the root. The constructor
 * only forwards to ViewDataBinding, and the inflate overloads let inflateInternal choose the
 * concrete subclass for the no-data shift layout and component.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Base of a daily-report shift row with no data; the layout binds only its root, so there are no view fields.
 */
public abstract class ConstraintLayoutBindingBase extends androidx.databinding.ViewDataBinding {

    protected ConstraintLayoutBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
    @NonNull
    public static ConstraintLayoutBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // The cast holds only if the binding built for this layout and component is a subclass of
        // this type.
        return (ConstraintLayoutBindingBase) androidx.databinding.ViewDataBinding.inflateInternal(inflater, jp.valnoria.R.layout.view_holder_epoxy_daily_report_shift_no_data, root, attachToRoot, component);
    }
    @NonNull
    public static ConstraintLayoutBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Uses DataBindingUtil's default component when the caller supplies none.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
