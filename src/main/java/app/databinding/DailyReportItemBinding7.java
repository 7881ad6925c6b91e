/*
 * Binds one daily report row: the report's card check status sets the subtitle's text, color and
 * size, and the position, handler pair and tap listener go together to bindTapArea. Each setter
 * stores its value, sets its bit in dirtyFlags under the lock and requests a rebind.
 * executeBindings takes and clears those bits and updates only the views whose inputs changed.
 * invalidateAll sets 0x10, which every check there includes, so the constructor's call forces one
 * full pass.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import jp.valnoria.domain.model.dailyreport.ColoredStatus;
import jp.valnoria.domain.model.dailyreport.DailyReport;
import jp.valnoria.ui.common.InvisibleTapAreaView;
import app.ui.util.DailyReportStyleKt;
import kotlin.jvm.functions.Function1;
import app.ui.TapAreaViewKt;
import kotlin.Pair;

public class DailyReportItemBinding7 extends DailyReportBinding8 {

    private static final ViewDataBinding.IncludedLayouts INCLUDES = null;

    /**
     * Maps the about id to slot 3 of the array mapBindings fills; the constructor passes that slot
     * on as the title.
     */
    private static final SparseIntArray VIEW_ID_MAP = new SparseIntArray();

    static {
        VIEW_ID_MAP.put(R.id.about, 3);
    }

    private final ConstraintLayout container;
    // dirty flag
    private long dirtyFlags = -1;

    public DailyReportItemBinding7(DataBindingComponent component, View v) {
        this(component, v, ViewDataBinding.mapBindings(component, v, 4, INCLUDES, VIEW_ID_MAP));
    }

    private DailyReportItemBinding7(DataBindingComponent component, View v, Object[] objs) {
        super(component, v, 0
                // title
                , (TextView) objs[3]
                // subtitle
                , (TextView) objs[2]
                // tapArea
                , (InvisibleTapAreaView) objs[1]
        );
        this.container = (ConstraintLayout) objs[0];
        this.container.setTag(null);
        this.mSubtitle.setTag(null);
        this.mTapArea.setTag(null);
        setRootTag(v);
        invalidateAll();
    }

    @Override
    @SuppressWarnings("unchecked")
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count passed to super is 0, so nothing observable ever marks a field
        // dirty here.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable)  {
        // Known ids are matched one after another; any other id leaves every field alone and
        // returns false, and a value of the wrong type fails the cast with ClassCastException.
        boolean variableSet = true;
            if (20 == variableId) {
                setReport((DailyReport) variable);
            }
            else if (121 == variableId) {
                setTapListener((Function1<android.view.View, kotlin.Unit>) variable);
            }
            else if (119 == variableId) {
                setHandler((Pair) variable);
            }
            else if (120 == variableId) {
                setPosition((java.lang.Integer) variable);
            }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReport(DailyReport Report) {
        this.mReport = Report;
        // OR keeps bits from other setters that have not been consumed yet; the lock is the one
        // executeBindings holds while reading and clearing the flags.
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    public void setHandler(Pair Handler) {
        this.mListener = Handler;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }
    public void setPosition(java.lang.Integer Position) {
        this.mCount = Position;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }
    public void setTapListener(Function1<android.view.View, kotlin.Unit> TapListener) {
        this.mState = TapListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        // Bits: 0x1 report, 0x2 tap listener, 0x4 handler, 0x8 position, 0x10 full rebind. Taking
        // the snapshot and zeroing the field in one locked step means a setter running mid-pass
        // sets a fresh bit for the next pass instead of being lost.
        long dirtyFlagsValue = 0L;
        synchronized(this) {
            dirtyFlagsValue = dirtyFlags;
            dirtyFlags = 0;
        }
        int colorofGetRootContextColorofReportGetCardCheckGetRootContext = 0;
        float dailyReportStyleKtBindings__daily_report_item_7sizeofReportGetCardCheckGetRootContext = 0.0f;
        java.lang.String dailyReportStyleKtBindings__daily_report_item_7textofReportGetCardCheckGetRootContext = null;
        DailyReport report = mReport;
        Function1<android.view.View, kotlin.Unit> state = mState;
        Pair listener = mListener;
        java.lang.Integer count = mCount;

        // Example: after setReport alone the snapshot is 0x1, so 0x1 & 0x11 is nonzero and the
        // subtitle is restyled, while 0x1 & 0x1e is 0 and the tap area keeps its binding.
        if ((dirtyFlagsValue & 0x11L) != 0) {

                // read report != null ? report.getCardCheck() : null
                ColoredStatus reportGetCardCheck = null;
                if (report != null) {
                    reportGetCardCheck = report.getCardCheck();
                }

                    // A null report leaves the card check null, and that null goes straight to
                    // colorOf, textOf and sizeOf together with the root view's context.
                    android.content.Context uRootGetRootContext = getRoot().getContext();
                    colorofGetRootContextColorofReportGetCardCheckGetRootContext = DailyReportStyleKt.colorOf(reportGetCardCheck, uRootGetRootContext);
                    dailyReportStyleKtBindings__daily_report_item_7textofReportGetCardCheckGetRootContext = DailyReportStyleKt.textOf(reportGetCardCheck, uRootGetRootContext);
                    dailyReportStyleKtBindings__daily_report_item_7sizeofReportGetCardCheckGetRootContext = DailyReportStyleKt.sizeOf(reportGetCardCheck, uRootGetRootContext);
        }
        if ((dirtyFlagsValue & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.mSubtitle, dailyReportStyleKtBindings__daily_report_item_7textofReportGetCardCheckGetRootContext);
            this.mSubtitle.setTextColor(colorofGetRootContextColorofReportGetCardCheckGetRootContext);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.mSubtitle, dailyReportStyleKtBindings__daily_report_item_7sizeofReportGetCardCheckGetRootContext);
        }
        if ((dirtyFlagsValue & 0x1eL) != 0) {
            // Runs when any of the tap listener, handler, position or full-rebind bits is set,
            // always with null as the fourth argument.
            TapAreaViewKt.bindTapArea(this.mTapArea, count, listener, null, state);
        }
    }
    // Instance Methods
    @Override
    public boolean hasPendingBindings() {
        synchronized(this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
                // Assigns rather than ORs: 0x10 alone is part of every mask in executeBindings, so
                // pending single bits need not be kept.
                dirtyFlags = 0x10L;
        }
        requestRebind();
    }

}
