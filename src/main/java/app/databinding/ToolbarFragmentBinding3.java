/*
 * Abstract base for a layout whose ConstraintLayout container holds a Toolbar and a
 * FragmentContainerView. It has no bindable values, and the constructor only stores the three
 * views once the base class is set up.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarFragmentBinding3 extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;
    @NonNull
    public final androidx.appcompat.widget.Toolbar toolbar;

    protected ToolbarFragmentBinding3(Object _bindingComponent
        , android.view.View _root
        , int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , androidx.fragment.app.FragmentContainerView fragmentContainer
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }
}
