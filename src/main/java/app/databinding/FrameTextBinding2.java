/*
 * Abstract data-binding base that exposes a text view and its frame parent as final fields, with
 * static helpers that inflate one fixed layout and return its binding.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingUtil;
import androidx.databinding.ViewDataBinding;

import jp.valnoria.R;

public abstract class FrameTextBinding2 extends ViewDataBinding {

    @NonNull
    public final TextView textView;

    @NonNull
    public final FrameLayout staffNameParent;

    /**
     * _localFieldCount tells ViewDataBinding how many observable fields the subclass tracks; both
     * views arrive already located by the subclass.
     */
    protected FrameTextBinding2(Object _bindingComponent, View _root, int _localFieldCount
            , TextView textView, FrameLayout staffNameParent) {
        super(_bindingComponent, _root, _localFieldCount);
        this.textView = textView;
        this.staffNameParent = staffNameParent;
    }

    /**
     * Delegates to the four-argument overload with a null binding component.
     */
    public static FrameTextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        DataBindingUtil.getDefaultComponent();
        return inflate(inflater, root, attachToRoot, null);
    }

    public static FrameTextBinding2 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot, @Nullable Object component) {
        // Inflates R.layout.daily_report_labor_staff_actual_without_end_time. The returned binding type depends on that layout's
        // binding.
        return ViewDataBinding.inflateInternal(inflater, R.layout.daily_report_labor_staff_actual_without_end_time, root, attachToRoot, component);
    }
}
