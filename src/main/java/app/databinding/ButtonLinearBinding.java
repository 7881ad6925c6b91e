/*
 * Base binding for a layout holding a Button and a LinearLayout. It exposes both views as final
 * fields and builds concrete bindings through inflate, which passes a fixed layout id to
 * ViewDataBinding.inflateInternal and casts the result back to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ButtonLinearBinding extends ViewDataBinding {


    public final Button button;

    public final LinearLayout container;


    protected ButtonLinearBinding(Object bindingComponent, View root, int localFieldCount, Button button, LinearLayout container) {
        super(bindingComponent, root, localFieldCount);
        this.button = button;
        this.container = container;
    }

    public static ButtonLinearBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ButtonLinearBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot,
            Object component) {
        // The cast succeeds only if the binding created for that layout id extends this class;
        // otherwise it throws ClassCastException.
        return (ButtonLinearBinding) ViewDataBinding.inflateInternal(inflater, 2131493319, root, attachToRoot, component);
    }
}
