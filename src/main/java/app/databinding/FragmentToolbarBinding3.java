/*
 * Gives subclasses one constructor that passes the binding state to ViewDataBinding and fixes four
 * view references, which are final and never reassigned.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding of the store summary detail screen: toolbar, a frame and the fragment container.
 */
public abstract class FragmentToolbarBinding3 extends ViewDataBinding {

    public final android.widget.LinearLayout container;

    public final androidx.fragment.app.FragmentContainerView fragmentContainer;

    public final android.widget.FrameLayout frameLayout;

    public final androidx.appcompat.widget.Toolbar toolbar;

    /**
     * The component, root and local field count go straight to ViewDataBinding; the four views are
     * stored as they are passed.
     */
    protected FragmentToolbarBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , androidx.fragment.app.FragmentContainerView fragmentContainer
        , android.widget.FrameLayout frameLayout
        , androidx.appcompat.widget.Toolbar toolbar
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.fragmentContainer = fragmentContainer;
        this.frameLayout = frameLayout;
        this.toolbar = toolbar;
    }

}
