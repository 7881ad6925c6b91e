package app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.databinding.adapters.TextViewBindingAdapter;

import app.dailyreport.note.DailyReportData;
import app.salesinput.SalesSegment;
import app.ui.TapAreaViewKt;
import app.util.DecimalFormatUtils;
import jp.valnoria.R;
import jp.valnoria.domain.model.dailyreport.DailyReport;
import jp.valnoria.ui.common.InvisibleTapAreaView;
import kotlin.Pair;

/**
 * Binding of view_holder_epoxy_daily_report_item_performance_sales, constructed by the mapper: the
 * tooltip icon (slot 1) at the handed size calls the tooltip listener, slot 2 is the report's sales
 * and slot 3 its goal rate. Dirty bits: 0x1 is the report, 0x2 to 0x8 the icon, its size and the
 * listener, 0x10 a full rebind.
 */
public class DailyReportBinding6 extends androidx.databinding.ViewDataBinding  {

    @Nullable
    private static final androidx.databinding.ViewDataBinding.IncludedLayouts sIncludes = null;
    @Nullable
    private static final android.util.SparseIntArray sViewsWithIds = null;

    @NonNull
    private final LinearLayout mboundView0;
    @NonNull
    public final InvisibleTapAreaView tapArea;
    @NonNull
    private final TextView salesText;
    @NonNull
    private final TextView rateText;

    @Nullable
    private DailyReport report;
    @Nullable
    private Integer tooltipIconResId;
    @Nullable
    private Pair tooltipIconLayoutParams;
    @Nullable
    private View.OnClickListener tooltipListener;

    public DailyReportBinding6(@Nullable androidx.databinding.DataBindingComponent bindingComponent, @NonNull View root) {
        this(bindingComponent, root, mapBindings(bindingComponent, root, 4, sIncludes, sViewsWithIds));
    }
    private DailyReportBinding6(androidx.databinding.DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0);
        this.mboundView0 = (LinearLayout) bindings[0];
        this.mboundView0.setTag(null);
        this.tapArea = (InvisibleTapAreaView) bindings[1];
        this.tapArea.setTag(null);
        this.salesText = (TextView) bindings[2];
        this.salesText.setTag(null);
        this.rateText = (TextView) bindings[3];
        this.rateText.setTag(null);
        setRootTag(root);
        invalidateAll();
    }

    @NonNull
    public static DailyReportBinding6 inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup root, boolean attachToRoot) {
        return (DailyReportBinding6) androidx.databinding.ViewDataBinding.inflateInternal(inflater, R.layout.view_holder_epoxy_daily_report_item_performance_sales, root, attachToRoot, null);
    }
    @NonNull
    public static DailyReportBinding6 inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, @Nullable Object variable)  {
        // 20: the report, 120: the tooltip icon, 119: its size (dp pair), 121: the tooltip listener.
        long bit;
        if (20 == variableId) {
            report = (DailyReport) variable;
            bit = 0x1L;
        } else if (120 == variableId) {
            tooltipIconResId = (Integer) variable;
            bit = 0x2L;
        } else if (119 == variableId) {
            tooltipIconLayoutParams = (Pair) variable;
            bit = 0x4L;
        } else if (121 == variableId) {
            tooltipListener = (View.OnClickListener) variable;
            bit = 0x8L;
        } else {
            return false;
        }
        synchronized(this) {
            mDirtyFlags |= bit;
        }
        notifyPropertyChanged(variableId);
        super.requestRebind();
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = mDirtyFlags;
            mDirtyFlags = 0;
        }
        // 0x11: the report or a full rebind. The sales are the report's total item value (as the
        // breakdown rows show theirs) and the goal rate is formatted as the cost-rate rows format
        // theirs; with no goal the rate reads as the no-target string.
        if ((dirtyFlags & 0x11L) != 0) {
            DailyReportData performance = report != null ? report.getPerformance() : null;
            String sales = null;
            String rate = null;
            if (performance != null) {
                sales = salesText.getResources().getString(R.string.photo_view_dialog_activity_text)
                        + performance.createItem(SalesSegment.TOTAL).getValue();
                Double goalRate = performance.getSalesGoalRate();
                rate = goalRate == null
                        ? rateText.getResources().getString(R.string.string_0522)
                        : rateText.getResources().getString(R.string.daily_report_sales_goal_rate_value, DecimalFormatUtils.formatDouble(goalRate));
            }
            TextViewBindingAdapter.setText(this.salesText, sales);
            TextViewBindingAdapter.setText(this.rateText, rate);
        }
        // 0x1e: the icon, its size, the listener or a full rebind. A tap on the icon hands the icon
        // view to the listener.
        if ((dirtyFlags & 0x1eL) != 0) {
            final View.OnClickListener listener = tooltipListener;
            TapAreaViewKt.bindTapArea(this.tapArea, tooltipIconResId, tooltipIconLayoutParams, null,
                    listener == null ? null : view -> {
                        listener.onClick(view);
                        return kotlin.Unit.INSTANCE;
                    });
        }
    }
    private  long mDirtyFlags = 0xffffffffffffffffL;
    @Override
    public boolean hasPendingBindings() {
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
            mDirtyFlags = 0x10L;
        }
        requestRebind();
    }
}
