/*
 * Abstract base that holds the icon, click target and label views with two @Bindable values,
 * visible and clickListener. Subclasses implement the two setters; the getters return whatever was
 * last stored, which is null until set.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding of the register check 'all stores' row: a clickable row with an icon whose visibility is bound.
 */
public abstract class VisibilityBindingBase extends ViewDataBinding {

    public final android.widget.ImageView targetIcon;

    public final androidx.constraintlayout.widget.ConstraintLayout clickTarget;

    public final android.widget.TextView label;

    @Bindable
    protected Boolean visible;

    @Bindable
    protected android.view.View.OnClickListener clickListener;

    /**
     * The views arrive already mapped from the layout; only the field count goes to
     * ViewDataBinding.
     */
    protected VisibilityBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView targetIcon
        , androidx.constraintlayout.widget.ConstraintLayout clickTarget
        , android.widget.TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.targetIcon = targetIcon;
        this.clickTarget = clickTarget;
        this.label = label;
    }

    /**
     * How a new value reaches the views is left to the subclass.
     */
    public abstract void setVisible(Boolean visible);

    public Boolean getVisible() {
        return visible;
    }

    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }

}
