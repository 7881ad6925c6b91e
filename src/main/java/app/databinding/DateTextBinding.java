/*
 * Shows a label and a date formatted by formatShortTime in two text views inside a LinearLayout
 * root. setLabel and setDate each store the value, mark bit 0x2 or 0x1 and request a rebind.
 * executeBindings takes and clears the bits and sets only the text view whose mask matches; the
 * 0x4 bit from invalidateAll matches both.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.boxing.CalendarDateTimesKt;

public class DateTextBinding extends DateRowBinding  {
    
    @Nullable
        private static final ViewDataBinding.IncludedLayouts includedLayouts = null;
        @Nullable
        private static final SparseIntArray viewIndexMap = null;

        /**
         * Bits are 0x1 date, 0x2 label and 0x4 full invalidation; any nonzero value makes
         * hasPendingBindings return true.
         */
        private long dirtyFlags = -1;
    
        @NonNull
        private final LinearLayout rootLayout;
    
    public DateTextBinding(DataBindingComponent _bindingComponent, @NonNull View _root) {
        // The three slots hold the root LinearLayout and the two text views handed to the
        // superclass; no view is looked up by id because viewIndexMap is null.
        this(_bindingComponent, _root, mapBindings(_bindingComponent, _root, 3, includedLayouts, viewIndexMap));
    }
    private DateTextBinding(DataBindingComponent _bindingComponent, View _root01, Object[] _bindings) {
        super(_bindingComponent, _root01, 0, (TextView) _bindings[1], (TextView) _bindings[2]);
        this.rootLayout = (LinearLayout) _bindings[0];
        this.rootLayout.setTag(null);
        this.dateView.setTag(null);
        this.titleView.setTag(null);
        setRootTag(_root01);
        invalidateAll();
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
                dirtyFlags = 0x4L;
        }
        requestRebind();
    }
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }
    /**
     * Id 95 sets the label and id 94 the date. Any other id changes nothing and returns false, and
     * a value of the wrong type fails its cast with ClassCastException.
     */
    @Override
    public boolean setVariable(int _variableId, @Nullable Object _variableValue) {
        boolean _variableSet = true;
            if (95 == _variableId) {
                setLabel((java.lang.String) _variableValue);
            }
            else if (94 == _variableId) {
                setDate((java.time.LocalDateTime) _variableValue);
            }
            else {
                _variableSet = false;
            }
        return _variableSet;
    }
    
    @Override
    protected boolean onFieldChange(int _localFieldId, Object _object, int _fieldId) {
        return false;
    }
    public void setLabel(@Nullable java.lang.String label) {
        this.text = label;
        synchronized(this) {
                dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(95);
        super.requestRebind();
    }
    public void setDate(@Nullable java.time.LocalDateTime date) {
        this.date = date;
        synchronized(this) {
                dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(94);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Taking and clearing the bits under the lock keeps a setter called during binding from
        // losing its bit.
        long _dirtyFlags = 0;
        synchronized(this) {
            _dirtyFlags = dirtyFlags;
            dirtyFlags = 0;
        }
        java.lang.String dateViewFormatShortTimeDate = null;
        java.time.LocalDateTime date = this.date;
        java.lang.String text = this.text;

        // Mask 0x5 means date or full invalidation. For example, setDate alone leaves 0x1, so only
        // dateView is rewritten and titleView keeps its text.
        if ((_dirtyFlags & 0x5L) != 0) {
            // read formatShortTime(date)
            dateViewFormatShortTimeDate = CalendarDateTimesKt.formatShortTime(date);
        }

        if ((_dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.dateView, dateViewFormatShortTimeDate);
        }
        if ((_dirtyFlags & 0x6L) != 0) {
            TextViewBindingAdapter.setText(this.titleView, text);
        }
    }
}
