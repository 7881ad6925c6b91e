package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Base binding with only the root view and no variables.
 */
public abstract class EmptyBinding2 extends ViewDataBinding {

    protected EmptyBinding2(
            Object component,
            View root,
            int localFieldCount
    ) {
        super(component, root, localFieldCount);
    }

}
