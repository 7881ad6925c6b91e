/*
 * Keeps the shift attendance and start time given to a generated subclass of
 * daily_report_labor_table and exposes them through getters, while the subclass implements the
 * setters.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import app.dailyreport.note.DailyShiftAttendance2;

/**
 * Base binding of the daily report labor table (daily_report_labor_table): the staff timeline
 * drawn from a shift attendance and the time the timeline starts at.
 */
public abstract class BaseLaborBinding extends ViewDataBinding {

    @Nullable
    protected DailyShiftAttendance2 shiftAttendance;

    @Nullable
    protected java.time.LocalDateTime time;

    /**
     * No views are passed in, so this base holds no view references.
     */
    protected BaseLaborBinding(Object _bindingComponent, View _root, int _localFieldCount) {
        super(_bindingComponent, _root, _localFieldCount);
    }

    public abstract void setShiftAttendance(@Nullable DailyShiftAttendance2 shiftAttendance);

    /**
     * Both getters return the protected fields directly; each is null until a value is assigned.
     */
    @Nullable
    public DailyShiftAttendance2 getShiftAttendance() {
        return shiftAttendance;
    }

    public abstract void setTime(@Nullable java.time.LocalDateTime time);

    @Nullable
    public java.time.LocalDateTime getTime() {
        return time;
    }

    @NonNull
    public static BaseLaborBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        // The only inflate here always uses the default DataBindingComponent; no overload takes
        // another.
        return ViewDataBinding.inflateInternal(inflater, jp.valnoria.R.layout.daily_report_labor_table, root, attachToRoot, DataBindingUtil.getDefaultComponent());
    }
}
