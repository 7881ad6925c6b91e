/*
 * Abstract holder of four views that a concrete subclass passes in from its own mapping. It
 * declares no variables, setters or inflate methods, so the subclass does all of the binding.
 */
package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding of the selectable store summary list header: three texts found by id in a ConstraintLayout.
 */
public abstract class CounterBindingBase extends ViewDataBinding {

    public final androidx.constraintlayout.widget.ConstraintLayout container;

    public final android.widget.TextView titleText;

    public final android.widget.TextView countText;

    public final android.widget.TextView totalText;

    protected CounterBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.TextView titleText
        , android.widget.TextView countText
        , android.widget.TextView totalText
    ) {
        // The views are stored exactly as passed, with no null checks.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleText = titleText;
        this.countText = countText;
        this.totalText = totalText;
    }

}
