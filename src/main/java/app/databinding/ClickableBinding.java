/*
 * Abstract base for a binding that exposes one bindable click listener and no view fields;
 * subclasses pass the root and local field count through to ViewDataBinding.
 */
package app.databinding;

import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class ClickableBinding extends ViewDataBinding {

    @Bindable
    protected android.view.View.OnClickListener clickListener;

    protected ClickableBinding(Object _bindingComponent
        , android.view.View _root
        , int _localFieldCount
    ) {
        super(_bindingComponent, _root, _localFieldCount);
    }
}
