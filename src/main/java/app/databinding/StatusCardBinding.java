/*
 * Holds a status card's views: three icons, two centered text views, a detail row, a divider and
 * the card's ConstraintLayout. It also holds two untyped variables, primary and secondary. The
 * constructor only stores the references.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import jp.valnoria.view.JpCenterVerticalTextView;

public abstract class StatusCardBinding extends ViewDataBinding {

    /**
     * Typed as Object, so any value fits and readers must cast it.
     */
    protected Object mPrimary;

    protected Object mSecondary;

    public final ConstraintLayout root;

    public final View divider;

    public final ImageView iconOne;

    public final ImageView iconTwo;

    public final ImageView iconThree;

    public final LinearLayout detailRow;

    public final JpCenterVerticalTextView textOne;

    public final JpCenterVerticalTextView textTwo;

    /**
     * Parameter order differs from field order: divider comes last, after textTwo, so a subclass
     * must pass views in this sequence.
     */
    protected StatusCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout root, ImageView iconOne, ImageView iconTwo
        , ImageView iconThree, LinearLayout detailRow, JpCenterVerticalTextView textOne
        , JpCenterVerticalTextView textTwo, View divider) {
        super(_bindingComponent, _root, _localFieldCount);
        this.root = root;
        this.iconOne = iconOne;
        this.iconTwo = iconTwo;
        this.iconThree = iconThree;
        this.detailRow = detailRow;
        this.textOne = textOne;
        this.textTwo = textTwo;
        this.divider = divider;
    }

}
