package app.databinding;

import android.view.LayoutInflater;
import android.view.View;

import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

/**
 * Binding of view_realtime_shift_vertical_item, one hour column of the real-time shift timeline:
 * the hour label, the hour and the current hour (the column of the current hour is marked).
 */
public abstract class InfoRowBindingBase extends ViewDataBinding {

    protected String mHourText;

    protected Integer mHour;

    protected Integer mNowHour;

    protected InfoRowBindingBase(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setHourText(String hourText);

    public abstract void setHour(Integer hour);

    public abstract void setNowHour(Integer nowHour);

    public static InfoRowBindingBase inflate(LayoutInflater inflater) {
        return inflate(inflater, DataBindingUtil.getDefaultComponent());
    }

    public static InfoRowBindingBase inflate(LayoutInflater inflater, Object component) {
        return ViewDataBinding.inflateInternal(inflater, jp.valnoria.R.layout.view_realtime_shift_vertical_item, null, false, component);
    }
}
