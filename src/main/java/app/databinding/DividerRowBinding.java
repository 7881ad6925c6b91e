/*
 * Holds a row layout's divider view and its containing LinearLayout, both fixed at construction;
 * it declares no bindable variables.
 */
package app.databinding;

public abstract class DividerRowBinding extends androidx.databinding.ViewDataBinding {
    public final android.view.View divider;
    public final android.widget.LinearLayout container;

    protected DividerRowBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , android.view.View divider
        , android.widget.LinearLayout container
        ) {
        super(bindingComponent, root, localFieldCount);
        this.divider = divider;
        this.container = container;
    }

}
