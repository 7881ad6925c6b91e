/*
 * Binding for a layout with one EditText inside a FrameLayout; the static inflate overloads build
 * it through ViewDataBinding.inflateInternal with a fixed layout resource.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.FrameLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class EditTextBinding extends ViewDataBinding {
    public final EditText input;

    public final FrameLayout container;

    protected EditTextBinding(Object bindingComponent, View root, int localFieldCount
                              , EditText input
                              , FrameLayout container
    ) {
        super(bindingComponent, root, localFieldCount);
        this.input = input;
        this.container = container;
    }

    /**
     * Convenience overload that passes a null binding component to the four-argument version.
     */
    public static EditTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static EditTextBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object bindingComponent) {
        // inflateInternal inflates the layout under root, attaching it only when attachToRoot is
        // true, and returns the binding, which is cast here to this type.
        return (EditTextBinding) ViewDataBinding.inflateInternal(inflater, 2131493119, root, attachToRoot, bindingComponent);
    }

}
