/*
 * Keeps final references to two icons and two vertically centred text views of one layout, with a
 * protected selected flag for a subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.databinding.ViewDataBinding;

import jp.valnoria.view.JpCenterVerticalTextView;

public abstract class DualIconBinding extends ViewDataBinding {
    protected Boolean mSelected;

    public final JpCenterVerticalTextView topText;

    public final ImageView leftIcon;

    public final JpCenterVerticalTextView bottomText;

    public final ImageView rightIcon;

    /**
     * The two ImageView parameters share a type, as do the two text parameters, so a swapped
     * argument order still compiles but wires left to right or top to bottom.
     */
    protected DualIconBinding(Object bindingComponent, View root, int localFieldCount
                              , ImageView leftIcon
                              , ImageView rightIcon
                              , JpCenterVerticalTextView topText
                              , JpCenterVerticalTextView bottomText
    ) {
        super(bindingComponent, root, localFieldCount);
        this.leftIcon = leftIcon;
        this.rightIcon = rightIcon;
        this.topText = topText;
        this.bottomText = bottomText;
    }

}
