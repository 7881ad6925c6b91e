/*
 * Abstract data-binding base for a clickable row layout that exposes divider, container and title
 * views and holds a click listener and a WeeklyReport item as variables for a subclass to bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ClickableRowBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.view.View divider;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.TextView title;
    // variables
    @Nullable
    protected android.view.View.OnClickListener clickListener;
    @Nullable
    protected app.batch.WeeklyReport item;

    /**
     * The constructor takes title before container and divider, the reverse of the field order, so
     * callers must pass views in this order.
     */
    protected ClickableRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView title
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.view.View divider
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.divider = divider;
        this.container = container;
        this.title = title;
    }
}
