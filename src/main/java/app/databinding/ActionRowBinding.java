/*
 * Holds references to a row layout's container, icon, label and action button, all fixed at
 * construction, plus two protected bindable values: a title and a click listener.
 */
package app.databinding;

public abstract class ActionRowBinding extends androidx.databinding.ViewDataBinding {
    public final android.widget.LinearLayout container;
    public final android.widget.ImageView icon;
    public final android.widget.TextView label;
    public final android.widget.Button actionButton;
    /**
     * Protected, so only subclasses and this package can set the title and listener; nothing in
     * this class reads them.
     */
    protected String title;
    protected android.view.View.OnClickListener clickListener;

    protected ActionRowBinding(Object bindingComponent, android.view.View root, int localFieldCount
        , android.widget.LinearLayout container
        , android.widget.ImageView icon
        , android.widget.TextView label
        , android.widget.Button actionButton
        ) {
        super(bindingComponent, root, localFieldCount);
        this.container = container;
        this.icon = icon;
        this.label = label;
        this.actionButton = actionButton;
    }

}
