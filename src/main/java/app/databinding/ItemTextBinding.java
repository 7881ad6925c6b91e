/*
 * Base for a one-label binding: it keeps the container and text view given by the subclass, plus
 * the label value that subclasses store through setLabel.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding of the monthly total header: one label in a container.
 */
public abstract class ItemTextBinding extends ViewDataBinding {

    public final android.widget.LinearLayout container;

    public final android.widget.TextView textView;

    @Bindable
    protected String label;

    protected ItemTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , android.widget.TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.textView = textView;
    }

    public abstract void setLabel(String label);

    /**
     * Returns the protected label field as a subclass last stored it; this base never writes it,
     * so it is null until then.
     */
    public String getLabel() {
        return label;
    }

}
