/*
 * Abstract binding for an item layout with a title, a FrameLayout and a plain view. It is inflated
 * through ViewDataBinding.inflateInternal using the caller's parent and attach choice.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

public abstract class FrameItemBinding extends ViewDataBinding {
    public final FrameLayout staffNameParent;
    public final View timeZoneView;
    public final TextView mTitle;

    public static FrameItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot, Object component) {
        // With attachToRoot true the inflated view is added to root; with false, root only
        // supplies layout params.
        return (FrameItemBinding) ViewDataBinding.inflateInternal(inflater, 2131493128, root, attachToRoot, component);
    }

    /**
     * Parameter names differ from the fields they fill: frame goes into staffNameParent and last
     * goes into timeZoneView.
     */
    protected FrameItemBinding(Object _bindingComponent, View _root, int _localFieldCount, TextView title, FrameLayout frame, View last) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mTitle = title;
        this.staffNameParent = frame;
        this.timeZoneView = last;
    }

    /**
     * Same as the four-argument overload, with a null binding component.
     */
    public static FrameItemBinding inflate(LayoutInflater inflater, ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, (Object) null);
    }
}
