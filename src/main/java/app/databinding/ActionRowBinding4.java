/*
 * Abstract base that holds the five views of one row layout as public final fields. Its static
 * helpers build a binding for that layout through ViewDataBinding.inflateInternal, and subclasses
 * supply the views through the protected constructor.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ActionRowBinding4 extends ViewDataBinding {

    @NonNull
    public final FrameLayout flChangeOuter;

    @NonNull
    public final ImageButton closeButton;

    @NonNull
    public final TextView countText;

    @NonNull
    public final TextView tvOutside;

    @NonNull
    public final TextView tvLunch;

    /**
     * Parameters come as lunch, outside, count (store name), unlike the field order; subclasses must pass the
     * views in exactly that order.
     */
    protected ActionRowBinding4(Object obj, View view, int i, FrameLayout frameLayout, ImageButton imageButton, TextView textView, TextView textView2, TextView textView3) {
        super(obj, view, i);
        this.flChangeOuter = frameLayout;
        this.closeButton = imageButton;
        this.tvLunch = textView;
        this.tvOutside = textView2;
        this.countText = textView3;
    }

    /**
     * Inflates the row layout for viewGroup and attaches the root there only when z is true.
     */
    @NonNull
    public static ActionRowBinding4 inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(layoutInflater, viewGroup, z, (Object) null);
    }

    public static ActionRowBinding4 inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast relies on this layout resource producing an ActionRowBinding4 subclass.
        return (ActionRowBinding4) ViewDataBinding.inflateInternal(layoutInflater, 2131493304, viewGroup, z, obj);
    }
}
