/*
 * Abstract base for the error row. It exposes the container, icon, message text and button views,
 * and keeps two bindable variables: the text and a click listener. Both setters are abstract. Both
 * getters return the protected fields, which stay null until a subclass setter fills them.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding of the error row (view_holder_error): a message built from the text variable and a button that calls the click listener.
 */
public abstract class ErrorViewHolderBinding extends ViewDataBinding {

    public final android.widget.LinearLayout container;

    public final android.widget.ImageView icon;

    public final android.widget.TextView textView;

    public final android.widget.Button button;

    /**
     * Read by getText. It is null until the subclass setter assigns it.
     */
    @Bindable
    protected String mText;

    /**
     * Read by getClickListener. It is null until setClickListener is implemented and called.
     */
    @Bindable
    protected View.OnClickListener mClickListener;

    protected ErrorViewHolderBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout container
        , android.widget.ImageView icon
        , android.widget.TextView textView
        , android.widget.Button button
    ) {
        // The four views are stored as given after the base records the root.
        super(_bindingComponent, _root, _localFieldCount);
        this.container = container;
        this.icon = icon;
        this.textView = textView;
        this.button = button;
    }

    public abstract void setText(String text);

    public String getText() {
        return mText;
    }

    public abstract void setClickListener(View.OnClickListener clickListener);

    public View.OnClickListener getClickListener() {
        return mClickListener;
    }

}
