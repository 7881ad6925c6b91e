/*
 * Abstract data-binding base that keeps typed references to a screen's root ConstraintLayout, its
 * FragmentContainerView and its Toolbar, so subclasses and callers reach these views without
 * lookups.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentContainerView;

public abstract class ContainerToolbarBinding2 extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final ConstraintLayout rootLayout;
    @NonNull
    public final FragmentContainerView fragmentContainer;
    @NonNull
    public final Toolbar toolbar;

    /**
     * Passes the component, root and observable-field count to ViewDataBinding, then stores the
     * three views exactly as given.
     */
    protected ContainerToolbarBinding2(Object bindingComponent, View root, int localFieldCount, ConstraintLayout rootLayout, FragmentContainerView fragmentContainer, Toolbar toolbar) {
        super(bindingComponent, root, localFieldCount);
        this.rootLayout = rootLayout;
        this.fragmentContainer = fragmentContainer;
        this.toolbar = toolbar;
    }
}
