/*
 * Binds a daily-report row to a Note2, an Integer count, a DailyReport and a DailyReportCallbacks;
 * the row holds five stamp icons, a count label and a report button. Each setter stores its value,
 * sets one bit in dirtyFlags and requests a rebind. executeBindings later takes and clears those
 * bits and refreshes only the views whose mask matches. Bit 0x10 means everything, so the
 * invalidateAll call in the constructor makes the first pass fill every view. The report and
 * callbacks bits update no view: those values are read only when the button is clicked, through
 * the Callbacks listener back into onClick.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import java.util.List;

import jp.valnoria.domain.model.dailyreport.DailyReport;
import bindingadapter.ReviewBindings;
import app.ui.click.ViewClickBinder;
import app.callback.Callbacks;
import dailyreport.note.DailyReportCallbacks;
import app.dailyreport.note.Note2;
import app.dailyreport.note.StampCode;

public class DailyReportBinding7 extends DailyReportBindingBase2 implements Callbacks.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final SparseIntArray viewsWithIds = null;

    @Nullable
    private final android.view.View.OnClickListener clickHandler;
    /**
     * Bits: 0x1 reviewModel, 0x2 count, 0x4 report, 0x8 callbacks, 0x10 full rebind. The starting
     * -1 is replaced with 0x10 by invalidateAll in the constructor.
     */
    private long dirtyFlags = -1;

    public DailyReportBinding7(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        // Maps the layout into eight slots, indices 0 to 7, with no included layouts and no
        // id-only views.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 8, includes, viewsWithIds));

    }

    private DailyReportBinding7(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The 0 is the number of observed fields; none are observed here, which is why
        // onFieldChange always returns false.
        super(bindingComponent, root, 0
                , (ImageView) bindings[2]
                , (ImageView) bindings[3]
                , (ImageView) bindings[4]
                , (ImageView) bindings[5]
                , (ImageView) bindings[6]
                , (LinearLayout) bindings[0]
                , (LinearLayout) bindings[1]
                , (TextView) bindings[7]
        );
        // Clears the tags that mapBindings used to find each view once every view is in its slot.
        this.goodIcon.setTag(null);
        this.thanksIcon.setTag(null);
        this.goodWorkIcon.setTag(null);
        this.fightIcon.setTag(null);
        this.lookedIcon.setTag(null);
        this.stampRow.setTag(null);
        this.reportButton.setTag(null);
        this.countLabel.setTag(null);
        setRootTag(root);
        // One listener for the report button; the source id 1 is passed back to onClick, which
        // does not check it.
        this.clickHandler = new Callbacks(this, 1);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId
    ) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // The ids match the ones each setter passes to notifyPropertyChanged. A value of the wrong
        // type throws ClassCastException, while null passes through to the setter. Unknown ids
        // return false so the caller knows the variable was not taken.
        if (77 == variableId) {
            setReviewModel((Note2) variable);
        } else if (82 == variableId) {
            setCount((Integer) variable);
        } else if (20 == variableId) {
            setReport((DailyReport) variable);
        } else if (12 == variableId) {
            setCallbacks((DailyReportCallbacks) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    public void setCallbacks(@Nullable DailyReportCallbacks callbacks) {
        this.callbacks = callbacks;
        synchronized (this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(12);
        super.requestRebind();
    }

    public void setReport(@Nullable DailyReport report) {
        this.report = report;
        synchronized (this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    public void setReviewModel(@Nullable Note2 reviewModel) {
        this.reviewModel = reviewModel;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(77);
        super.requestRebind();
    }

    public void setCount(@Nullable Integer count) {
        this.count = count;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(82);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View callbackArg_0) {
        // Fields are copied to locals so the checks and the call use the same values. Nothing
        // happens unless both callbacks and reviewModel are set; report may be null and is passed
        // as it is.
        DailyReportCallbacks callbacks = this.callbacks;
        DailyReport report = this.report;
        Note2 reviewModel = this.reviewModel;
        if (callbacks != null) {
            if (reviewModel != null) {
                callbacks.navigateToStamp(reviewModel.getNoteId(), report);
            }
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        // Flags are taken and cleared under the lock, so a setter that runs during this pass sets
        // fresh bits and schedules another pass instead of being lost.
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        Note2 reviewModel = this.reviewModel;
        java.lang.Integer count = this.count;

        List reviewModelNoteStamps = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxCountInt0 = null;
        java.lang.String androidxDatabindingViewDataBindingSafeUnboxCount = null;

        // 0x11 means reviewModel changed or a full rebind. With no reviewModel the stamp list
        // stays null and is still handed to each icon below.
        if ((dirtyFlags & 0x11L) != 0) {
            if (reviewModel != null) {
                // read reviewModel.getNoteStamps()
                reviewModelNoteStamps = reviewModel.getNoteStamps();
            }
        }
        if ((dirtyFlags & 0x12L) != 0) {
            // safeUnbox turns a null count into 0. For example, count 3 formats both strings with
            // 3, and null formats them with 0. This string feeds the content description, and the
            // next one feeds the visible text.
            androidxDatabindingViewDataBindingSafeUnboxCount = countLabel.getResources().getString(2131952941, ViewDataBinding.safeUnbox(count));
            androidxDatabindingViewDataBindingSafeUnboxCountInt0 = countLabel.getResources().getString(2131952940, ViewDataBinding.safeUnbox(count));
        }
        if ((dirtyFlags & 0x11L) != 0) {

            ReviewBindings.setStampIcon(this.goodIcon, reviewModelNoteStamps, StampCode.GOOD);
            ReviewBindings.setStampIcon(this.thanksIcon, reviewModelNoteStamps, StampCode.THANKS);
            ReviewBindings.setStampIcon(this.goodWorkIcon, reviewModelNoteStamps, StampCode.GOODWORK);
            ReviewBindings.setStampIcon(this.fightIcon, reviewModelNoteStamps, StampCode.FIGHT);
            ReviewBindings.setStampIcon(this.lookedIcon, reviewModelNoteStamps, StampCode.LOOKED);
        }
        // Only a full rebind attaches the listener, because onClick reads the fields at click time
        // and later setter calls need no rebinding here.
        if ((dirtyFlags & 0x10L) != 0) {

            ViewClickBinder.bind(this.reportButton, this.clickHandler);
        }
        if ((dirtyFlags & 0x12L) != 0) {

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
            // True for any pending bit, including report or callbacks changes that update no view.
            if (dirtyFlags == 0) {
                return false;
            }
        }
        return true;
    }

    @Override
    public void invalidateAll() {
        // Assigns rather than ORs: 0x10 is in every mask executeBindings tests, so other pending
        // bits add nothing.
        synchronized (this) {
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

}
