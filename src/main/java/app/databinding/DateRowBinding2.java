/*
 * Binds a date header row from one LocalDate. The label shows the date, formatted by
 * CalendarDatesKt.formatShortMonthDay, inside the row_label string, and the whole container is
 * hidden when the date is null. setDate marks bit 1 and invalidateAll sets bit 2. executeBindings
 * recomputes and pushes both views when either bit is present, and otherwise leaves them
 * unchanged.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.time.LocalDate;

import app.R;
import app.boxing.CalendarDatesKt;

public class DateRowBinding2 extends DateHeaderBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    static {
        // Only the icon is found by id (slot 2); the container and label fill slots 0 and 1
        // without an id entry.
        sViewsWithIds.put(R.id.icon, 2);
    }
    // runtime
    private long mDirtyFlags = -1L;

    public DateRowBinding2(
            @NonNull DataBindingComponent bindingComponent,
            @NonNull View root
    ) {
        // Three slots are mapped: container 0, label 1, icon 2.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 3, sIncludes, sViewsWithIds));
    }

    private DateRowBinding2(
            DataBindingComponent bindingComponent,
            View root,
            Object[] bindings) {
        // No observed fields: the date is a plain value, so onFieldChange always returns false.
        super(
                bindingComponent,
                root,
                0,
                (ImageView) bindings[2],
                (ConstraintLayout) bindings[0],
                (TextView) bindings[1]
        );
        // Mapping tags on the root and label are cleared before setRootTag stores this binding on
        // the root.
        this.container.setTag(null);
        this.label.setTag(null);
        setRootTag(root);
        // Sets bit 2, so the first pass runs with a null date and starts the row hidden.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, @Nullable Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Id 9 is the date; any other id is reported as not set.
        if (9 == variableId) {
            setDate((LocalDate) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setDate(LocalDate date) {
        this.date = date;
        synchronized (this) {
            // Bit 1 marks the date dirty for the 3 mask in executeBindings.
            mDirtyFlags |= 1L;
        }
        // The notification goes out first, then a rebind is scheduled.
        notifyPropertyChanged(9);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0L;
        }
        // Read once into a local, so the whole pass uses one value even if setDate runs meanwhile.
        LocalDate date = this.date;
        int dataBindingBoolean = 0;
        String displayName = null;
        boolean hasDate = false;

        // 3 is bits 1 and 2, so a new date and a full invalidation both recompute the label and
        // the visibility.
        if ((dirtyFlags & 3L) != 0L) {
            // Formatting comes before the null check, so formatShortMonthDay also receives null
            // when no date is set.
            displayName = CalendarDatesKt.formatShortMonthDay(date);
            hasDate = date != null;
            if ((dirtyFlags & 3L) != 0L) {
                // Sets bit 8 for a present date and bit 4 for an absent one, in the local copy
                // only; mDirtyFlags is untouched.
                dirtyFlags |= hasDate ? 8L : 4L;
            }
            // The formatted text is the argument of the row_label format string.
            displayName = this.label.getResources().getString(R.string.row_label, displayName);
            // Example: setDate(null) yields GONE and hides the whole row; any non-null date yields
            // VISIBLE.
            dataBindingBoolean = hasDate ? View.VISIBLE : View.GONE;
        }
        if ((dirtyFlags & 3L) != 0L) {
            this.container.setVisibility(dataBindingBoolean);
            TextViewBindingAdapter.setText(this.label, displayName);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // Pending exactly when any dirty bit is set; the check is made under the same lock the
            // setters use.
            if (mDirtyFlags == 0L) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 2 is picked up by the same 3 mask as a new date, so a full invalidation
            // refreshes both views.
            mDirtyFlags = 2L;
        }
        requestRebind();
    }

}
