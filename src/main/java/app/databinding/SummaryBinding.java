/*
 * Base binding for a summary row. The constructor assigns six TextViews, a ConstraintLayout root
 * and a divider to final fields. A DateRangeValue period, a Boolean enabled and a Long timestamp
 * are protected fields for a subclass to fill and bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import dorvitix.DateRangeValue;

public abstract class SummaryBinding extends ViewDataBinding {



    public final ConstraintLayout rootLayout;
    public final View divider;

    protected DateRangeValue period;
    public final TextView dayText;

    public final TextView weekText;

    public final TextView totalText;

    public final TextView salesText;

    public final TextView costText;

    public final TextView profitText;

    protected Boolean enabled;

    protected Long timestamp;

    /**
     * The six text views come first, then the root and the divider, which differs from the field
     * declaration order; subclasses must pass the views in this parameter order.
     */
    protected SummaryBinding(Object bindingComponent, View root, int localFieldCount, TextView dayText, TextView weekText, TextView totalText, TextView salesText, TextView costText, TextView profitText, ConstraintLayout rootLayout, View divider) {
        super(bindingComponent, root, localFieldCount);
        this.dayText = dayText;
        this.weekText = weekText;
        this.totalText = totalText;
        this.salesText = salesText;
        this.costText = costText;
        this.profitText = profitText;
        this.rootLayout = rootLayout;
        this.divider = divider;
    }


}
