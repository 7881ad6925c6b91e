package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.TextView;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of view_realtime_staff_cell, one shift bar of a staff row: a padding view that moves the
 * bar to the shift's start, the bar itself and the staff name.
 */
public abstract class ShiftStaffItemBinding extends ViewDataBinding {

    public final View paddingView;

    public final View barView;

    public final TextView staffName;

    protected ShiftStaffItemBinding(Object _bindingComponent, View _root, int _localFieldCount,
                                    View paddingView, View barView, TextView staffName) {
        super(_bindingComponent, _root, _localFieldCount);
        this.paddingView = paddingView;
        this.barView = barView;
        this.staffName = staffName;
    }

    public static ShiftStaffItemBinding inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static ShiftStaffItemBinding inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, jp.valnoria.R.layout.view_realtime_staff_cell, null, false, component);
    }
}
