/*
 * Holds two TextViews plus protected label and sub-label strings for subclasses; this class reads
 * neither string.
 */
package app.databinding;

public abstract class TwoLabelBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.TextView firstText;
    public final android.widget.TextView secondText;
    protected String label;
    protected String subLabel;

    protected TwoLabelBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , android.widget.TextView firstText
        , android.widget.TextView secondText
        ) {
        super(bindingComponent, root, localFieldCount);
        this.firstText = firstText;
        this.secondText = secondText;
    }
}
