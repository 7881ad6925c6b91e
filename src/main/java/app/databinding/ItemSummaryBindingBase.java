/*
 * Base for a summary row binding that holds its container and icon views and the title and item
 * values. Subclasses decide how the setters store these values and refresh the views; the getters
 * here only read the protected fields back. The static inflate creates the top tab item layout and
 * casts the result to this type.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding of a summary item row: a container and its icon.
 */
public abstract class ItemSummaryBindingBase extends ViewDataBinding {

    public final android.widget.LinearLayout container;

    public final android.widget.ImageView icon;

    @Bindable
    protected String title;

    @Bindable
    protected app.realtime.RealTimeStoreSummariesPaging.Summary item;

    protected ItemSummaryBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , android.widget.ImageView icon
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.icon = icon;
    }

    public static ItemSummaryBindingBase inflate(android.view.LayoutInflater inflater) {
        // No binding component is passed, and the row is inflated detached, with no parent.
        return (ItemSummaryBindingBase) ViewDataBinding.inflateInternal(inflater, jp.valnoria.R.layout.view_realtime_top_tab_item, null, false, null);
    }

    public abstract void setTitle(String title);

    public String getTitle() {
        return title;
    }

    public abstract void setItem(app.realtime.RealTimeStoreSummariesPaging.Summary item);

    public app.realtime.RealTimeStoreSummariesPaging.Summary getItem() {
        return item;
    }

}
