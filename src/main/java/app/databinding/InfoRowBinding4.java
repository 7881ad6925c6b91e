/*
 * Binding base for a row built on a ConstraintLayout, with title, description and badge texts and
 * leading and trailing icons. Protected fields hold a DisplayItem view model, a selected flag and
 * a click listener for a subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

import app.batch.DisplayItem;
import jp.valnoria.view.JpCenterVerticalTextView;

public abstract class InfoRowBinding4 extends ViewDataBinding {
    public final TextView titleText;

    public final JpCenterVerticalTextView descriptionText;

    protected DisplayItem mViewModel;

    public final ImageView leadingIcon;

    public final ConstraintLayout contentLayout;

    protected Boolean mSelected;

    protected View.OnClickListener mClickListener;

    public final ImageView trailingIcon;

    public final TextView badgeText;

    /**
     * Views arrive by position: titleText and badgeText are both TextView and the two icons are
     * both ImageView, so swapping either pair compiles but binds the wrong view.
     */
    protected InfoRowBinding4(Object bindingComponent, View root, int localFieldCount
                              , TextView titleText
                              , JpCenterVerticalTextView descriptionText
                              , ImageView leadingIcon
                              , ConstraintLayout contentLayout
                              , ImageView trailingIcon
                              , TextView badgeText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.titleText = titleText;
        this.descriptionText = descriptionText;
        this.leadingIcon = leadingIcon;
        this.contentLayout = contentLayout;
        this.trailingIcon = trailingIcon;
        this.badgeText = badgeText;
    }

}
