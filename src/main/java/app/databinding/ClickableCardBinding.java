/*
 * Abstract data-binding base for a clickable card layout that exposes its divider, container and
 * title views and holds a text string and a click listener as variables for a subclass to bind.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class ClickableCardBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.view.View divider;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.TextView title;
    // variables
    @Nullable
    protected String text;
    @Nullable
    protected android.view.View.OnClickListener clickListener;

    /**
     * Views arrive as title, container, divider, which is not the field order, so callers must
     * pass them in this order.
     */
    protected ClickableCardBinding(Object _bindingComponent, View _root, int _localFieldCount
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
