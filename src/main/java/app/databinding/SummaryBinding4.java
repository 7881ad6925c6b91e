/*
 * Abstract binding holding a constraint layout root, one summary text view and three protected
 * string variables for label, value and unit.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class SummaryBinding4 extends ViewDataBinding {

    // views
    public final ConstraintLayout rootLayout;
    public final TextView summaryText;
    // variables
    protected String mLabel;
    protected String mValue;
    protected String mUnit;

    /**
     * Only the two views are set here; the three strings start as null.
     */
    protected SummaryBinding4(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout rootLayout
        , TextView summaryText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.summaryText = summaryText;
    }

}
