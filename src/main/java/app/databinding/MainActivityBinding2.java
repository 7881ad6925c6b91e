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

/**
 * Activity-level binding with two included bindings, a submit button, a fragment container and a
 * toolbar.
 */
public abstract class MainActivityBinding2 extends ViewDataBinding {

    @NonNull
    public final ButtonRowBinding headerSection;

    @NonNull
    public final DualTextBinding footerSection;

    @NonNull
    public final Button submitButton;

    @NonNull
    public final FragmentContainerView fragmentContainer;

    @NonNull
    public final ImageView iconView;

    @NonNull
    public final LinearLayout topLayout;

    @NonNull
    public final LinearLayout middleLayout;

    @NonNull
    public final LinearLayout bottomLayout;

    @NonNull
    public final Toolbar toolbar;

    @NonNull
    public final TextView titleView;

    protected MainActivityBinding2(Object _bindingComponent, View _root, int _localFieldCount
        , ButtonRowBinding headerSection
        , DualTextBinding footerSection
        , Button submitButton
        , FragmentContainerView fragmentContainer
        , ImageView iconView
        , LinearLayout topLayout
        , LinearLayout middleLayout
        , LinearLayout bottomLayout
        , Toolbar toolbar
        , TextView titleView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.headerSection = headerSection;
        this.footerSection = footerSection;
        this.submitButton = submitButton;
        this.fragmentContainer = fragmentContainer;
        this.iconView = iconView;
        this.topLayout = topLayout;
        this.middleLayout = middleLayout;
        this.bottomLayout = bottomLayout;
        this.toolbar = toolbar;
        this.titleView = titleView;
    }

    /**
     * There is no parent parameter. The caller attaches the returned root, for example through
     * setContentView.
     */
    public static MainActivityBinding2 inflate(@NonNull LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }
    public static MainActivityBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable Object component) {
        // Uses a null parent and attachToRoot false, so the layout's root layout parameters are
        // not resolved against any parent here.
        return (MainActivityBinding2) ViewDataBinding.inflateInternal(inflater, 2131493138, null, false, component);
    }
}
