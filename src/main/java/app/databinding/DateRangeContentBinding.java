/*
 * Binds two optional dates and a click listener onto a page layout that holds a web view, a
 * swipe-refresh container and an included error binding. Each setter stores its value, sets one
 * bit in the shared dirtyFlags mask and requests a rebind. executeBindings later snapshots and
 * clears the mask under the lock and touches only the views whose bits are set. A null date hides
 * its divider, icon and title, while a non-null one is formatted and shown; the error child is
 * rebound within every pass.
 */
package app.databinding;

import jp.valnoria.BR;

import java.time.LocalDate;

import app.boxing.CalendarDatesKt;

public class DateRangeContentBinding extends DateRangeWebBinding  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    private static final android.util.SparseIntArray VIEW_IDS;
    static {
        // Thirteen slots are mapped in total; the view at index 1 includes view_holder_error,
        // whose binding lands in slot 8.
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(13);
        INCLUDES.setIncludes(1
            , new String[] {"view_holder_error"}
            , new int[] {8}
            , new int[] {R.layout.view_holder_error});
        // Views with ids but no binding expressions are placed into slots 9 through 12, so the
        // constructor can pick them out of the mapped array.
        VIEW_IDS = new android.util.SparseIntArray();
        VIEW_IDS.put(R.id.swipeRefresh, 9);
        VIEW_IDS.put(R.id.webView, 10);
        VIEW_IDS.put(R.id.constraintRoot, 11);
        VIEW_IDS.put(R.id.summaryText, 12);
    }
    /**
     * Bits: 0x1 error child changed, 0x2 firstDate, 0x4 date, 0x8 clickListener, 0x10 full
     * refresh; higher bits are added inside executeBindings to record which branch each date took.
     * The -1 initializer is replaced by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1L;
    // views
    private final android.widget.LinearLayout container;

    public DateRangeContentBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        // mapBindings walks the root once and fills a 13-slot array, which the private constructor
        // then casts slot by slot.
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 13, INCLUDES, VIEW_IDS));
    }
    private DateRangeContentBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // One local field is reserved, for the included error binding.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[11]
            , (android.widget.FrameLayout) bindings[1]
            , (android.view.View) bindings[12]
            , (android.view.View) bindings[3]
            , (android.widget.ImageView) bindings[7]
            , (android.widget.TextView) bindings[6]
            , (android.view.View) bindings[2]
            , (android.widget.ImageView) bindings[4]
            , (android.widget.TextView) bindings[5]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[9]
            , (ErrorViewHolderBinding) bindings[8]
            , (jp.valnoria.ui.common.MateWebview) bindings[10]
            );
        // Clears the tags that mapBindings used to find these views, now that the references are
        // held.
        this.frameLayout.setTag(null);
        this.container = (android.widget.LinearLayout) bindings[0];
        this.container.setTag(null);
        this.secondDivider.setTag(null);
        this.icon.setTag(null);
        this.title.setTag(null);
        this.thirdDivider.setTag(null);
        this.secondIcon.setTag(null);
        this.secondTitle.setTag(null);
        // Marks the error binding as contained by this one, so its rebind requests are routed
        // through this binding.
        setContainedBinding(this.errorHolder);

        // Stores this binding on the root view so it can be looked up from the view later.
        setRootTag(root);
        // Runs after the field initializer, so the first pass starts from the full-refresh bit
        // 0x10 rather than -1.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // Only local field 0, the error child, is observed; any other id reports no change.
        switch(localFieldId) {
            case 0 : {
                return onChangeErrorHolder((ErrorViewHolderBinding) object, fieldId);
            }
        }
        return false;
    }
    /**
     * Any property change on the child (BR._all) sets bit 0x1 and returns true, which tells the
     * base class a rebind is needed.
     */
    private boolean onChangeErrorHolder(ErrorViewHolderBinding ErrorHolder, int fieldId) {
        switch (fieldId) {
            case BR._all: {
                synchronized(this) {
                        dirtyFlags |= 0x1L;
                }
                return true;
            }
        }
        return false;
    }

    @Override
    protected void executeBindings() {
        // Snapshots and resets under the lock, so setters that run during this pass set fresh bits
        // for the next pass instead of losing them.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LocalDate firstDate = this.firstDate;
        LocalDate date = this.date;
        android.view.View.OnClickListener clickListener = this.clickListener;
        boolean firstDateNull = false;
        boolean dateNull = false;
        int firstDateVisibility = 0;
        int dateVisibility = 0;
        java.lang.String firstDateText = null;
        java.lang.String dateText = null;
        java.lang.String titleText = null;
        java.lang.String secondTitleText = null;

        // Runs when firstDate changed or on a full refresh (0x2 or 0x10). A null date adds 0x1100,
        // otherwise 0x880; of those bits, only 0x80 is read later, where it gates the formatting
        // call. View.GONE (8) or View.VISIBLE (0) is chosen for the whole first-date group.
        if ((dirtyFlags & 0x12L) != 0) {
            firstDateNull = firstDate == null;
            if ((dirtyFlags & 0x12L) != 0) {
                if (firstDateNull) {
                    dirtyFlags |= 0x1100L;
                } else {
                    dirtyFlags |= 0x880L;
                }
            }
            firstDateVisibility = firstDateNull ? 8 : 0;
        }
        // Same scheme for date (0x4 or 0x10): null adds 0x440, otherwise 0x220, and 0x200 gates
        // its formatting.
        if ((dirtyFlags & 0x14L) != 0) {
            dateNull = date == null;
            if ((dirtyFlags & 0x14L) != 0) {
                if (dateNull) {
                    dirtyFlags |= 0x440L;
                } else {
                    dirtyFlags |= 0x220L;
                }
            }
            dateVisibility = dateNull ? 8 : 0;
        }
        // dates are only formatted while they are set
        if ((dirtyFlags & 0x200L) != 0) {
            dateText = CalendarDatesKt.formatShortMonthDay(date);
        }
        if ((dirtyFlags & 0x80L) != 0) {
            firstDateText = CalendarDatesKt.formatShortMonthDay(firstDate);
        }
        // Worked case: after setFirstDate with a date and no other change, the mask is 0x2. The
        // branch above adds 0x880, 0x80 triggers formatting, and titleText gets the formatted
        // string. The date group is left alone because no 0x14 bit is set.
        if ((dirtyFlags & 0x12L) != 0) {
            titleText = firstDateNull ? null : firstDateText;
        }
        if ((dirtyFlags & 0x14L) != 0) {
            secondTitleText = dateNull ? null : dateText;
        }

        // Each group's divider, icon and title share one visibility value, so they appear and
        // disappear together.
        if ((dirtyFlags & 0x12L) != 0) {
            this.secondDivider.setVisibility(firstDateVisibility);
            this.icon.setVisibility(firstDateVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.title, titleText);
            this.title.setVisibility(firstDateVisibility);
        }
        if ((dirtyFlags & 0x14L) != 0) {
            this.thirdDivider.setVisibility(dateVisibility);
            this.secondIcon.setVisibility(dateVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondTitle, secondTitleText);
            this.secondTitle.setVisibility(dateVisibility);
        }
        // The listener is pushed to the error child when it changed or on a full refresh (0x8 or
        // 0x10).
        if ((dirtyFlags & 0x18L) != 0) {
            this.errorHolder.setClickListener(clickListener);
        }
        // The error text is set only on a full refresh, from a fixed string resource read through
        // the root's resources.
        if ((dirtyFlags & 0x10L) != 0) {
            this.errorHolder.setText(getRoot().getResources().getString(2131952836));
        }
        // Lets the error child run its own pending bindings within this pass.
        executeBindingsOn(this.errorHolder);
    }
    @Override
    public boolean hasPendingBindings() {
        // Work is pending if either this binding's mask or the child's is non-zero.
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        if (errorHolder.hasPendingBindings()) {
            return true;
        }
        return false;
    }
    @Override
    public void invalidateAll() {
        synchronized(this) {
            // Overwrites rather than ORs: 0x10 alone satisfies every group check in
            // executeBindings, and the child is invalidated too, so both refresh.
            this.dirtyFlags = 0x10L;
        }
        errorHolder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Any id other than the three handled returns false and leaves state unchanged; a value of
        // the wrong type fails at the cast.
        boolean variableSet = true;
        if (76 == variableId) {
            setFirstDate((LocalDate) variable);
        }
        else if (88 == variableId) {
            setDate((LocalDate) variable);
        }
        else if (96 == variableId) {
            setClickListener((android.view.View.OnClickListener) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setFirstDate(LocalDate FirstDate) {
        // Each setter follows the same order: store, mark its bit, notify, schedule a rebind; the
        // views themselves change later, in executeBindings.
        this.firstDate = FirstDate;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        // The property id notified here is the same id that setVariable maps to this setter.
        notifyPropertyChanged(76);
        super.requestRebind();
    }
    @Override
    public void setDate(LocalDate Date) {
        this.date = Date;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(88);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }


}
