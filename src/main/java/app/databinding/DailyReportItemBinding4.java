/*
 * Binds one daily report row. From the report it fills a title with a label for its input source
 * and a date view with its formatted modified time, and it uses that label to decide which of two
 * rows is visible. A second date view gets a fixed text resource and a click listener once, on
 * full invalidation. Its clicks reach onClick, which runs whatever click action is current. Dirty
 * bits are 0x1 for the click action, 0x2 for the report and 0x4 for invalidate-all.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;
import androidx.databinding.adapters.TextViewBindingAdapter;

import java.time.LocalDateTime;

import binding.StatusBindingAdapters;
import app.ui.click.ViewClickBinder;
import app.callback.Callbacks;
import app.boxing.CalendarDateTimesKt;
import jp.valnoria.domain.model.dailyreport.DailyReport;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import app.ui.util.EnumLabelKt;
import app.dailyreport.note.NoteKind;

public class DailyReportItemBinding4 extends DailyReportBinding2 implements Callbacks.ClickCallback {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts sIncludes;
    @Nullable
    private static final SparseIntArray sViewsWithIds;
    static {
        sIncludes = null;
        sViewsWithIds = null;
    }
    private long mDirtyFlags = -1L;
    @NonNull
    private final ConstraintLayout rootLayout;
    @NonNull
    private final TextView titleView;
    @NonNull
    private final TextView dateView2;
    /**
     * Built once in the constructor around this binding with source id 1, and attached to
     * dateView2 on a full bind.
     */
    private final View.OnClickListener clickCallback;

    public DailyReportItemBinding4(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }
    private DailyReportItemBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
            , (LinearLayout) bindings[4]
            , (LinearLayout) bindings[1]
            , (TextView) bindings[3]
            );
        this.headerRow.setTag(null);
        this.bodyRow.setTag(null);
        this.rootLayout = (ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.titleView = (TextView) bindings[2];
        this.titleView.setTag(null);
        this.dateView2 = (TextView) bindings[5];
        this.dateView2.setTag(null);
        this.dateView.setTag(null);
        setRootTag(root);
        // Source id 1 is passed along, but onClick ignores the id, since only this one callback is
        // created.
        clickCallback = new Callbacks(this, 1);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            mDirtyFlags = 4;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }
    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        boolean variableSet = true;
        // Id 66 sets the click action and id 20 sets the report; any other id returns false.
        if (66 == variableId) {
            setClickAction((Function0<Unit>) variable);
        }
        else if (20 == variableId) {
            setReport((DailyReport) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReport(@Nullable DailyReport report) {
        this.mDailyReport = report;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    /**
     * The action is only stored. Bit 0x1 appears in no mask of executeBindings because onClick
     * reads mOnClick at click time, so a new action takes effect without rebinding any view.
     */
    public void setClickAction(@Nullable Function0<Unit> clickAction) {
        this.mOnClick = clickAction;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, View view) {
        // Reads the field once into a local, so the null check and the call see the same value; a
        // null action makes the click do nothing.
        Function0<Unit> clickAction = mOnClick;
        // executing when action is not null
        if (clickAction != null) {
            Unit unit = clickAction.invoke();
        }
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        DailyReport report = mDailyReport;
        LocalDateTime reportModifiedAt = null;
        int bodyVisibility = 0;
        int headerVisibility = 0;
        NoteKind inputSource = null;
        java.lang.String slashedTimeReportReportModifiedAt = null;
        java.lang.String labelReport = null;

        // Runs for a new report (0x2) or a full invalidation (0x4). With a null report, both the
        // time and the input source stay null and are passed to the formatter and the labeler as
        // null.
        if ((dirtyFlags & 0x6L) != 0) {



                if (report != null) {
                    // read report.modifiedAt
                    reportModifiedAt = report.getModifiedAt();
                    // read report.inputSource
                    inputSource = report.getInputSource();
                }


                // read CalendarDateTimesKt.formatSlashedTime(report.modifiedAt)
                slashedTimeReportReportModifiedAt = CalendarDateTimesKt.formatSlashedTime(reportModifiedAt);
                // read EnumLabelKt.toLabel(report.inputSource, getRoot().context)
                labelReport = EnumLabelKt.toLabel(inputSource, getRoot().getContext());


                // true when the label is the empty string literal (compared by reference)
                boolean emptyReportGetRootContextEmpty = (labelReport) == ("");

                if((dirtyFlags & 0x6L) != 0) {
                    if(emptyReportGetRootContextEmpty) {
                            dirtyFlags |= 0x40L;
                            dirtyFlags |= 0x10L;
                    }
                    else {
                            dirtyFlags |= 0x20L;
                            dirtyFlags |= 0x8L;
                    }
                }


                // read EnumLabelKt.toLabel(report.inputSource, getRoot().context).empty ? 8 : 0
                bodyVisibility = ((emptyReportGetRootContextEmpty) ? (8) : (0));
                // read EnumLabelKt.toLabel(report.inputSource, getRoot().context).empty ? 0 : 8
                headerVisibility = ((emptyReportGetRootContextEmpty) ? (0) : (8));
        }
        if ((dirtyFlags & 0x6L) != 0) {
            // The two visibilities are opposites: 0 (View.VISIBLE) for one row and 8 (View.GONE)
            // for the other, so exactly one row shows. The header row shows when the label check
            // above is true.
            this.headerRow.setVisibility(headerVisibility);
            this.bodyRow.setVisibility(bodyVisibility);
            TextViewBindingAdapter.setText(this.titleView, labelReport);
            TextViewBindingAdapter.setText(this.dateView, slashedTimeReportReportModifiedAt);
        }
        // Only a full invalidation (0x4), including the first bind after construction, sets the
        // fixed text resource and attaches clickCallback. Later report or action changes leave
        // dateView2 untouched.
        if ((dirtyFlags & 0x4L) != 0) {
            StatusBindingAdapters.setTextResource(this.dateView2, 2131952144);
            ViewClickBinder.bind(this.dateView2, clickCallback);
        }
    }
}
