/*
 * Holds the views of a card layout, fixed at construction: an icon, a divider, a root
 * ConstraintLayout and nine text views. It also keeps a protected MonthlyTotal slot.
 */
package app.databinding;

import app.model.MonthlyTotal;

public abstract class DetailCardBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.ImageView icon;
    public final android.view.View divider;
    public final android.widget.TextView date;
    public final android.widget.TextView amount;
    public final android.widget.TextView note;
    public final android.widget.TextView title;
    public final android.widget.TextView subtitle;
    public final android.widget.TextView status;
    public final android.widget.TextView detail;
    public final android.widget.TextView label;
    public final android.widget.TextView footer;
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    /**
     * Protected slot; nothing in this class reads or writes it.
     */
    protected MonthlyTotal item;

    /**
     * Parameter order differs from field order, with root second and date after subtitle, so
     * callers must pass the views in this signature's order. rootView is the binding's root view,
     * while root is the ConstraintLayout field.
     */
    protected DetailCardBinding(Object bindingComponent, android.view.View rootView, int localFieldCount
        , android.widget.ImageView icon
        , androidx.constraintlayout.widget.ConstraintLayout root
        , android.view.View divider
        , android.widget.TextView title
        , android.widget.TextView subtitle
        , android.widget.TextView date
        , android.widget.TextView amount
        , android.widget.TextView note
        , android.widget.TextView label
        , android.widget.TextView status
        , android.widget.TextView detail
        , android.widget.TextView footer
        ) {
        super(bindingComponent, rootView, localFieldCount);
        this.icon = icon;
        this.divider = divider;
        this.date = date;
        this.amount = amount;
        this.note = note;
        this.title = title;
        this.subtitle = subtitle;
        this.status = status;
        this.detail = detail;
        this.label = label;
        this.footer = footer;
        this.root = root;
    }

}
