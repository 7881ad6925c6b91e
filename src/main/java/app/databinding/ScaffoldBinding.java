/*
 * Binding base exposing a ConstraintLayout root, a Toolbar and a FragmentContainerView from one
 * layout, with no variables declared.
 */
package app.databinding;

import android.view.View;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ScaffoldBinding extends ViewDataBinding {
    public final FragmentContainerView fragmentContainer;

    public final Toolbar toolbar;

    public final ConstraintLayout rootLayout;

    /**
     * Each view is stored once in a final field, and callers must follow the parameter order
     * rootLayout, fragmentContainer, toolbar.
     */
    protected ScaffoldBinding(Object bindingComponent, View root, int localFieldCount
                              , ConstraintLayout rootLayout
                              , FragmentContainerView fragmentContainer
                              , Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }
}
