/*
 * Holds a container and a text label, and keeps a click listener field that a subclass sets.
 */
package app.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.ViewDataBinding;

public abstract class FooterStatusBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout container;

    @NonNull
    public final TextView label;

    /**
     * Protected, with no setter in this class, so it stays null until a subclass assigns it.
     */
    protected View.OnClickListener clickListener;

    protected FooterStatusBinding(Object _bindingComponent, View _root, int _localFieldCount
        , LinearLayout container
        , TextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.label = label;
    }
}
