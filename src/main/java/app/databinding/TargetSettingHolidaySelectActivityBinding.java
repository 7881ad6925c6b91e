/*
 * Builds the concrete SummaryTableBinding2 for target_setting_holiday_select_activity from nine
 * mapped slots, passing eight of them to the superclass and clearing the tags of all nine. It
 * binds no variables: setVariable returns false for every id. executeBindings only resets the
 * dirty flag that invalidateAll sets to 1 during construction.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

/**
 * Binding of target_setting_holiday_select_activity, constructed by the mapper: the SummaryTableBinding2 the holiday
 * choice inflates (toolbar, four labels, the day table in its container, confirm button).
 */
public class TargetSettingHolidaySelectActivityBinding extends SummaryTableBinding2 {

    public TargetSettingHolidaySelectActivityBinding(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 9, null, null));
    }
    private TargetSettingHolidaySelectActivityBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 8 is the Button, 6 the LinearLayout container, 7 the TableLayout and 1 the Toolbar.
        // Slots 2 to 5 are the TextViews in the order the superclass takes them. Slot 0 is only
        // tag-cleared.
        super(bindingComponent, root, 0, (android.widget.Button) bindings[8], (android.widget.LinearLayout) bindings[6],
            (android.widget.TableLayout) bindings[7], (androidx.appcompat.widget.Toolbar) bindings[1],
            (android.widget.TextView) bindings[2], (android.widget.TextView) bindings[3],
            (android.widget.TextView) bindings[4], (android.widget.TextView) bindings[5]);
        // Every slot must be non-null here, since a missing view throws NullPointerException on
        // setTag.
        for (int i = 0; i < 9; i++) ((View) bindings[i]).setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        return false;
    }

    @Override
    protected void executeBindings() {
        synchronized(this) {
            mDirtyFlags = 0;
        }
    }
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
