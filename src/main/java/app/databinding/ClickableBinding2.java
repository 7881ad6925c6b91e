/*
 * Abstract ViewDataBinding base whose only addition is a click listener field for subclasses to
 * store and bind.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public abstract class ClickableBinding2 extends ViewDataBinding {
    protected View.OnClickListener mClickListener;

    protected ClickableBinding2(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
