/*
 * Abstract binding holding the views of a detail layout: an icon, a title, a flexbox for tags, six
 * value text views, five constraint-layout rows and six label text views. It has no variables and
 * no binding logic of its own. A subclass maps the views and passes them to the constructor, which
 * stores each one in a public final field.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import com.google.android.flexbox.FlexboxLayout;

public abstract class DetailBinding3 extends ViewDataBinding {

    // views
    public final ImageView iconView;
    public final TextView titleText;
    /**
     * A FlexboxLayout wraps its children onto further lines as the width runs out.
     */
    public final FlexboxLayout tagLayout;
    public final TextView dateText;
    public final TextView amountText;
    public final TextView countText;
    public final TextView statusText;
    public final TextView noteText;
    public final TextView memoText;
    /**
     * The five rows and six labels are separate fields with no array grouping them, so each one is
     * addressed by name.
     */
    public final ConstraintLayout firstRow;
    public final ConstraintLayout secondRow;
    public final ConstraintLayout thirdRow;
    public final ConstraintLayout fourthRow;
    public final ConstraintLayout fifthRow;
    public final TextView labelOne;
    public final TextView labelTwo;
    public final TextView labelThree;
    public final TextView labelFour;
    public final TextView labelFive;
    public final TextView labelSix;

    /**
     * The twenty view arguments are assigned in the order they are declared. Swapping two
     * same-typed arguments in a subclass call would compile but bind the wrong views.
     */
    protected DetailBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , ImageView iconView
        , TextView titleText
        , FlexboxLayout tagLayout
        , TextView dateText
        , TextView amountText
        , TextView countText
        , TextView statusText
        , TextView noteText
        , TextView memoText
        , ConstraintLayout firstRow
        , ConstraintLayout secondRow
        , ConstraintLayout thirdRow
        , ConstraintLayout fourthRow
        , ConstraintLayout fifthRow
        , TextView labelOne
        , TextView labelTwo
        , TextView labelThree
        , TextView labelFour
        , TextView labelFive
        , TextView labelSix
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.iconView = iconView;
        this.titleText = titleText;
        this.tagLayout = tagLayout;
        this.dateText = dateText;
        this.amountText = amountText;
        this.countText = countText;
        this.statusText = statusText;
        this.noteText = noteText;
        this.memoText = memoText;
        this.firstRow = firstRow;
        this.secondRow = secondRow;
        this.thirdRow = thirdRow;
        this.fourthRow = fourthRow;
        this.fifthRow = fifthRow;
        this.labelOne = labelOne;
        this.labelTwo = labelTwo;
        this.labelThree = labelThree;
        this.labelFour = labelFour;
        this.labelFive = labelFive;
        this.labelSix = labelSix;
    }

}
