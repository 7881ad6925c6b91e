/*
 * Abstract binding for a card layout holding a linear root, a title and value text view and an
 * icon, with a CharSequence label and a String subtitle as bound variables. Subclasses must
 * implement setLabel and setSubtitle, which are the only way this type offers to change those
 * variables.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class CardBinding extends ViewDataBinding {
    public final LinearLayout rootLayout;
    public final TextView titleView;
    public final TextView valueView;
    public final ImageView iconView;
    protected CharSequence label;
    protected String subtitle;

    protected CardBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout rootLayout, TextView titleView, TextView valueView, ImageView iconView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.rootLayout = rootLayout;
        this.titleView = titleView;
        this.valueView = valueView;
        this.iconView = iconView;
    }

    public abstract void setLabel(CharSequence label);

    public abstract void setSubtitle(String subtitle);
}
