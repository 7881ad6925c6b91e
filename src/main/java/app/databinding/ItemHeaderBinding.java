/*
 * Abstract base for the item_header layout. It exposes the icon, the container and two text views
 * as public final fields, filled through the protected constructor by the concrete binding that
 * inflation returns. Both inflate overloads end in ViewDataBinding.inflateInternal.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.valnoria.R;

public abstract class ItemHeaderBinding extends ViewDataBinding {

    protected ItemHeaderBinding(Object obj, View view, int localFieldCount,
        ImageView icon, LinearLayout linearLayout, TextView titleText, TextView subtitleText) {
        // localFieldCount is the number of observable fields the concrete subclass tracks, passed
        // on to ViewDataBinding.
        super(obj, view, localFieldCount);
        this.icon = icon;
        // The linearLayout parameter is stored in the field named container.
        this.container = linearLayout;
        this.titleText = titleText;
        this.subtitleText = subtitleText;
    }

    public final TextView subtitleText;

    public final TextView titleText;

    public final ImageView icon;

    public final LinearLayout container;

    public static ItemHeaderBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot) {
        // The default component is looked up, but no component is passed on.
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }


    public static ItemHeaderBinding inflate(LayoutInflater inflater,
        ViewGroup root, boolean attachToRoot, Object component) {
        // Inflates R.layout.item_header into root, attaching it only when attachToRoot is true,
        // and returns the binding as this type.
        return ViewDataBinding.inflateInternal(inflater, R.layout.item_header, root, attachToRoot, component);
    }

}
