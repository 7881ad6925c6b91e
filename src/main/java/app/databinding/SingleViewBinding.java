/*
 * Abstract binding exposing one centred text view from R.layout.single_view, with inflate methods
 * that cast the inflated binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.valnoria.R;
import jp.valnoria.view.JpCenterVerticalTextView;

public abstract class SingleViewBinding extends ViewDataBinding {

    // views
    public final JpCenterVerticalTextView valueView;

    protected SingleViewBinding(Object _bindingComponent, View _root, int _localFieldCount
        , JpCenterVerticalTextView valueView
        ) {
        super(_bindingComponent, _root, _localFieldCount);
        this.valueView = valueView;
    }

    public static SingleViewBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }
    /**
     * Inflates with a null parent and attachToRoot false, so the root gets no layout params from a
     * parent and the caller must add it to a container.
     */
    public static SingleViewBinding inflate(LayoutInflater inflater, Object bindingComponent) {
        return (SingleViewBinding)ViewDataBinding.inflateInternal(inflater, R.layout.single_view, null, false, bindingComponent);
    }
}
