/*
 * Abstract data-binding base that holds final references to a layout's constraint layout, fragment
 * container and toolbar. A concrete subclass finds these views and passes them, together with its
 * local field count, to the constructor.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ContainerToolbarBinding extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout constraintLayout;
    public final androidx.fragment.app.FragmentContainerView fragmentContainer;
    public final androidx.appcompat.widget.Toolbar toolbar;

    protected ContainerToolbarBinding(Object bindingComponent, View root, int localFieldCount, androidx.constraintlayout.widget.ConstraintLayout constraintLayout, androidx.fragment.app.FragmentContainerView fragmentContainer, androidx.appcompat.widget.Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.constraintLayout = constraintLayout;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }

}
