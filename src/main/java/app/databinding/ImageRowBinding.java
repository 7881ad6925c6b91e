/*
 * Abstract base that holds an icon image view, a content LinearLayout and a label for one layout.
 * Its static helpers inflate that layout into a binding.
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

public abstract class ImageRowBinding extends ViewDataBinding {

    @NonNull
    public final LinearLayout contentLayout;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final TextView labelText;

    /**
     * Parameter order is image, layout, label. The fields are listed in a different order, so
     * subclasses must follow this one.
     */
    protected ImageRowBinding(Object obj, View view, int i, ImageView imageView, LinearLayout linearLayout, TextView textView) {
        super(obj, view, i);
        this.iconView = imageView;
        this.contentLayout = linearLayout;
        this.labelText = textView;
    }

    /**
     * Attaches the inflated root to viewGroup only when z is true.
     */
    @NonNull
    public static ImageRowBinding inflate(@NonNull LayoutInflater layoutInflater, @Nullable ViewGroup viewGroup, boolean z) {
        DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(layoutInflater, viewGroup, z, (Object) null);
    }

    public static ImageRowBinding inflateWithComponent(LayoutInflater layoutInflater, ViewGroup viewGroup, boolean z, Object obj) {
        // The cast relies on this layout resource producing an ImageRowBinding subclass.
        return (ImageRowBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131493154, viewGroup, z, obj);
    }
}
