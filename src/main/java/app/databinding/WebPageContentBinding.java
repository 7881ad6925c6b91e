/*
 * Binds an optional date and a click listener onto a web page layout whose frame root includes an
 * error binding. Setters store the value, set a bit in dirtyFlags and request a rebind.
 * executeBindings snapshots and clears the mask under the lock and updates only the affected
 * views. A set date shows constraintRoot and fills the title from a format string, while a null
 * date hides it and empties the title.
 */
package app.databinding;

import jp.valnoria.BR;
import jp.valnoria.R;

import java.time.LocalDate;

import app.boxing.CalendarDatesKt;

public class WebPageContentBinding extends WebPageBinding2  {

    private static final androidx.databinding.ViewDataBinding.IncludedLayouts INCLUDES;
    private static final android.util.SparseIntArray VIEW_IDS;
    static {
        // Eight slots in total; the root at index 0 includes view_holder_error, whose binding
        // lands in slot 3.
        INCLUDES = new androidx.databinding.ViewDataBinding.IncludedLayouts(8);
        INCLUDES.setIncludes(0
            , new String[] {"view_holder_error"}
            , new int[] {3}
            , new int[] {R.layout.view_holder_error});
        // Views without expressions go to slots 4 through 7.
        VIEW_IDS = new android.util.SparseIntArray();
        VIEW_IDS.put(R.id.swipeRefresh, 4);
        VIEW_IDS.put(R.id.container, 5);
        VIEW_IDS.put(R.id.icon, 6);
        VIEW_IDS.put(R.id.webView, 7);
    }
    /**
     * Bits: 0x1 error child changed, 0x2 date, 0x4 clickListener, 0x8 full refresh; 0x10 to 0x80
     * are added inside executeBindings to record the date branch.
     */
    private long dirtyFlags = -1L;

    public WebPageContentBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root) {
        this(bindingComponent, root, androidx.databinding.ViewDataBinding.mapBindings(bindingComponent, root, 8, INCLUDES, VIEW_IDS));
    }
    private WebPageContentBinding(androidx.databinding.DataBindingComponent bindingComponent, android.view.View root, Object[] bindings) {
        // Slots 1 and 2 hold constraintRoot and titleText, the two views with expressions; one
        // local field is reserved for the error child.
        super(bindingComponent, root, 1
            , (androidx.constraintlayout.widget.ConstraintLayout) bindings[1]
            , (android.widget.FrameLayout) bindings[0]
            , (android.widget.ImageView) bindings[6]
            , (android.widget.LinearLayout) bindings[5]
            , (android.widget.TextView) bindings[2]
            , (androidx.swiperefreshlayout.widget.SwipeRefreshLayout) bindings[4]
            , (ErrorViewHolderBinding) bindings[3]
            , (jp.valnoria.ui.common.MateWebview) bindings[7]
            );

        this.constraintRoot.setTag(null);
        this.frameLayout.setTag(null);
        this.titleText.setTag(null);
        // Makes the error binding route its rebind requests through this binding.
        setContainedBinding(this.errorHolder);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        switch(localFieldId) {
            case 0 : {
                return onChangeErrorHolder((ErrorViewHolderBinding) object, fieldId);
            }
        }
        return false;
    }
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
    public void setLifecycleOwner(androidx.lifecycle.LifecycleOwner lifecycleOwner) {
        super.setLifecycleOwner(lifecycleOwner);
        errorHolder.setLifecycleOwner(lifecycleOwner);
    }
    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Snapshots and resets under the lock, so a setter running during the pass marks bits for
        // the next pass.
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        LocalDate date = this.date;
        android.view.View.OnClickListener clickListener = this.clickListener;
        int constraintRootVisibility = 0;
        boolean dateNotNull = false;
        java.lang.String dateTitle = null;
        java.lang.String titleTextText = null;

        // Runs when date changed or on a full refresh (0x2 or 0x8). A present date adds 0xa0 and
        // makes constraintRoot VISIBLE (0); a null date adds 0x50 and makes it GONE (8). Only 0x20
        // is read later, where it gates the format call.
        if ((dirtyFlags & 0xaL) != 0) {
            dateNotNull = date != null;
            if ((dirtyFlags & 0xaL) != 0) {
                if (dateNotNull) {
                    dirtyFlags |= 0xa0L;
                } else {
                    dirtyFlags |= 0x50L;
                }
            }
            constraintRootVisibility = dateNotNull ? 0 : 8;
        }
        // the formatted title is only built while a date is set
        if ((dirtyFlags & 0x20L) != 0) {
            // The string resource is a format taking the formatted date as its argument, read
            // through titleText's resources.
            dateTitle = this.titleText.getResources().getString(2131951673, CalendarDatesKt.formatShortMonthDay(date));
        }
        if ((dirtyFlags & 0xaL) != 0) {
            // Worked case: setDate(null) makes the mask 0x2, and the branch adds 0x50, so
            // formatting is skipped. constraintRoot becomes GONE and titleText gets an empty
            // string rather than null.
            titleTextText = dateNotNull ? dateTitle : "";
        }

        if ((dirtyFlags & 0xaL) != 0) {
            this.constraintRoot.setVisibility(constraintRootVisibility);
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.titleText, titleTextText);
        }
        // Applied when the listener changed or on a full refresh (0x4 or 0x8).
        if ((dirtyFlags & 0xcL) != 0) {
            this.errorHolder.setClickListener(clickListener);
        }
        executeBindingsOn(this.errorHolder);
    }
    @Override
    public boolean hasPendingBindings() {
        // Work is pending if either this mask or the error child's is non-zero.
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
            // 0x8 alone passes every group check, and the child is invalidated as well, so both
            // refresh.
            this.dirtyFlags = 0x8L;
        }
        errorHolder.invalidateAll();
        requestRebind();
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Any id other than these two returns false and changes nothing; a value of the wrong type
        // fails at the cast.
        if (9 == variableId) {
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
    public void setDate(LocalDate Date) {
        // Stores the date, marks 0x2, notifies the same id that setVariable maps here, then
        // schedules a rebind; the views change in executeBindings, not here.
        this.date = Date;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(9);
        super.requestRebind();
    }
    @Override
    public void setClickListener(android.view.View.OnClickListener ClickListener) {
        // Marks 0x4 only, so the next pass updates the error child's listener and leaves the title
        // and visibility untouched.
        this.clickListener = ClickListener;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(96);
        super.requestRebind();
    }


}
