/*
 * Abstract binding for a row with an icon, a title, a subtitle and a divider inside a
 * ConstraintLayout root, plus a protected selection flag. mSelected is a boxed Boolean, so it is
 * null until it is assigned.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class IconRowBinding2 extends ViewDataBinding {
    public final View mDivider;
    public final ImageView mIcon;
    public final ConstraintLayout mRoot;
    public final TextView mSubtitle;
    public final TextView mTitle;
    protected Boolean mSelected;

    protected IconRowBinding2(Object _bindingComponent, View _root, int _localFieldCount, ConstraintLayout root, ImageView icon, TextView title, TextView subtitle, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mRoot = root;
        this.mIcon = icon;
        this.mTitle = title;
        this.mSubtitle = subtitle;
        this.mDivider = divider;
    }
}
