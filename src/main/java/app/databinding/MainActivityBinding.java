/*
 * Holds the main screen's views: a bottom navigation bar, a fragment container, three frame
 * layouts and a toolbar. The constructor only stores the references, in its parameter order. The
 * subclass that maps a concrete layout decides which inflated view fills each parameter, so that
 * order is the contract subclasses must follow.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

import com.google.android.material.bottomnavigation.BottomNavigationView;

public abstract class MainActivityBinding extends ViewDataBinding {

    public final BottomNavigationView bottomNavigation;

    public final FragmentContainerView fragmentContainer;

    public final FrameLayout startFrame;

    public final FrameLayout centerFrame;

    public final FrameLayout endFrame;

    public final Toolbar toolbar;

    /**
     * Parameter order is the only link between slots and fields, so any reordering here must be
     * matched in every subclass call.
     */
    protected MainActivityBinding(Object _bindingComponent, View _root, int _localFieldCount
        , BottomNavigationView bottomNavigation, FragmentContainerView fragmentContainer
        , FrameLayout startFrame, FrameLayout centerFrame, FrameLayout endFrame
        , Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomNavigation = bottomNavigation;
        this.fragmentContainer = fragmentContainer;
        this.startFrame = startFrame;
        this.centerFrame = centerFrame;
        this.endFrame = endFrame;
        this.toolbar = toolbar;
    }

}
