/*
 * Holds the views of the v_checkbox_row layout (a check box, a root ConstraintLayout and three
 * dividers) along with slots for the text, checked state and click listener of a data-bound row.
 * The static inflate methods create a concrete subclass through ViewDataBinding.inflateInternal.
 * The abstract setters are how callers hand each variable to that subclass, which decides how the
 * value reaches the views.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.R;

public abstract class CheckBoxRowBinding extends ViewDataBinding {

    public final AppCompatCheckBox checkBox;
    public final ConstraintLayout container;
    public final View divider1;
    public final View divider2;
    public final View divider3;
    /**
     * Variable slots for a concrete subclass; nothing in this class reads or writes them.
     */
    protected String text;
    protected Boolean checked;
    protected View.OnClickListener clickListener;

    protected CheckBoxRowBinding(
            Object component,
            View root,
            int localFieldCount,
            AppCompatCheckBox checkBox,
            ConstraintLayout container,
            View divider1,
            View divider2,
            View divider3
    ) {
        // localFieldCount goes straight to ViewDataBinding, which sizes its table of observed
        // fields from it.
        super(component, root, localFieldCount);
        this.checkBox = checkBox;
        this.container = container;
        this.divider1 = divider1;
        this.divider2 = divider2;
        this.divider3 = divider3;
    }


    public static CheckBoxRowBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot
    ) {
        DataBindingUtil.getDefaultComponent();
        // Delegates with a null component, so no custom binding component takes part in this
        // inflation.
        return inflate(inflater, root, attachToRoot, null);
    }

    @Nullable
    public static CheckBoxRowBinding inflate(
            @NonNull LayoutInflater inflater,
            @Nullable ViewGroup root,
            boolean attachToRoot,
            @Nullable Object component
    ) {
        // The cast holds only because the binding created for v_checkbox_row subclasses this
        // class. With attachToRoot true the inflated view is added to root; with root null it is
        // returned detached.
        return (CheckBoxRowBinding) ViewDataBinding.inflateInternal(
                inflater,
                R.layout.v_checkbox_row,
                root,
                attachToRoot,
                component
        );
    }

    /**
     * Each setter is implemented by the concrete subclass, which decides when and how the value is
     * pushed to the views.
     */
    public abstract void setChecked(@Nullable Boolean checked);

    public abstract void setClickListener(@Nullable View.OnClickListener listener);

    public abstract void setText(@Nullable String text);
}
