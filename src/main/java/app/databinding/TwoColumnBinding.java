/*
 * Abstract binding holding two linear layout columns and a label text view, assigned once in the
 * constructor and exposed as public final fields.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TwoColumnBinding extends ViewDataBinding {

    // views
    public final LinearLayout leftColumn;
    public final LinearLayout rightColumn;
    public final TextView labelText;

    /**
     * Both columns share a type, so swapping them in a subclass call would compile without any
     * error.
     */
    protected TwoColumnBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout leftColumn
        , LinearLayout rightColumn
        , TextView labelText
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftColumn = leftColumn;
        this.rightColumn = rightColumn;
        this.labelText = labelText;
    }

}
