/*
 * Holds the badge and caption views plus a bindable label; subclasses decide in setLabel how the
 * label reaches the views, and getLabel returns the field as it stands.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding of the drawer header: a caption and a badge image.
 */
public abstract class IdBadgeTextBinding extends ViewDataBinding {

    public final android.widget.ImageView badgeView;

    public final android.widget.TextView captionView;

    @Bindable
    protected String label;

    protected IdBadgeTextBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView badgeView
        , android.widget.TextView captionView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.badgeView = badgeView;
        this.captionView = captionView;
    }

    public abstract void setLabel(String label);

    public String getLabel() {
        return label;
    }

}
