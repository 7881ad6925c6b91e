/*
 * Holds typed references to a row layout's container, icon, label and action button, plus
 * protected slots for a title string and a click listener that a concrete subclass binds.
 */
package app.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class ActionRowBinding2 extends ViewDataBinding {
    protected String mTitle;

    public final LinearLayout container;

    public final TextView label;

    public final ImageView icon;

    protected View.OnClickListener mClickListener;

    public final Button actionButton;

    /**
     * The parameter order here (container, icon, label, button) differs from the field order, and
     * callers pass views by position, so keep the two in step.
     */
    protected ActionRowBinding2(Object bindingComponent, View root, int localFieldCount
                                , LinearLayout container
                                , ImageView icon
                                , TextView label
                                , Button actionButton
    ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.icon = icon;
        this.label = label;
        this.actionButton = actionButton;
    }

}
