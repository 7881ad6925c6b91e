/*
 * Binds one hour column: the root and the hour text view taken from the two mapped slots. Each of
 * the three setters stores its value in the base class field and calls invalidateAll, so any
 * change schedules a full pass. executeBindings then writes the label and marks the column
 * selected when its hour equals the current hour.
 */
package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import jp.valnoria.R;

/**
 * Binding of view_realtime_shift_vertical_item, constructed by the mapper: one hour column of the real-time shift
 * timeline (InfoRowBindingBase: the hour label, the hour and the current hour).
 */
public class InfoRowBinding3 extends InfoRowBindingBase  {

    @NonNull
    private final android.widget.TextView hourText;

    public InfoRowBinding3(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // Two slots with no includes or id map: the root at 0 and the hour text at 1.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 2, null, null));
    }
    private InfoRowBinding3(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        ((View) bindings[0]).setTag(null);
        this.hourText = (android.widget.TextView) bindings[1];
        // Both tags are cleared after mapping, and setRootTag then tags the root with this
        // binding.
        this.hourText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static InfoRowBinding3 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (InfoRowBinding3) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_realtime_shift_vertical_item, root, attachToRoot, null);
    }
    @NonNull
    public static InfoRowBinding3 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    /**
     * No per-value dirty bit: every setter calls invalidateAll, so several calls before the pass
     * runs share one rebind.
     */
    @Override
    public void setHourText(String hourText) {
        this.mHourText = hourText;
        invalidateAll();
    }

    @Override
    public void setHour(Integer hour) {
        this.mHour = hour;
        invalidateAll();
    }

    @Override
    public void setNowHour(Integer nowHour) {
        this.mNowHour = nowHour;
        invalidateAll();
    }

    /**
     * Returns false for all ids, so the hour values are set only through the typed setters.
     */
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
        // The label goes to the adapter as it is, null included. Selection: hour 9 with current
        // hour 9 gives true; hour 9 with current hour 10, or a null hour, gives false.
        androidx.databinding.adapters.TextViewBindingAdapter.setText(this.hourText, mHourText);
        // The column of the current hour is marked.
        this.hourText.setSelected(mHour != null && mHour.equals(mNowHour));
    }

    /**
     * All bits are set until the first pass; the constructor's invalidateAll leaves 0x1.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            mDirtyFlags = 0x1L;
        }
        requestRebind();
    }
}
