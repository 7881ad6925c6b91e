/*
 * Holds a row's root ConstraintLayout and label text, plus protected slots for a value string, a
 * click listener and a badge count that subclasses can bind.
 */
package app.databinding;

public abstract class LabeledRowBinding extends androidx.databinding.ViewDataBinding {
    public final androidx.constraintlayout.widget.ConstraintLayout root;
    public final android.widget.TextView labelText;
    protected String value;
    protected android.view.View.OnClickListener clickListener;
    /**
     * Boxed Integer, so the count may be null.
     */
    protected Integer badgeCount;

    protected LabeledRowBinding(Object bindingComponent, android.view.View rootView, int localFieldCount
        , androidx.constraintlayout.widget.ConstraintLayout root
        , android.widget.TextView labelText
        ) {
        super(bindingComponent, rootView, localFieldCount);
        this.root = root;
        this.labelText = labelText;
    }

}
