/*
 * Binds a daily report row. A status taken from the report sets the text, color and size of a
 * second TextView, and a count, an item-action pair and a tap callback configure a tap-area view.
 * Four setters each store a value, set one dirty bit and request a rebind. executeBindings later
 * snapshots and clears the bits and updates only the views whose inputs changed. The root
 * ConstraintLayout is kept in its own field because the superclass constructor does not receive
 * it.
 */
package app.databinding;

import android.view.View;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.ui.TapAreaViewKt;
import kotlin.jvm.functions.Function1;
import app.ui.util.DailyReportStyleKt;
import jp.valnoria.domain.model.dailyreport.ColoredStatus;

public class DailyReportItemBinding6 extends ReportTapAreaBinding {

    @Nullable
    private static final ViewDataBinding.IncludedLayouts includes = null;
    @Nullable
    private static final android.util.SparseIntArray viewsWithIds = new android.util.SparseIntArray();

    static {
        // This view is found by id rather than by tag and lands in slot 3, the first TextView
        // handed to the superclass.
        viewsWithIds.put(2131297845, 3);
    }

    // Pending-change bits: one per variable plus one for invalidateAll()
    private long dirtyFlags = -1L;

    @NonNull
    private final androidx.constraintlayout.widget.ConstraintLayout rootLayout;

    public DailyReportItemBinding6(@NonNull DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 4, includes, viewsWithIds));
    }

    private DailyReportItemBinding6(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Slot 0 is the root, slot 1 the tap area and slot 2 the second text, all from tags; slot
        // 3 comes from the id lookup above.
        super(bindingComponent, root, 0, (android.widget.TextView) bindings[3], (android.widget.TextView) bindings[2], (jp.valnoria.ui.common.InvisibleTapAreaView) bindings[1]);
        this.rootLayout = (androidx.constraintlayout.widget.ConstraintLayout) bindings[0];
        this.rootLayout.setTag(null);
        this.secondText.setTag(null);
        this.tapArea.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable) {
        boolean variableSet = true;
        // Variable ids are 20 for the report, 121 for the tap listener, 119 for the item action
        // and 120 for the count. Passing a value of another type under one of these ids makes the
        // cast throw ClassCastException.
        if (20 == variableId) {
            setReport((jp.valnoria.domain.model.dailyreport.DailyReport) variable);
        } else if (121 == variableId) {
            setTapListener((Function1<android.view.View, kotlin.Unit>) variable);
        } else if (119 == variableId) {
            setItemAction((kotlin.Pair) variable);
        } else if (120 == variableId) {
            setCount((java.lang.Integer) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }

    /**
     * The dirty bits are report 0x1, tap listener 0x2, item action 0x4, count 0x8 and
     * invalidate-all 0x10.
     */
    public void setReport(@Nullable jp.valnoria.domain.model.dailyreport.DailyReport Report) {
        this.report = Report;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    public void setItemAction(@Nullable kotlin.Pair ItemAction) {
        this.item = ItemAction;
        synchronized(this) {
            dirtyFlags |= 0x4L;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    public void setCount(@Nullable java.lang.Integer Count) {
        this.count = Count;
        synchronized(this) {
            dirtyFlags |= 0x8L;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    public void setTapListener(@Nullable Function1<android.view.View, kotlin.Unit> tapListener) {
        this.detail = tapListener;
        synchronized(this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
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

    @Override
    public void invalidateAll() {
        synchronized(this) {
            // 0x10 is part of both masks in executeBindings (0x11 and 0x1e), so a full
            // invalidation refreshes both the text styling and the tap area.
            dirtyFlags = 0x10L;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        jp.valnoria.domain.model.dailyreport.DailyReport Report = this.report;
        Function1<android.view.View, kotlin.Unit> tapListener = this.detail;
        kotlin.Pair ItemAction = this.item;
        java.lang.Integer Count = this.count;
        java.lang.String reportMRReportToString = null;
        float reportMRReportToFloat = 0;
        int reportMRReportToInt = 0;

        // 0x11 is the report bit or the invalidate bit. A null report gives a null status, which
        // is still passed to the three style helpers, and each helper gets the root view's
        // context.
        if ((dirtyFlags & 0x11L) != 0) {
            ColoredStatus reportStatus = Report != null ? Report.getDifferenceDisplay() : null;
            reportMRReportToString = DailyReportStyleKt.textOf(reportStatus, getRoot().getContext());
            reportMRReportToFloat = DailyReportStyleKt.sizeOf(reportStatus, getRoot().getContext());
            reportMRReportToInt = DailyReportStyleKt.colorOf(reportStatus, getRoot().getContext());
        }

        // Text, color and size are applied under the same mask they were computed under, so all
        // three always come from the same status.
        if ((dirtyFlags & 0x11L) != 0) {
            androidx.databinding.adapters.TextViewBindingAdapter.setText(this.secondText, reportMRReportToString);
            this.secondText.setTextColor(reportMRReportToInt);
            androidx.databinding.adapters.TextViewBindingAdapter.setTextSize(this.secondText, reportMRReportToFloat);
        }
        // 0x1e is 0x2, 0x4, 0x8 and 0x10 combined. For example, setCount(3) alone leaves flags
        // 0x8: 0x8 & 0x11 is 0, so the text is skipped, while 0x8 & 0x1e is nonzero, so
        // bindTapArea runs with the current count, action and listener.
        if ((dirtyFlags & 0x1eL) != 0) {
            TapAreaViewKt.bindTapArea(this.tapArea, Count, ItemAction, null, tapListener);
        }
    }

}
