/*
 * Declares the common shape of a clickable label binding: two public views plus two bindable
 * values. A concrete subclass supplies the setters, while the getters here return whatever the
 * last setter stored. The inflate overloads go through inflateInternal, which picks the binding
 * class for the app information layout and the given component, so the cast only succeeds if that
 * mapping yields a subclass of this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.Bindable;

/**
 * Base of a clickable label row: the container takes the click handler and the text view shows
 * the label. The subclass passes both views from its bindings array.
 */
public abstract class ClickableLabelBindingBase extends androidx.databinding.ViewDataBinding {

    @NonNull
    public final androidx.constraintlayout.widget.ConstraintLayout labelContainer;

    @NonNull
    public final android.widget.TextView labelText;

    /**
     * Holds the handler last given to the subclass setter; it stays null until one is set.
     */
    @Bindable
    protected android.view.View.OnClickListener clickHandler;

    @Bindable
    protected String label;

    protected ClickableLabelBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout labelContainer
        , android.widget.TextView labelText
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.labelContainer = labelContainer;
        this.labelText = labelText;
    }

    /**
     * The subclass decides how the handler reaches the views and when a rebind happens.
     */
    public abstract void setClickHandler(@Nullable android.view.View.OnClickListener clickHandler);

    @Nullable
    public android.view.View.OnClickListener getClickHandler() {
        return clickHandler;
    }

    /**
     * As with the handler, storing the value and scheduling the text update is left to the
     * subclass.
     */
    public abstract void setLabel(@Nullable String label);

    @Nullable
    public String getLabel() {
        return label;
    }
    @NonNull
    public static ClickableLabelBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        return (ClickableLabelBindingBase) androidx.databinding.ViewDataBinding.inflateInternal(inflater, jp.valnoria.R.layout.view_holder_epoxy_app_information, root, attachToRoot, component);
    }
    @NonNull
    public static ClickableLabelBindingBase inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // Falls back to DataBindingUtil's default component when the caller has none to pass.
        return inflate(inflater, root, attachToRoot, androidx.databinding.DataBindingUtil.getDefaultComponent());
    }
}
