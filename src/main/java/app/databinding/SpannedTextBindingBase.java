/*
 * Base for a review topic row binding. It holds five views passed in by the subclass (the icon,
 * count text, container, label text and badge) and three bindable inputs: whether to show detail,
 * a click listener and the review topic model. Subclasses store these inputs through the abstract
 * setters and decide how they reach the views; the getters only return the stored fields.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding of the topic review row: label, count, icon and badge in a clickable container.
 */
public abstract class SpannedTextBindingBase extends ViewDataBinding {

    public final android.widget.ImageView icon;

    public final android.widget.TextView countText;

    public final androidx.constraintlayout.widget.ConstraintLayout container;

    public final android.widget.TextView labelText;

    public final android.widget.ImageView badge;

    /**
     * A boxed Boolean, so it can be null as well as true or false until a subclass sets it.
     */
    @Bindable
    protected Boolean showDetail;

    @Bindable
    protected android.view.View.OnClickListener clickListener;

    @Bindable
    protected app.model.Topic.ReviewTopic spanModel;

    protected SpannedTextBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView icon
        , android.widget.TextView countText
        , androidx.constraintlayout.widget.ConstraintLayout container
        , android.widget.TextView labelText
        , android.widget.ImageView badge
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.icon = icon;
        this.countText = countText;
        this.container = container;
        this.labelText = labelText;
        this.badge = badge;
    }

    public abstract void setShowDetail(Boolean showDetail);

    public Boolean getShowDetail() {
        return showDetail;
    }

    public abstract void setClickListener(android.view.View.OnClickListener clickListener);

    public android.view.View.OnClickListener getClickListener() {
        return clickListener;
    }

    public abstract void setSpanModel(app.model.Topic.ReviewTopic spanModel);

    public app.model.Topic.ReviewTopic getSpanModel() {
        return spanModel;
    }

}
