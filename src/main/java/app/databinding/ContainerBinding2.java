/*
 * Abstract binding that only holds references to a constraint layout root and a frame layout for
 * content, both passed in by a subclass constructor.
 */
package app.databinding;

import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ContainerBinding2 extends ViewDataBinding {

    // views
    public final ConstraintLayout rootLayout;
    public final FrameLayout contentFrame;

    protected ContainerBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , FrameLayout contentFrame
        ) {
        // Both views are stored exactly as passed, with no null check here.
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.contentFrame = contentFrame;
    }

}
