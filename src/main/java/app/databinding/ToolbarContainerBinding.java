/*
 * Holds a layout's ConstraintLayout root, fragment container and toolbar, all fixed at
 * construction; ToolbarActivityBinding supplies them from its mapped slots 0, 2 and 1.
 */
package app.databinding;

public abstract class ToolbarContainerBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout constraintRoot;
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;
    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * localFieldCount goes straight to ViewDataBinding; ToolbarActivityBinding passes 0.
     */
    protected ToolbarContainerBinding(Object bindingComponent, android.view.View root, int localFieldCount,
        androidx.constraintlayout.widget.ConstraintLayout constraintRoot,
        androidx.fragment.app.FragmentContainerView fragmentContainer,
        androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(bindingComponent, root, localFieldCount);
        this.constraintRoot = constraintRoot;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

}
