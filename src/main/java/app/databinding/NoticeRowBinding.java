/*
 * Holds a notice row's label, icon and value views plus four variables: a label string, a click
 * listener and two Boolean flags. The constructor only stores the view references.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.databinding.ViewDataBinding;

public abstract class NoticeRowBinding extends ViewDataBinding {

    protected String mLabel;

    protected View.OnClickListener mOnClick;

    /**
     * Boxed Booleans, so each flag can be null as well as true or false.
     */
    protected Boolean mShowBadge;

    protected Boolean mShowIcon;

    public final TextView labelView;

    public final ImageView iconView;

    public final TextView valueView;

    protected NoticeRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView labelView, ImageView iconView, TextView valueView) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelView = labelView;
        this.iconView = iconView;
        this.valueView = valueView;
    }

}
