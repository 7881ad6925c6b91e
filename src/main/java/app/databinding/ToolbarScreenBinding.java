/*
 * Abstract data-binding base for a screen with a toolbar, title, icon, action button, header and
 * footer rows and a fragment container; the constructor only stores the seven views, and the
 * static inflate methods build an instance that is not attached to any parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.fragment.app.FragmentContainerView;

public abstract class ToolbarScreenBinding extends androidx.databinding.ViewDataBinding {
    public final Button actionButton;

    public final FragmentContainerView fragmentContainer;

    public final ImageView iconImage;

    public final LinearLayout headerLayout;

    public final LinearLayout footerLayout;

    public final Toolbar toolbar;

    public final TextView titleText;

    protected ToolbarScreenBinding(Object _bindingComponent, View _root, int _localFieldCount, Button actionButton, FragmentContainerView fragmentContainer, ImageView iconImage, LinearLayout headerLayout, LinearLayout footerLayout, Toolbar toolbar, TextView titleText) {
        super(_bindingComponent, _root, _localFieldCount);
        this.actionButton = actionButton;
        this.fragmentContainer = fragmentContainer;
        this.iconImage = iconImage;
        this.headerLayout = headerLayout;
        this.footerLayout = footerLayout;
        this.toolbar = toolbar;
        this.titleText = titleText;
    }

    @NonNull
    public static ToolbarScreenBinding inflate(@NonNull LayoutInflater _inflater) {
        androidx.databinding.DataBindingUtil.getDefaultComponent();
        return inflateWithObject(_inflater, null);
    }

    @NonNull
    public static ToolbarScreenBinding inflateWithObject(@NonNull LayoutInflater _inflater, @Nullable Object bindingComponent) {
        // With a null parent and attach false, the view is inflated without parent layout params,
        // and the caller must add getRoot() to a hierarchy itself.
        return (ToolbarScreenBinding) androidx.databinding.ViewDataBinding.inflateInternal(_inflater, 2131493229, null, false, bindingComponent);
    }
}
