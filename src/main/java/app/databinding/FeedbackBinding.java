/*
 * Binds a feedback panel to a Note2, an Integer count and a DailyReportDetailViewModel. The panel
 * shows an icon and a count for each of five stamp codes, a count label, a more button, and a
 * container driven by the view model's event LiveData. Setters mark bits in dirtyFlags and request
 * a rebind; executeBindings takes and clears the bits and updates only the matching views. The
 * event LiveData is observed as local field 0, so a new value comes back through onFieldChange and
 * onLiveDataChanged as bit 0x1 and triggers another pass. A click on the more button goes through
 * the Callbacks listener to onClick and on to the view model's onMoreClicked.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.lifecycle.LiveData;

import com.airbnb.epoxy.EpoxyRecyclerView;

import java.util.List;

import bindings.ImageBindings;
import bindingadapter.ReviewBindings;
import app.callback.Callbacks;
import app.collections.Event;
import app.dailyreport.detail.DailyReportDetailViewModel;
import app.dailyreport.note.Note2;
import app.dailyreport.note.StampCode;

public class FeedbackBinding extends FeedbackBindingBase implements Callbacks.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final SparseIntArray sViewsWithIds;

    static {
        // Views that have ids but no binding expressions; they are placed in slots 14, 15 and 16
        // so the base class still receives them.
        sViewsWithIds = new SparseIntArray();
        sViewsWithIds.put(2131297997, 14);
        sViewsWithIds.put(2131297430, 15);
        sViewsWithIds.put(2131298000, 16);
    }

    @NonNull
    private final CoordinatorLayout rootLayout;
    @Nullable
    private final android.view.View.OnClickListener clickHandler;
    /**
     * Bits: 0x1 event LiveData value changed, 0x2 reviewModel, 0x4 count, 0x8 viewModel, 0x10 full
     * rebind. The starting -1 is replaced with 0x10 by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;

    public FeedbackBinding(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Seventeen slots, indices 0 to 16, with no included layouts.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 17, sIncludes, sViewsWithIds));

    }

    private FeedbackBinding(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 1 reserves one observed field: the event LiveData, registered in executeBindings
        // under id 0. Slot 0 is not passed here but kept in rootLayout below.
        super(bindingComponent, root, 1
                , (ConstraintLayout) bindings[2]
                , (View) bindings[1]
                , (View) bindings[15]
                , (ImageView) bindings[4]
                , (TextView) bindings[5]
                , (ImageView) bindings[6]
                , (TextView) bindings[7]
                , (ImageView) bindings[8]
                , (TextView) bindings[9]
                , (ImageView) bindings[10]
                , (TextView) bindings[11]
                , (ImageView) bindings[12]
                , (TextView) bindings[13]
                , (TextView) bindings[3]
                , (LinearLayout) bindings[14]
                , (EpoxyRecyclerView) bindings[16]
        );
        this.container.setTag(null);
        this.moreButton.setTag(null);
        this.goodIcon.setTag(null);
        this.goodCount.setTag(null);
        this.thanksIcon.setTag(null);
        this.thanksCount.setTag(null);
        this.goodWorkIcon.setTag(null);
        this.goodWorkCount.setTag(null);
        this.fightIcon.setTag(null);
        this.fightCount.setTag(null);
        this.lookedIcon.setTag(null);
        this.lookedCount.setTag(null);
        // The root CoordinatorLayout is held only in this class; its tag is cleared like the
        // others once mapping is done.
        this.rootLayout = (CoordinatorLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.countLabel.setTag(null);
        setRootTag(root);
        this.clickHandler = new Callbacks(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId
    ) {
        // Only local field 0 exists, so any other id reports no change.
        switch (localFieldId) {
            case 0:
                return onLiveDataChanged((LiveData) object, fieldId);
        }
        return false;
    }

    private boolean onLiveDataChanged(LiveData LiveData, int fieldId) {
        // Only fieldId 0 marks the event bit. Returning true tells the binding that a rebind is
        // needed, and the next pass refreshes the container.
        if (fieldId == 0) {
            synchronized (this) {
                dirtyFlags |= 0x1L;
            }
            return true;
        }
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids match the setters' notifyPropertyChanged calls. A wrong type throws
        // ClassCastException, null passes through, and unknown ids return false.
        if (77 == variableId) {
            setReviewModel((Note2) variable);
        } else if (82 == variableId) {
            setCount((Integer) variable);
        } else if (154 == variableId) {
            setViewModel((DailyReportDetailViewModel) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    @Override
    public void setReviewModel(@Nullable Note2 reviewModel) {
        this.reviewModel = reviewModel;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    @Override
    public void setCount(@Nullable Integer count) {
        this.count = count;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public void setViewModel(@Nullable DailyReportDetailViewModel viewModel) {
        this.viewModel = viewModel;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(154);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Copied to a local so the null check and the call use the same reference; without a view
        // model the click does nothing. The source id is ignored because the more button is the
        // only user of this listener.
        DailyReportDetailViewModel viewModel = this.viewModel;
        if (viewModel != null) {
            viewModel.onMoreClicked();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Taking and clearing the flags under the lock means a change that arrives mid-pass sets
        // new bits and leads to another pass.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Note2 reviewModel = this.reviewModel;
        java.lang.Integer count = this.count;
        DailyReportDetailViewModel viewModel = this.viewModel;

        java.lang.String androidxDatabindingViewDataBindingSafeUnboxCountInt0 = null;
        List reviewModelNoteStamps = null;
        LiveData viewModelEventLiveData = null;
        Event viewModelEvent = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxCount = null;

        // 0x12 means reviewModel changed or a full rebind; a missing reviewModel leaves the stamp
        // list null for every icon and count below.
        if ((dirtyFlags & 0x12L) != 0) {
            if (reviewModel != null) {
                // read reviewModel.getNoteStamps()
                reviewModelNoteStamps = reviewModel.getNoteStamps();
            }
        }
        // safeUnbox maps a null count to 0. For example, count 5 formats both strings with 5. The
        // first string becomes the label text, and the second becomes its content description.
        if ((dirtyFlags & 0x14L) != 0) {
            androidxDatabindingViewDataBindingSafeUnboxCountInt0 = countLabel.getResources().getString(2131952940, ViewDataBinding.safeUnbox(count));
            androidxDatabindingViewDataBindingSafeUnboxCount = countLabel.getResources().getString(2131952941, ViewDataBinding.safeUnbox(count));
        }
        // 0x19 means the event value changed, the viewModel was replaced, or a full rebind.
        // Registration runs even with no view model: passing null drops the observer on the
        // earlier LiveData, so a replaced view model stops driving this view.
        if ((dirtyFlags & 0x19L) != 0) {

            if (viewModel != null) {
                viewModelEventLiveData = viewModel.getEvent();
            }
            updateLiveDataRegistration(0, viewModelEventLiveData);


            // A LiveData that holds no value yet yields null, and that null is handed to setEvent
            // as it is.
            if (viewModelEventLiveData != null) {
                viewModelEvent = (Event) viewModelEventLiveData.getValue();
            }
        }
        if ((dirtyFlags & 0x19L) != 0) {

            ImageBindings.setEvent(this.container, viewModelEvent);
        }
        // Only a full rebind attaches the listener, because onClick reads viewModel at click time.
        if ((dirtyFlags & 0x10L) != 0) {

            this.moreButton.setOnClickListener(this.clickHandler);
        }
        // Each stamp code gets its icon and its count from the same list in the same pass, so each
        // pair stays in step.
        if ((dirtyFlags & 0x12L) != 0) {

            ReviewBindings.setStampIcon(this.goodIcon, reviewModelNoteStamps, StampCode.GOOD);
            ReviewBindings.setStampCount(this.goodCount, reviewModelNoteStamps, StampCode.GOOD);
            ReviewBindings.setStampIcon(this.thanksIcon, reviewModelNoteStamps, StampCode.THANKS);
            ReviewBindings.setStampCount(this.thanksCount, reviewModelNoteStamps, StampCode.THANKS);
            ReviewBindings.setStampIcon(this.goodWorkIcon, reviewModelNoteStamps, StampCode.GOODWORK);
            ReviewBindings.setStampCount(this.goodWorkCount, reviewModelNoteStamps, StampCode.GOODWORK);
            ReviewBindings.setStampIcon(this.fightIcon, reviewModelNoteStamps, StampCode.FIGHT);
            ReviewBindings.setStampCount(this.fightCount, reviewModelNoteStamps, StampCode.FIGHT);
            ReviewBindings.setStampIcon(this.lookedIcon, reviewModelNoteStamps, StampCode.LOOKED);
            ReviewBindings.setStampCount(this.lookedCount, reviewModelNoteStamps, StampCode.LOOKED);
        }
        if ((dirtyFlags & 0x14L) != 0) {

            // The content description is set only on SDK level 4 or later; the text is set on
            // every level.
            if (getBuildSdkInt() >= 4) {
                this.countLabel.setContentDescription(androidxDatabindingViewDataBindingSafeUnboxCount);
            }
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.countLabel, androidxDatabindingViewDataBindingSafeUnboxCountInt0);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            // True for any pending bit, whichever value changed.
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x10 is part of every mask executeBindings tests, so the full
        // pass covers whatever the other bits would.
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

}
