/*
 * Base binding for a layout made of a root ConstraintLayout, a toolbar and a
 * FragmentContainerView. A subclass supplies the three views, and this class binds no variables.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ToolbarFragmentBinding2 extends ViewDataBinding {

    public final ConstraintLayout container;
    public final FragmentContainerView fragmentContainer;
    public final Toolbar toolbar;

    protected ToolbarFragmentBinding2(
            Object component,
            View root,
            int localFieldCount,
            ConstraintLayout container,
            FragmentContainerView fragmentContainer,
            Toolbar toolbar
    ) {
        // localFieldCount is passed through to ViewDataBinding unchanged.
        super(component, root, localFieldCount);
        this.container = container;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

}
