/*
 * Exposes five header views, fixed at construction, and two inflate overloads. The three-argument
 * overload forwards a null component to the four-argument one, which inflates the layout through
 * ViewDataBinding.inflateInternal and casts the result to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for the sales split list header: the change, lunch and outside column headers and the two hint icons. It declares no variables.
 */
public abstract class StatCardBinding extends ViewDataBinding {

    @NonNull
    public final TextView headerChange;

    @NonNull
    public final LinearLayout headerLunch;

    @NonNull
    public final LinearLayout headerOutside;

    @NonNull
    public final ImageView ivHintLunch;

    @NonNull
    public final ImageView ivHintOutside;

    /**
     * Parameters follow field order; StatCardBindingImpl maps its binding slots onto them in a
     * different order.
     */
    protected StatCardBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView headerChange
        , LinearLayout headerLunch
        , LinearLayout headerOutside
        , ImageView ivHintLunch
        , ImageView ivHintOutside
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerChange = headerChange;
        this.headerLunch = headerLunch;
        this.headerOutside = headerOutside;
        this.ivHintLunch = ivHintLunch;
        this.ivHintOutside = ivHintOutside;
    }

    public static StatCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }
    /**
     * If root is non-null and attachToRoot is true, the inflated view is added to root; with
     * attachToRoot false, root only supplies layout parameters.
     */
    public static StatCardBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (StatCardBinding) ViewDataBinding.inflateInternal(inflater, 2131493303, root, attachToRoot, component);
    }
}
