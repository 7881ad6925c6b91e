/*
 * Base binding with no view fields that keeps a protected count and a generic value for subclasses
 * to bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class OptionalValueBinding extends ViewDataBinding {


    protected Integer count;
    protected Object value;

    protected OptionalValueBinding(Object bindingComponent, View root, int localFieldCount) {
        super(bindingComponent, root, localFieldCount);
    }
}
