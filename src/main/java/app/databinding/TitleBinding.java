/*
 * Holds a title TextView and its ConstraintLayout container; instances come from the static
 * inflate methods.
 */
package app.databinding;

import android.view.LayoutInflater;

public abstract class TitleBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    public final android.widget.TextView title;

    protected TitleBinding(Object bindingComponent, android.view.View rootView, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.TextView title
        ) {
        super(bindingComponent, rootView, localFieldCount);
        this.container = container;
        this.title = title;
    }

    /**
     * Inflates with no parent and attachToRoot false, so the caller must add the returned root to
     * a view hierarchy itself.
     */
    public static TitleBinding inflate(LayoutInflater inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return TitleBinding.inflate(inflater, null);
    }
    /**
     * The cast requires the layout's binding to be this type or a subclass.
     */
    public static TitleBinding inflate(LayoutInflater inflater, Object component) {
        return (TitleBinding)androidx.databinding.ViewDataBinding.inflateInternal(inflater, 2131493513, null, false, component);
    }
}
