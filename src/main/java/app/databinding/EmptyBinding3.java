package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Binding for the labor explanation row without data: a text and two sections, taken from the
 * subclass's bindings array.
 */
public abstract class EmptyBinding3 extends ViewDataBinding {

    public final android.widget.LinearLayout firstSection;

    public final android.widget.LinearLayout secondSection;

    public final android.widget.TextView textView;

    protected EmptyBinding3(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.LinearLayout firstSection
        , android.widget.LinearLayout secondSection
        , android.widget.TextView textView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstSection = firstSection;
        this.secondSection = secondSection;
        this.textView = textView;
    }

}
