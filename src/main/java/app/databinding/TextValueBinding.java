/*
 * Base binding with one label TextView and an Integer value slot for a subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class TextValueBinding extends ViewDataBinding {

    public final TextView label;
    /**
     * A slot for the subclass; nothing in this class reads or writes it.
     */
    protected Integer value;

    protected TextValueBinding(
            Object component,
            View root,
            int localFieldCount,
            TextView label
    ) {
        super(component, root, localFieldCount);
        this.label = label;
    }

}
