/*
 * Holds the single TextView of a label layout, set once at construction, with no bindable
 * variables.
 */
package app.databinding;

public abstract class LabelBinding2 extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView labelText;

    protected LabelBinding2(Object bindingComponent, android.view.View root, int localFieldCount
        , android.widget.TextView labelText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.labelText = labelText;
    }

}
