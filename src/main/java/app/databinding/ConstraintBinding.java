/*
 * Base binding for a layout whose root ConstraintLayout is exposed as container, with static
 * inflate methods that always create it without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;

/**
 * Abstract base for view_realtime_staff_cell_parent, whose root is the ConstraintLayout.
 */
public abstract class ConstraintBinding extends ViewDataBinding {

    /**
     * Filled by the subclass constructor with the view mapped to the root.
     */
    @NonNull
    public final ConstraintLayout container;

    protected ConstraintBinding(
            Object component,
            View root,
            int localFieldCount,
            ConstraintLayout container
    ) {
        super(component, root, localFieldCount);
        this.container = container;
    }

    @NonNull
    public static ConstraintBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null component, so the default binding component is not passed on.
        return inflate(inflater, null);
    }

    @NonNull
    public static ConstraintBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable Object component
    ) {
        // Inflated detached (null parent, attachToRoot false), so the caller must add getRoot() to
        // a parent itself.
        return (ConstraintBinding) ViewDataBinding.inflateInternal(inflater, R.layout.view_realtime_staff_cell_parent, null, false, component);
    }

}
