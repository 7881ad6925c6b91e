/*
 * Holds a progress screen's container, its progress bar and the binding of an included layout,
 * plus a click listener variable whose setter each concrete subclass implements. The static
 * inflate overloads build the binding from the layout resource through
 * ViewDataBinding.inflateInternal and cast it to this type.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ProgressBar;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressScreenBinding extends ViewDataBinding {

    protected View.OnClickListener mClickListener;

    public final FrameLayout container;

    /**
     * Binding of the included layout; that layout's own views are reached through this object
     * rather than through fields here.
     */
    public final ErrorViewHolderBinding progressBinding;

    public final ProgressBar progressBar;

    protected ProgressScreenBinding(Object _bindingComponent, View _root, int _localFieldCount
        , FrameLayout container, ErrorViewHolderBinding progressBinding
        , ProgressBar progressBar) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.progressBinding = progressBinding;
        this.progressBar = progressBar;
    }
    /**
     * Abstract, so callers can set the listener without knowing the concrete subclass.
     */
    public abstract void setClickListener(View.OnClickListener ClickListener);


    public static ProgressScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // Inflation continues with a null component rather than the one just fetched.
        return inflate(inflater, root, attachToRoot, null);
    }

    public static ProgressScreenBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        return (ProgressScreenBinding) ViewDataBinding.inflateInternal(inflater, 2131493188,
            root, attachToRoot, component);
    }
}
