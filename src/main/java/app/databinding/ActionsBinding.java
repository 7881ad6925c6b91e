/*
 * Abstract binding holder for a row layout that keeps two image views, six text views and a
 * constraint root, plus protected slots for a MonthlyTotal item and a click listener. The
 * constructor forwards the component, root view and local field count to ViewDataBinding and
 * stores each view; nothing in this class sets or reads item or clickListener.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.model.MonthlyTotal;

public abstract class ActionsBinding extends ViewDataBinding {
    public final ImageView iconView;
    public final ImageView secondIconView;
    public final TextView titleView;
    public final TextView subtitleView;
    public final TextView dateView;
    public final TextView valueView;
    public final TextView detailView;
    public final ConstraintLayout rootLayout;
    public final TextView actionView;
    protected MonthlyTotal item;
    protected View.OnClickListener clickListener;

    /**
     * Seven parameters share the TextView type, so swapping two arguments still compiles but binds
     * the wrong views; the order must match the caller's.
     */
    protected ActionsBinding(Object _bindingComponent, View _root, int _localFieldCount, ImageView iconView, ImageView secondIconView, TextView titleView, TextView subtitleView, TextView dateView, TextView valueView, TextView detailView, ConstraintLayout rootLayout, TextView actionView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.secondIconView = secondIconView;
        this.titleView = titleView;
        this.subtitleView = subtitleView;
        this.dateView = dateView;
        this.valueView = valueView;
        this.detailView = detailView;
        this.rootLayout = rootLayout;
        this.actionView = actionView;
    }
}
