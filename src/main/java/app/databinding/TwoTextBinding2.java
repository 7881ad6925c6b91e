/*
 * Abstract base for a layout with a ConstraintLayout container and two text views, plus one
 * bindable String text for a subclass to apply. The constructor only stores the views in parameter
 * order, with the title before the subtitle.
 */
package app.databinding;

import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

public abstract class TwoTextBinding2 extends ViewDataBinding {

    // views
    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout container;
    @NonNull
    public final android.widget.TextView titleView;
    @NonNull
    public final TextView subtitleView;
    @Bindable
    protected String text;

    protected TwoTextBinding2(Object _bindingComponent
        , android.view.View _root
        , int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.TextView titleView
        , android.widget.TextView subtitleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
    }
}
