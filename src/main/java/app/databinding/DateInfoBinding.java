/*
 * Binds a LocalDateTime, a Long amount and a String label to a row with five views. Each setter
 * stores its value, sets its own dirty bit (date 1, timestamp 2, label 4), notifies its id and
 * requests a rebind. executeBindings snapshots and clears the bits under the lock, computes only
 * the values whose input bit or the invalidate-all bit 8 is set, then writes each view under the
 * same mask. The timestamp text goes to dateView, the label to timeView, the label's emptiness to
 * valueView's visibility and the short time to extraView.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.time.LocalDateTime;

import app.boxing.CalendarDateTimesKt;
import app.format.MoneyFormatter;
import androidx.databinding.adapters.TextViewBindingAdapter;

public class DateInfoBinding extends DateTimeItemBinding  {

    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds;
    /**
     * All bits set until invalidateAll replaces them with 8.
     */
    private long mDirtyFlags = -1L;

    public DateInfoBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 5, sIncludes, sViewsWithIds));
    }

    private DateInfoBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The cast slots must line up with DateTimeItemBinding's constructor parameters; the slot
        // numbers come from mapBindings over the five tagged views.
        super(bindingComponent, root, 0
            , (TextView) bindings[4]
            , (TextView) bindings[1]
            , (ConstraintLayout) bindings[0]
            , (TextView) bindings[2]
            , (TextView) bindings[3]
        );
        this.dateView.setTag(null);
        this.timeView.setTag(null);
        this.rootLayout.setTag(null);
        this.valueView.setTag(null);
        this.extraView.setTag(null);
        this.setRootTag(root);
        this.invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            return this.mDirtyFlags != 0L;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Bit 8 is part of masks 9, 10 and 12, so every branch of the next pass runs.
            this.mDirtyFlags = 8L;
        }

        this.requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Ids 89, 5 and 17 route to setDate, setTimestamp and setLabel; for id 5 the value must be
        // a Long, and an Integer fails the cast.
        if (89 == variableId) {
            this.setDate((LocalDateTime) variable);
        } else if (5 == variableId) {
            this.setTimestamp((Long) variable);
        } else if (17 == variableId) {
            this.setLabel((String) variable);
        } else {
            variableSet = false;
        }

        return variableSet;
    }

    public void setTimestamp(Long Timestamp) {
        this.timestamp = Timestamp;
        synchronized(this) {
            this.mDirtyFlags |= 2L;
        }

        this.notifyPropertyChanged(5);
        super.requestRebind();
    }

    public void setLabel(String Label) {
        this.label = Label;
        synchronized(this) {
            this.mDirtyFlags |= 4L;
        }

        this.notifyPropertyChanged(17);
        super.requestRebind();
    }

    public void setDate(LocalDateTime Date) {
        this.dateTime = Date;
        synchronized(this) {
            this.mDirtyFlags |= 1L;
        }

        this.notifyPropertyChanged(89);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        LocalDateTime localDateTime;
        Long aLong;
        String label;
        boolean booleanLabelIsEmpty;
        String localDateTimeFormatShortTime = null;
        String stringDateViewGetResourcesGetStringStringStringAString = null;
        int extraViewVisibility100 = 0;
        String extraViewGetResourcesGetStringStringStringDateTextViewGetT = null;
        synchronized(this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }

        localDateTime = this.dateTime;
        aLong = this.timestamp;
        label = this.label;
        // Example: after setLabel alone the flags are 4; 4 & 9 = 0 and 4 & 10 = 0, so only the
        // label branch runs and only timeView and valueView are written.
        long dirtyFlagsAnd9 = dirtyFlags & 9L;
        long dirtyFlagsAnd10 = dirtyFlags & 10L;
        long dirtyFlagsAnd12 = dirtyFlags & 12L;
        if (dirtyFlagsAnd9 != 0L) {
            // The time is formatted only when the date bit or bit 8 is set, so other setters do
            // not trigger it again.
            localDateTimeFormatShortTime = CalendarDateTimesKt.formatShortTime(localDateTime);
        }
        if (dirtyFlagsAnd10 != 0L) {
            extraViewGetResourcesGetStringStringStringDateTextViewGetT = MoneyFormatter.formatGrouped(aLong);
            // A string resource from dateView's resources is prefixed to the grouped amount, and
            // the result is shown in dateView, whatever the local's name suggests.
            stringDateViewGetResourcesGetStringStringStringAString = dateView.getResources().getString(2131953200) + extraViewGetResourcesGetStringStringStringDateTextViewGetT;
        }
        if (dirtyFlagsAnd12 != 0L) {
            // A null label counts as not empty, so it gets the same visibility as a non-empty
            // label.
            if (label != null) {
                booleanLabelIsEmpty = label.isEmpty();
            } else {
                booleanLabelIsEmpty = false;
            }
            if (dirtyFlagsAnd12 != 0L) {
                if (booleanLabelIsEmpty) {
                    dirtyFlags |= 32L;
                } else {
                    dirtyFlags |= 16L;
                }
            }
            // visible only while the label is empty, otherwise invisible
            extraViewVisibility100 = booleanLabelIsEmpty ? 0 : 4;
        }
        // 0xa is mask 10, the timestamp bit or bit 8, which is the same mask that computed the
        // string above; the two tests must stay in step or a stale null would be written.
        if ((dirtyFlags & 0xaL) != 0) {
            TextViewBindingAdapter.setText(this.dateView, stringDateViewGetResourcesGetStringStringStringAString);
        }
        // Mask 0xc (12) writes the label text and the visibility from the label branch together,
        // so both views change whenever the label is set.
        if ((dirtyFlags & 0xcL) != 0) {
            TextViewBindingAdapter.setText(this.timeView, label);
            this.valueView.setVisibility(extraViewVisibility100);
        }
        // extraView receives the formatted time whenever the date bit or bit 8 is set.
        if ((dirtyFlags & 9L) != 0) {
            TextViewBindingAdapter.setText(this.extraView, localDateTimeFormatShortTime);
        }
    }

    static {
        sViewsWithIds = null;
    }
}
