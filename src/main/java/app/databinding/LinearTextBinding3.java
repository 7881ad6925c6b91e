/*
 * Abstract data binding that exposes a LinearLayout container and a label TextView set by the
 * protected constructor, and keeps a protected click listener for subclasses to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class LinearTextBinding3 extends ViewDataBinding {
    protected View.OnClickListener clickListener;
    public final LinearLayout container;
    public final TextView label;

    protected LinearTextBinding3(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout container, TextView label) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.label = label;
    }
}
