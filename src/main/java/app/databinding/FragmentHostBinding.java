/*
 * Abstract binding for a layout that holds a FragmentContainerView inside a LinearLayout frame.
 * Its static helpers inflate the layout through ViewDataBinding.inflateInternal with no parent and
 * without attaching it, so the caller must add the root view to a hierarchy itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;
import androidx.fragment.app.FragmentContainerView;

public abstract class FragmentHostBinding extends ViewDataBinding {
    public final FragmentContainerView mFragmentContainer;
    public final LinearLayout mFragmentContainerFrame;

    public static FragmentHostBinding inflate(LayoutInflater inflater, Object component) {
        // With a null parent and attachToRoot false, no parent layout params are applied to the
        // inflated root.
        return (FragmentHostBinding) ViewDataBinding.inflateInternal(inflater, 2131493227, null, false, component);
    }

    protected FragmentHostBinding(Object _bindingComponent, View _root, int _localFieldCount, LinearLayout fragmentContainerFrame, FragmentContainerView fragmentContainer) {
        super(_bindingComponent, _root, _localFieldCount);
        this.mFragmentContainerFrame = fragmentContainerFrame;
        this.mFragmentContainer = fragmentContainer;
    }

    /**
     * Convenience overload that inflates with a null binding component.
     */
    public static FragmentHostBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, (Object) null);
    }
}
