/*
 * Abstract base that holds a ConstraintLayout root, a fragment container and a toolbar as public
 * fields for one layout. It declares no bindable variables.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class MainContainerBinding extends ViewDataBinding {

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final Toolbar toolbar;

    /**
     * Order is root, container, toolbar, and subclasses must pass the views in that order.
     */
    protected MainContainerBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, FragmentContainerView fragmentContainerView, Toolbar toolbar) {
        super(obj, view, i);
        this.root = constraintLayout;
        this.fragmentContainer = fragmentContainerView;
        this.toolbar = toolbar;
    }
}
