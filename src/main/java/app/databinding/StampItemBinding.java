/*
 * Abstract base for a list item layout with two icons, two text views and a container. It also
 * declares three bindable values that a subclass reads: a click listener, a TelTopic item and a
 * selected flag. The constructor stores the five views as given. Because selected is a boxed
 * Boolean, it starts null, not false.
 */
package app.databinding;

import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class StampItemBinding extends ViewDataBinding {

    // views
    @NonNull
    public final ImageView leftIcon;
    @NonNull
    public final TextView titleView;
    @NonNull
    public final ConstraintLayout container;
    @NonNull
    public final TextView valueView;
    @NonNull
    public final ImageView rightIcon;
    @Bindable
    protected android.view.View.OnClickListener clickListener;
    @Bindable
    protected app.model.Topic.TelTopic item;
    @Bindable
    protected Boolean selected;

    /**
     * The two ImageViews and the two TextViews are told apart only by their position in this list.
     */
    protected StampItemBinding(Object _bindingComponent
        , android.view.View _root
        , int _localFieldCount
        , android.widget.ImageView leftIcon
        , android.widget.TextView titleView
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.TextView valueView
        , android.widget.ImageView rightIcon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.leftIcon = leftIcon;
        this.titleView = titleView;
        this.container = container;
        this.valueView = valueView;
        this.rightIcon = rightIcon;
    }
}
