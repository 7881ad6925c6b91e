/*
 * Abstract base for a binding that holds one JpCenterVerticalTextView and a bindable Long count;
 * the count is boxed, so it is null until a value is set.
 */
package app.databinding;

import androidx.annotation.NonNull;
import androidx.databinding.Bindable;
import androidx.databinding.ViewDataBinding;
import jp.valnoria.view.JpCenterVerticalTextView;

public abstract class CounterBinding extends ViewDataBinding {

    // views
    @NonNull
    public final JpCenterVerticalTextView textView;
    @Bindable
    protected Long count;

    protected CounterBinding(Object _bindingComponent
        , android.view.View _root
        , int _localFieldCount
        , jp.valnoria.view.JpCenterVerticalTextView textView
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
    }
}
