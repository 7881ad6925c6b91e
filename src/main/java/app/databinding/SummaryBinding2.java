/*
 * Binds a daily report summary row made of a title, a money value and an invisible tap area. Four
 * setters store a report, a view callback, a Pair listener and a position, each setting its own
 * dirty bit (report 1, state 2, listener 4, position 8) before requesting a rebind, and
 * invalidateAll sets bit 16. executeBindings rebuilds the two texts only when the report or a full
 * refresh is pending. It rebinds the tap area when state, listener, position or a full refresh is
 * pending. The value text formats the report's discount voucher total with grouping and wraps it
 * in two string resources.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import app.format.MoneyFormatter;
import kotlin.jvm.functions.Function1;
import app.ui.TapAreaViewKt;
import app.ui.util.DailyReportLabelKt;
import kotlin.Pair;
import jp.valnoria.domain.model.dailyreport.DailyReport;
import jp.valnoria.domain.model.dailyreport.DorviTix2;
import jp.valnoria.domain.model.dailyreport.ReportState;
import jp.valnoria.ui.common.InvisibleTapAreaView;

public class SummaryBinding2 extends SummaryBindingBase {
    private static final IncludedLayouts sIncludes = null;
    private static final SparseIntArray sViewsWithIds = new SparseIntArray();
    private final ConstraintLayout mContainer;
    private long mDirtyFlags = -1;
    private final TextView mTitleView;
    private final TextView mValueView;

    static {
        // Two views are located by id into slots 4 and 5; slots 1 to 3 come from layout tags.
        sViewsWithIds.put(2131297290, 4);
        sViewsWithIds.put(2131297291, 5);
    }

    public SummaryBinding2(DataBindingComponent bindingComponent, View root) {
        // Six slots: the root at 0, the tap area at 1, the title at 2, the value at 3, and the
        // id-mapped views at 4 and 5.
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 6, sIncludes, sViewsWithIds));
    }

    private SummaryBinding2(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        // Only the tap area and the two id-mapped views go to the superclass; the root and the two
        // texts are kept in this class.
        super(bindingComponent, root, 0, (TextView) bindings[4], (LinearLayout) bindings[5], (InvisibleTapAreaView) bindings[1]);
        this.tapArea.setTag(null);
        this.mContainer = (ConstraintLayout) bindings[0];
        this.mContainer.setTag(null);
        this.mTitleView = (TextView) bindings[2];
        this.mTitleView.setTag(null);
        this.mValueView = (TextView) bindings[3];
        this.mValueView.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (this.mDirtyFlags != 0) {
                return true;
            }
            return false;
        }
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Bit 16 is in both masks of executeBindings, so a full refresh redoes the texts and
            // the tap area.
            this.mDirtyFlags = 16;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Ids 20, 121, 119 and 120 map to report, state, listener and position; any other id
        // returns false.
        boolean z = true;
        if (20 == variableId) {
            setReport((DailyReport) variable);
        } else if (121 == variableId) {
            setState((Function1<android.view.View, kotlin.Unit>) variable);
        } else if (119 == variableId) {
            setListener((Pair) variable);
        } else if (120 == variableId) {
            setPosition((Integer) variable);
        } else {
            z = false;
        }
        return z;
    }

    public void setReport(DailyReport report) {
        this.mReport = report;
        synchronized (this) {
            this.mDirtyFlags |= 1;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    public void setListener(Pair listener) {
        this.mListener = listener;
        synchronized (this) {
            this.mDirtyFlags |= 4;
        }
        notifyPropertyChanged(119);
        super.requestRebind();
    }

    public void setPosition(Integer position) {
        this.mPosition = position;
        synchronized (this) {
            this.mDirtyFlags |= 8;
        }
        notifyPropertyChanged(120);
        super.requestRebind();
    }

    public void setState(Function1<android.view.View, kotlin.Unit> state) {
        this.mState = state;
        synchronized (this) {
            this.mDirtyFlags |= 2;
        }
        notifyPropertyChanged(121);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        // Flags are read and cleared together under the lock, so a setter that runs during the
        // pass schedules another pass.
        synchronized (this) {
            dirtyFlags = this.mDirtyFlags;
            this.mDirtyFlags = 0;
        }
        DailyReport report = this.mReport;
        Function1<android.view.View, kotlin.Unit> state = this.mState;
        Pair listener = this.mListener;
        Integer position = this.mPosition;
        // 0x11 is the report bit 1 plus the refresh bit 16.
        long reportDirty = 0x11L & dirtyFlags;
        String title;
        String value;
        if (reportDirty != 0) {
            DorviTix2 dorviTix;
            ReportState secondType;
            // A null report leaves both the voucher data and the second type null.
            if (report != null) {
                dorviTix = report.getDorviTix();
                secondType = report.getDorviTixSecondType();
            } else {
                secondType = null;
                dorviTix = null;
            }
            // Example: a null report or missing voucher data gives an amount of 0, so the value
            // text still shows a formatted zero.
            long amount = dorviTix != null ? dorviTix.getDiscountVoucherTotalAmount() : 0L;
            // secondType may be null here; labelOf receives it as it is, together with the root
            // view's context.
            title = DailyReportLabelKt.labelOf(secondType, getRoot().getContext());
            Object[] args = new Object[1];
            String formatted = MoneyFormatter.formatGrouped(amount);
            // The formatted amount is appended to a prefix string resource, and the result becomes
            // the only format argument of a second resource.
            args[0] = this.mValueView.getResources().getString(2131953200) + formatted;
            value = this.mValueView.getResources().getString(2131952933, args);
        } else {
            title = null;
            value = null;
        }
        // 0x1e is state 2 plus listener 4 plus position 8 plus refresh 16. Example: calling only
        // setPosition leaves flags at 8, which passes this test but not the 0x11 test, so only the
        // tap area is rebound.
        if ((dirtyFlags & 0x1eL) != 0) {
            // The fourth argument is always null in this binding.
            TapAreaViewKt.bindTapArea(this.tapArea, position, listener, null, state);
        }
        if (reportDirty != 0) {
            // The title and value are written only in the same reportDirty case that computed
            // them, so the nulls from the else path are never applied.
            TextViewBindingAdapter.setText(this.mTitleView, title);
            TextViewBindingAdapter.setText(this.mValueView, value);
        }
    }
}
