/*
 * Abstract data binding exposing a ConstraintLayout container, a FragmentContainerView, a Toolbar
 * and an ImageView icon. ToolbarImageBinding extends it, passing the mapped root as container and
 * the other views in the constructor's order.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class ToolbarFragmentBinding4 extends ViewDataBinding {
    public final ConstraintLayout container;
    public final FragmentContainerView fragmentContainer;
    public final ImageView icon;
    public final Toolbar toolbar;

    /**
     * Order is container, fragment container, toolbar, icon, which differs from the field
     * declaration order.
     */
    protected ToolbarFragmentBinding4(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout container, FragmentContainerView fragmentContainer, Toolbar toolbar, ImageView icon) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
        this.icon = icon;
    }
}
