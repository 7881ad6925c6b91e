/*
 * Pushes four variables into one calendar flexbox view: a Navigator, a monthly summary, a tab type
 * and an index. Each setter stores its value in a superclass field, sets its own dirty bit,
 * notifies the property id and requests a rebind. executeBindings takes and clears the bits under
 * the lock. When any bit is set, it unboxes the index and hands all four values to the static
 * StoreSummaryDetailCalendarFlexboxLayout.setCalendar. Bit 0x10 is set only by invalidateAll, so a
 * full refresh runs even when no setter was called.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.deeplink2.Navigator;
import jp.valnoria.ui.storesummarydetail.StoreSummaryDetailCalendarFlexboxLayout;
import jp.valnoria.ui.storesummarydetail.SummaryTabType;
import app.model.MonthlySummary;

public class CalendarFlexboxBinding extends StoreSummaryDetailBinding {

    private static final ViewDataBinding.IncludedLayouts nullBinding = null;


    /**
     * There is no id table, so mapBindings fills its two slots from tags only: slot 0 is the root
     * and slot 1 is the calendar layout.
     */
    private static final SparseIntArray sparseIds = null;


    private final ConstraintLayout root;


    private long dirtyFlags = -1;

    public CalendarFlexboxBinding(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 2,
                nullBinding, sparseIds));
    }
    private CalendarFlexboxBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        super(bindingComponent, root, 0
                , (StoreSummaryDetailCalendarFlexboxLayout) bindings[1]
                );
        // Clears the tag that identified this view to mapBindings, now that the view is held in a
        // field.
        this.calendarLayout.setTag(null);
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        setRootTag(root);


        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 16 is 0x10, a bit that no setter uses. It stands for a full refresh and is covered
            // by the 0x1f mask in executeBindings.
            dirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId ) {

        return false;
    }


    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // The ids 75, 111, 112 and 72 select calendar, summary, detail and index. Any other id
        // returns false and stores nothing.
        if (75 == variableId) {
            setCalendar((Navigator) variable);
        }
        else if (111 == variableId) {
            setSummary((MonthlySummary.Summary) variable);
        }
        else if (112 == variableId) {
            setDetail((SummaryTabType) variable);
        }
        else if (72 == variableId) {
            // A value that is not an Integer throws ClassCastException. Null passes through and is
            // later unboxed to 0.
            setIndex((Integer) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setIndex(Integer Index) {
        this.index = Index;
        synchronized(this) {
            // Bit layout: calendar 0x1, summary 0x2, detail 0x4, index 0x8, full refresh 0x10.
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(72);
        super.requestRebind();
    }

    @Override
    public void setCalendar(Navigator Calendar) {
        this.calendar = Calendar;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(75);
        super.requestRebind();
    }

    @Override
    public void setSummary(MonthlySummary.Summary Summary) {
        this.summary = Summary;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    @Override
    public void setDetail(SummaryTabType Detail) {
        this.detail = Detail;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(112);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            // The copy and the reset happen under the same lock the setters take. A setter that
            // runs during binding therefore leaves its bit set for the next pass instead of having
            // it wiped.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        int indexJavaLangObjectNull = 0;
        Navigator calendar = this.calendar;
        MonthlySummary.Summary summary = this.summary;
        SummaryTabType detail = this.detail;
        Integer index = this.index;

        // The mask 0x1f covers all five bits, so any single change re-evaluates everything. For
        // example, setIndex alone leaves flags at 0x8, and 0x8 & 0x1f is nonzero.
        if ((dirtyFlags & 0x1fL) != 0) {

                    // safeUnbox turns a null index into 0.
                    indexJavaLangObjectNull = ViewDataBinding.safeUnbox(index);
        }

        if ((dirtyFlags & 0x1fL) != 0) {

            // All four values are passed on every run, even when only one of them changed.
            StoreSummaryDetailCalendarFlexboxLayout.setCalendar(this.calendarLayout,summary, detail, indexJavaLangObjectNull, calendar);
        }
    }

}
