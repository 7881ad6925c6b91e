/*
 * Data binding for a daily report reactions layout that turns taps on five rows into stamp
 * submissions. Setters store reportState, date and dailyReport, mark a dirty bit and request a
 * rebind, while executeBindings attaches the five click listeners only when the invalidate-all bit
 * 0x8 is set. Each listener is a Callbacks built with a source id, and onClick maps that id to a
 * StampCode and reads the three variables at click time. New variable values therefore take effect
 * on the next tap without re-attaching any listener.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import app.dailyreport.note.StampCode;
import app.callback.Callbacks;

public class DailyReportReactionsBinding extends app.databinding.DailyReportSummaryBinding implements Callbacks.ClickCallback {

    /**
     * There are no included layouts, so mapBindings fills slots only from tagged views and from
     * the id table below.
     */
    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds;

    static {
        // Maps view ids to binding slots 6 to 15, while slots 0 to 5 are the six tagged
        // LinearLayout rows. As the constructor's casts show, the even slots 6 to 14 hold Lottie
        // views and the odd slots 7 to 15 hold text views.
        sViewsWithIds = new android.util.SparseIntArray();
        sViewsWithIds.put(2131297619, 6);
        sViewsWithIds.put(2131297543, 7);
        sViewsWithIds.put(2131297620, 8);
        sViewsWithIds.put(2131297544, 9);
        sViewsWithIds.put(2131297621, 10);
        sViewsWithIds.put(2131297542, 11);
        sViewsWithIds.put(2131297622, 12);
        sViewsWithIds.put(2131297545, 13);
        sViewsWithIds.put(2131297623, 14);
        sViewsWithIds.put(2131297546, 15);
    }
    /**
     * Each of the five listeners is created once in the constructor, and because they are final,
     * every rebind attaches the same instances.
     */
    @Nullable
    private final android.view.View.OnClickListener goodListener;
    @Nullable
    private final android.view.View.OnClickListener thanksListener;
    @Nullable
    private final android.view.View.OnClickListener goodWorkListener;
    @Nullable
    private final android.view.View.OnClickListener fightListener;
    @Nullable
    private final android.view.View.OnClickListener lookedListener;

    public DailyReportReactionsBinding(@NonNull androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        // 16 is the length of the bindings array, one slot for each index 0 to 15 that the private
        // constructor reads.
        this(bindingComponent, root, mapBindings(bindingComponent, root, 16, sIncludes, sViewsWithIds));
    }
    @SuppressWarnings("unchecked")
    private DailyReportReactionsBinding(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // The base constructor takes its views in its own parameter order, so the slots here are
        // not in sequence. The first five arguments are the text views from slots 11, 7, 9, 13 and
        // 15, followed by the six LinearLayouts from slots 0 to 5 and then the Lottie views.
        super(bindingComponent, root, 0
            , (android.widget.TextView) bindings[11]
            , (android.widget.TextView) bindings[7]
            , (android.widget.TextView) bindings[9]
            , (android.widget.TextView) bindings[13]
            , (android.widget.TextView) bindings[15]
            , (android.widget.LinearLayout) bindings[0]
            , (android.widget.LinearLayout) bindings[1]
            , (android.widget.LinearLayout) bindings[2]
            , (android.widget.LinearLayout) bindings[3]
            , (android.widget.LinearLayout) bindings[4]
            , (android.widget.LinearLayout) bindings[5]
            , (com.airbnb.lottie.LottieAnimationView) bindings[6]
            , (com.airbnb.lottie.LottieAnimationView) bindings[8]
            , (com.airbnb.lottie.LottieAnimationView) bindings[10]
            , (com.airbnb.lottie.LottieAnimationView) bindings[12]
            , (com.airbnb.lottie.LottieAnimationView) bindings[14]
            );
        // These six rows were found through their tags, and clearing the tags after mapBindings
        // has used them leaves them free of binding markers.
        this.morningRow.setTag(null);
        this.noonRow.setTag(null);
        this.eveningRow.setTag(null);
        this.nightRow.setTag(null);
        this.snackRow.setTag(null);
        this.extraRow.setTag(null);
        setRootTag(root);
        // The second argument is the source id that onClick switches on: 1 GOOD, 2 THANKS, 3
        // GOODWORK, 4 FIGHT, 5 LOOKED. The order of creation does not matter, only the id each
        // listener carries.
        goodListener = new Callbacks(this, 1);
        fightListener = new Callbacks(this, 4);
        thanksListener = new Callbacks(this, 2);
        lookedListener = new Callbacks(this, 5);
        goodWorkListener = new Callbacks(this, 3);
        // Narrows the dirty flags to the single bit 0x8 and requests a rebind, so the first
        // executeBindings pass attaches the listeners.
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        // The local field count is 0, so no observable is watched and a field change never marks
        // this binding dirty.
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // Routes by variable id: 66 goes to reportState, 79 to date and 20 to dailyReport. Any
        // other id returns false. A value of the wrong type throws ClassCastException at the cast.
        boolean variableSet = true;
        if (66 == variableId) {
            setReportState((jp.valnoria.ui.dailyreport.DailyReportInputCallback) variable);
        }
        else if (79 == variableId) {
            setDate((String) variable);
        }
        else if (20 == variableId) {
            setDailyReport((jp.valnoria.domain.model.dailyreport.DailyReport) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    @Override
    public void setDailyReport(@Nullable jp.valnoria.domain.model.dailyreport.DailyReport DailyReport) {
        // Bit 0x4 marks dailyReport. executeBindings does not act on this bit, because onClick
        // reads the field directly when a row is tapped.
        this.dailyReport = DailyReport;
        synchronized(this) {
            mDirtyFlags |= 0x4L;
        }
        // Uses the same id, 20, that setVariable routes to this setter.
        notifyPropertyChanged(20);
        super.requestRebind();
    }
    @Override
    public void setReportState(@Nullable jp.valnoria.ui.dailyreport.DailyReportInputCallback ReportState) {
        // Bit 0x1 marks reportState. While reportState is null, every case in onClick does
        // nothing.
        this.reportState = ReportState;
        synchronized(this) {
            mDirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(66);
        super.requestRebind();
    }
    @Override
    public void setDate(@Nullable String Date) {
        // Bit 0x2 marks date. Only reportState and dailyReport are null-checked in onClick, so a
        // null date is passed to onInputSubmitted unchanged.
        this.date = Date;
        synchronized(this) {
            mDirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(79);
        super.requestRebind();
    }

    @Override
    public final void onClick(int sourceId, android.view.View view) {
        // Each case first copies the three fields into locals, so one submission uses values that
        // cannot change partway through the call. Nothing is submitted unless both reportState and
        // dailyReport are non-null, and ids outside 1 to 5 match no case and do nothing.
        switch(sourceId) {
            case 1: {
                jp.valnoria.ui.dailyreport.DailyReportInputCallback reportState = this.reportState;
                String date = this.date;
                jp.valnoria.domain.model.dailyreport.DailyReport dailyReport = this.dailyReport;

                if (reportState != null) {
                    // reportState != null && dailyReport != null
                    if (dailyReport != null) {
                        // Example: a tap on the row holding goodListener (id 1) submits the
                        // report's akr code and report id with the current date and
                        // StampCode.GOOD.
                        reportState.onInputSubmitted(dailyReport.getAkrCode(), dailyReport.getReportId(), date, StampCode.GOOD);
                    }
                }
                break;
            }
            case 2: {
                jp.valnoria.ui.dailyreport.DailyReportInputCallback reportState = this.reportState;
                String date = this.date;
                jp.valnoria.domain.model.dailyreport.DailyReport dailyReport = this.dailyReport;

                if (reportState != null) {
                    // reportState != null && dailyReport != null
                    if (dailyReport != null) {
                        reportState.onInputSubmitted(dailyReport.getAkrCode(), dailyReport.getReportId(), date, StampCode.THANKS);
                    }
                }
                break;
            }
            case 5: {
                jp.valnoria.ui.dailyreport.DailyReportInputCallback reportState = this.reportState;
                String date = this.date;
                jp.valnoria.domain.model.dailyreport.DailyReport dailyReport = this.dailyReport;

                if (reportState != null) {
                    // reportState != null && dailyReport != null
                    if (dailyReport != null) {
                        reportState.onInputSubmitted(dailyReport.getAkrCode(), dailyReport.getReportId(), date, StampCode.LOOKED);
                    }
                }
                break;
            }
            case 4: {
                jp.valnoria.ui.dailyreport.DailyReportInputCallback reportState = this.reportState;
                String date = this.date;
                jp.valnoria.domain.model.dailyreport.DailyReport dailyReport = this.dailyReport;

                if (reportState != null) {
                    // reportState != null && dailyReport != null
                    if (dailyReport != null) {
                        reportState.onInputSubmitted(dailyReport.getAkrCode(), dailyReport.getReportId(), date, StampCode.FIGHT);
                    }
                }
                break;
            }
            case 3: {
                jp.valnoria.ui.dailyreport.DailyReportInputCallback reportState = this.reportState;
                String date = this.date;
                jp.valnoria.domain.model.dailyreport.DailyReport dailyReport = this.dailyReport;

                if (reportState != null) {
                    // reportState != null && dailyReport != null
                    if (dailyReport != null) {
                        reportState.onInputSubmitted(dailyReport.getAkrCode(), dailyReport.getReportId(), date, StampCode.GOODWORK);
                    }
                }
                break;
            }
        }
    }

    @Override
    protected void executeBindings() {
        // The dirty bits are read and cleared in one locked step, so a setter that runs afterward
        // sets fresh bits and triggers another pass.
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // Only bit 0x8 attaches listeners, and that bit is set by the initial all-ones value and
        // by invalidateAll. A pass dirtied only by setters (0x1, 0x2 or 0x4) changes no view. The
        // mapping is noon GOOD, evening THANKS, night GOODWORK, snack FIGHT and extra LOOKED.
        if ((dirtyFlags & 0x8L) != 0) {
            this.noonRow.setOnClickListener(goodListener);
            this.eveningRow.setOnClickListener(thanksListener);
            this.nightRow.setOnClickListener(goodWorkListener);
            this.snackRow.setOnClickListener(fightListener);
            this.extraRow.setOnClickListener(lookedListener);
        }
    }
    /**
     * Starts with every bit set, so hasPendingBindings is true before the first pass. The
     * constructor's invalidateAll then narrows the value to 0x8.
     */
    private  long mDirtyFlags = 0xffffffffffffffffL;
    /* flag mapping
        flag 0 (0x1L): reportState
        flag 1 (0x2L): date
        flag 2 (0x4L): dailyReport
        flag 3 (0x8L): null
    flag mapping end*/
    @Override
    public boolean hasPendingBindings() {
        // Returns true while any bit is set, including the setter bits that executeBindings leaves
        // without view changes.
        synchronized(this) {
            if (mDirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // This assigns rather than ORs, so any setter bits already set are replaced. The 0x8
            // bit alone still re-attaches all five listeners.
            mDirtyFlags = 0x8L;
        }
        requestRebind();
    }
}
