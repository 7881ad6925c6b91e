package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout that exposes no view fields. Only the root view is reachable.
 */
public abstract class EmptyBinding3 extends ViewDataBinding {

    protected EmptyBinding3(Object _bindingComponent, View _root, int _localFieldCount
        ) {
        super(_bindingComponent, _root, _localFieldCount);
    }

}
