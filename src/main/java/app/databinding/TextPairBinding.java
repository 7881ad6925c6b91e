/*
 * Abstract base holding two text views and an untyped bindingData variable for a subclass to bind.
 */
package app.databinding;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.ViewDataBinding;

/**
 * Binding for a layout with a pair of text views.
 */
public abstract class TextPairBinding extends ViewDataBinding {
    @NonNull
    public final TextView firstTextView;
    @NonNull
    public final TextView secondTextView;
    @Nullable
    protected Object bindingData;
    /**
     * The first view passed becomes firstTextView and the second becomes secondTextView, so a
     * subclass must keep that order.
     */
    protected TextPairBinding(Object _bindingComponent, View _root, int _localFieldCount
        , TextView firstTextView0, TextView secondTextView0
    ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.firstTextView = firstTextView0;
        this.secondTextView = secondTextView0;
    }
}
