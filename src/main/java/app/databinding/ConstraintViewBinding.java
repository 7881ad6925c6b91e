/*
 * Base binding that exposes a ConstraintLayout root and a divider view as final fields, set once
 * by the constructor that concrete subclasses call with their mapped views.
 */
package app.databinding;

import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ConstraintViewBinding extends ViewDataBinding {


    public final ConstraintLayout rootLayout;
    public final View divider;

    protected ConstraintViewBinding(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.divider = divider;
    }
}
