/*
 * Abstract binding for a ConstraintLayout root containing a Toolbar and a FrameLayout, exposed as
 * final fields. It declares no variables and only stores the views passed to its constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarContainerBinding2 extends ViewDataBinding {
    public final FrameLayout mFrame;
    public final ConstraintLayout mRoot;
    public final Toolbar mToolbar;

    protected ToolbarContainerBinding2(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root, FrameLayout frame, Toolbar toolbar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRoot = root;
        this.mFrame = frame;
        this.mToolbar = toolbar;
    }
}
