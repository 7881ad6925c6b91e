/*
 * Base binding that exposes an indicator view and a label TextView as final fields, with a
 * protected Boolean flag and String text left for subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class StringFlagBinding extends ViewDataBinding {


    public final View indicator;

    public final TextView label;

    protected Boolean flag;


    protected String text;

    protected StringFlagBinding(Object bindingComponent, View root, int localFieldCount, View indicator, TextView label) {
        super(bindingComponent, root, localFieldCount);
        this.indicator = indicator;
        this.label = label;
    }


}
