/*
 * Abstract base that holds a ConstraintLayout root, a divider view and two text views for one
 * layout. Its static helpers inflate that layout without a parent.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class DividedRowBinding extends ViewDataBinding {

    @NonNull
    public final View divider;

    @NonNull
    public final ConstraintLayout root;

    @NonNull
    public final TextView titleText;

    @NonNull
    public final TextView valueText;

    /**
     * Parameter order is root, divider, title, value, and subclasses must pass the views in that
     * order.
     */
    protected DividedRowBinding(Object obj, View view, int i, ConstraintLayout constraintLayout, View view2, TextView textView, TextView textView2) {
        super(obj, view, i);
        this.root = constraintLayout;
        this.divider = view2;
        this.titleText = textView;
        this.valueText = textView2;
    }

    @NonNull
    public static DividedRowBinding inflate(@NonNull LayoutInflater layoutInflater) {
        DataBindingUtil.getDefaultComponent();
        return inflateWithComponent(layoutInflater, (Object) null);
    }

    public static DividedRowBinding inflateWithComponent(LayoutInflater layoutInflater, Object obj) {
        // There is no parent and attachToParent is false, so the caller has to add the returned
        // root view to a hierarchy itself.
        return (DividedRowBinding) ViewDataBinding.inflateInternal(layoutInflater, 2131493503, (ViewGroup) null, false, obj);
    }
}
