package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding of the Epoxy item divider row: the container and its bottom divider.
 */
public abstract class DividerBindingBase extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout container;

    public final android.view.View bottomDivider;

    protected DividerBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.view.View bottomDivider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.bottomDivider = bottomDivider;
    }

}
