package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding of a plain divider view: no views besides the root.
 */
public abstract class DividerLayoutBinding extends ViewDataBinding {

    protected DividerLayoutBinding(Object _bindingComponent, View _root, int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
