/*
 * Abstract binding holding a constraint layout root, a toolbar and an icon image. HeaderBinding2
 * maps those three views by tag and by id and passes them in here.
 */
package app.databinding;

import android.view.View;
import android.widget.ImageView;

import androidx.appcompat.widget.Toolbar;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.ViewDataBinding;

public abstract class ToolbarLayoutBinding2 extends ViewDataBinding {

    // views
    public final ConstraintLayout contentLayout;
    public final Toolbar toolbar;
    public final ImageView iconImage;

    /**
     * The order is layout, toolbar, icon, and the subclass passes slots 0, 1 and 2 in that same
     * order.
     */
    protected ToolbarLayoutBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ConstraintLayout contentLayout
        , Toolbar toolbar
        , ImageView iconImage
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.contentLayout = contentLayout;
        this.toolbar = toolbar;
        this.iconImage = iconImage;
    }

}
