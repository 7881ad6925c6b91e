/*
 * Abstract data binding for a layout with a text view and a bottom divider. It holds the bindable
 * text value, which a concrete subclass sets and binds.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding of the notification header row: a text and a bottom divider.
 */
public abstract class TextBindingBase extends ViewDataBinding {

    public final android.view.View bottomDivider;

    public final android.widget.TextView textView;

    @Bindable
    protected String mText;

    protected TextBindingBase(Object _bindingComponent, View _root, int _localFieldCount
        , android.view.View bottomDivider
        , android.widget.TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.bottomDivider = bottomDivider;
        this.textView = textView;
    }

    /**
     * Subclasses implement storing mText and any rebind; getText only reads the field.
     */
    public abstract void setText(String text);

    public String getText() {
        return mText;
    }

}
