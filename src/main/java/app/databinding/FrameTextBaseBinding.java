package app.databinding;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Abstract binding of the cost name header: one text inside a frame.
 */
public abstract class FrameTextBaseBinding extends ViewDataBinding {

    public final android.widget.TextView textView;

    protected FrameTextBaseBinding(Object _bindingComponent, View _root, int _localFieldCount
        , android.widget.TextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }

}
