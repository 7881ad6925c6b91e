/*
 * Base for a row with a header view, a label and a value text; it holds the three views passed in
 * by the subclass and the value string that subclasses store through setValue.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding of the transfer detail date-range row: a header, a label and the value text.
 */
public abstract class LabelValueBinding2Base extends ViewDataBinding {

    public final android.view.View header;

    public final android.widget.TextView firstText;

    public final android.widget.TextView valueView;

    @Bindable
    protected String mValue;

    protected LabelValueBinding2Base(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View header
        , android.widget.TextView firstText
        , android.widget.TextView valueView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.header = header;
        this.firstText = firstText;
        this.valueView = valueView;
    }

    public abstract void setValue(String value);

    /**
     * Returns mValue as a subclass last set it; this base never writes it, so it stays null until
     * setValue stores it.
     */
    public String getValue() {
        return mValue;
    }

}
