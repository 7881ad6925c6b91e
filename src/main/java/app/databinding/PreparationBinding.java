package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.Toolbar;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of activity_preparation: the toolbar over the content container that the web page
 * fragment is put in. It declares no variables.
 */
public abstract class PreparationBinding extends ViewDataBinding {

    @NonNull
    public final Toolbar toolbar;

    protected PreparationBinding(Object component, View root, int localFieldCount, Toolbar toolbar) {
        super(component, root, localFieldCount);
        this.toolbar = toolbar;
    }
}
