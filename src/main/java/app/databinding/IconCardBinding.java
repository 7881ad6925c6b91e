/*
 * Abstract data-binding base for an icon card that exposes icon, title, container, subtitle and
 * badge views. It carries three variables for a subclass: a click listener, a VoucherVoidTopic
 * item and a selected flag. The constructor stores the five views in the order it receives them,
 * after the ViewDataBinding setup.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

public abstract class IconCardBinding extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final android.widget.ImageView icon;
    @NonNull
    public final android.widget.TextView title;
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.TextView subtitle;
    @NonNull
    public final android.widget.ImageView badge;
    // variables
    @Nullable
    protected android.view.View.OnClickListener clickListener;
    @Nullable
    protected app.model.Topic.VoucherVoidTopic item;
    /**
     * This is a boxed Boolean, so null is a third value distinct from false.
     */
    @Nullable
    protected Boolean selected;

    protected IconCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        , android.widget.TextView title
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.TextView subtitle
        , android.widget.ImageView badge
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.title = title;
        this.container = container;
        this.subtitle = subtitle;
        this.badge = badge;
    }
}
