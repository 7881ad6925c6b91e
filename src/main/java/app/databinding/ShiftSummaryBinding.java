/*
 * Holds a summary layout's shift view and its count and timestamp variables, with abstract setters
 * for the concrete binding to implement. Both inflate overloads create the layout with no parent
 * and without attaching it. The caller must add the returned root to a container itself.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.valnoria.ui.realtime.detail.ShiftLinearLayout;

public abstract class ShiftSummaryBinding extends ViewDataBinding {

    protected Integer mCount;

    protected Long mTimestamp;

    public final ShiftLinearLayout shiftLayout;

    protected ShiftSummaryBinding(Object _bindingComponent, View _root, int _localFieldCount
        , ShiftLinearLayout shiftLayout) {
        super(_bindingComponent, _root, _localFieldCount);
        this.shiftLayout = shiftLayout;
    }

    public abstract void setCount(Integer mCount);
    public abstract void setTimestamp(Long mTimestamp);


    public static ShiftSummaryBinding inflate(LayoutInflater inflater) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, null);
    }

    public static ShiftSummaryBinding inflate(LayoutInflater inflater, Object component) {
        // With no parent, the root's layout parameters from the layout file are not applied by the
        // inflater.
        return (ShiftSummaryBinding) ViewDataBinding.inflateInternal(inflater, 2131493515,
            null, false, component);
    }
}
