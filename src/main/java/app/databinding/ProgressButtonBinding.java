/*
 * Abstract data-binding base for a layout that pairs an included button layout, held as its own
 * nested binding, with a progress bar. Its click listener field is bound by concrete subclasses
 * through setClickListener. Both static inflate overloads end in inflateInternal and cast its
 * result to this type, so the inflated layout must produce a subclass of it.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class ProgressButtonBinding extends ViewDataBinding {

    protected android.view.View.OnClickListener clickListener;

    public final app.databinding.ErrorViewHolderBinding buttonLayout;
    public final android.widget.ProgressBar progressBar;

    protected ProgressButtonBinding(Object bindingComponent, View root, int localFieldCount, app.databinding.ErrorViewHolderBinding buttonLayout, android.widget.ProgressBar progressBar) {
        super(bindingComponent, root, localFieldCount);
        this.buttonLayout = buttonLayout;
        this.progressBar = progressBar;
    }

    public static ProgressButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        // The three-argument form passes a null binding component to the four-argument overload.
        return inflate(inflater, root, attachToRoot, null);
    }

    @NonNull
    public static ProgressButtonBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object bindingComponent) {
        // inflateInternal inflates the layout and returns its generated binding, and the cast
        // assumes that binding extends this class.
        return (ProgressButtonBinding)ViewDataBinding.inflateInternal(inflater, 2131493172, root, attachToRoot, bindingComponent);
    }

    public abstract void setClickListener(@Nullable android.view.View.OnClickListener clickListener);

}
