/*
 * Holds the label and help icon views plus a bindable text value; each subclass decides in setText
 * how the value reaches the views, and getText returns the field as it stands.
 */
package app.databinding;

import android.view.View;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding of the transfer detail list header: a label and its help icon.
 */
public abstract class HelpIconRowBinding extends ViewDataBinding {

    public final android.widget.ImageView helpIcon;

    public final jp.valnoria.view.JpCenterVerticalTextView label;

    @Bindable
    protected String text;

    protected HelpIconRowBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.ImageView helpIcon
        , jp.valnoria.view.JpCenterVerticalTextView label
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.helpIcon = helpIcon;
        this.label = label;
    }

    public abstract void setText(String text);

    public String getText() {
        return text;
    }

}
