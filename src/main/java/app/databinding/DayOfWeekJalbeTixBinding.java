/*
 * Holds the views of a screen with a toolbar, title, icon, submit button, fragment container and
 * three content LinearLayouts, plus two nested bindings for included layouts. Both inflate
 * overloads create it without a parent. The one-argument form passes a null component to the
 * two-argument form, which casts the result of ViewDataBinding.inflateInternal.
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
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class DayOfWeekJalbeTixBinding extends ViewDataBinding {

    /**
     * A nested binding object rather than a view, so its own views are reached through its fields.
     */
    @NonNull
    public final ButtonRowBinding peldeMexBanner;

    @NonNull
    public final DualTextBinding dualTextBinding;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final LinearLayout contentEmpty;

    @NonNull
    public final LinearLayout contentError;

    @NonNull
    public final LinearLayout contentLoaded;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleView;

    protected DayOfWeekJalbeTixBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ButtonRowBinding peldeMexBanner
        , DualTextBinding dualTextBinding
        , Button submitButton
        , FragmentContainerView fragmentContainer
        , ImageView iconView
        , LinearLayout contentEmpty
        , LinearLayout contentError
        , LinearLayout contentLoaded
        , Toolbar toolbar
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.peldeMexBanner = peldeMexBanner;
        this.dualTextBinding = dualTextBinding;
        this.submitButton = submitButton;
        this.fragmentContainer = fragmentContainer;
        this.iconView = iconView;
        this.contentEmpty = contentEmpty;
        this.contentError = contentError;
        this.contentLoaded = contentLoaded;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }

    public static DayOfWeekJalbeTixBinding inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    public static DayOfWeekJalbeTixBinding inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // A null root with attachToRoot false leaves the view unattached and applies no parent
        // layout parameters, so the caller must place the returned root view itself.
        return (DayOfWeekJalbeTixBinding) ViewDataBinding.inflateInternal(inflater, 2131493138, null, false, component);
    }
}
