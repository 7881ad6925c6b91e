/*
 * Holds the icon image and tap button of view_invisible_tap_area and declares setters for the
 * click listener and the icon drawable, which a subclass implements. Both inflate overloads go
 * through ViewDataBinding.inflateInternal with the layout id.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.valnoria.R;

/**
 * Binding of view_invisible_tap_area: an icon and the button over it that takes the taps.
 */
public abstract class BaseButtonBinding extends ViewDataBinding {

    @NonNull
    public final ImageView iconImage;

    @NonNull
    public final Button button;

    @Bindable
    protected View.OnClickListener clickListener;

    @Bindable
    protected Drawable icon;

    protected BaseButtonBinding(Object bindingComponent, View root, int localFieldCount, ImageView iconImage,
            Button button) {
        super(bindingComponent, root, localFieldCount);
        this.iconImage = iconImage;
        this.button = button;
    }

    public abstract void setClickListener(@Nullable View.OnClickListener clickListener);

    public abstract void setIcon(@Nullable Drawable icon);

    @NonNull
    public static BaseButtonBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates detached from any parent, with the default component.
        return inflate(inflater, null, false, DataBindingUtil.getDefaultComponent());
    }

    @NonNull
    public static BaseButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root,
            boolean attachToRoot, @Nullable Object component) {
        // The generic return type of inflateInternal is inferred from this method's return type,
        // so no cast is written.
        return ViewDataBinding.inflateInternal(inflater, R.layout.view_invisible_tap_area, root, attachToRoot, component);
    }
}
