/*
 * Binding for a layout with no bound views or variables, inflated without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class PlainLayoutBinding extends ViewDataBinding {
    protected PlainLayoutBinding(Object bindingComponent, View root, int localFieldCount
    ) {
        super(bindingComponent, root, localFieldCount);
    }

    public static PlainLayoutBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static PlainLayoutBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        // A null parent and attachToRoot false are passed, so the caller must attach the returned
        // root view itself.
        return (PlainLayoutBinding) ViewDataBinding.inflateInternal(inflater, 2131493520, null, false, bindingComponent);
    }

}
