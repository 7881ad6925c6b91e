/*
 * Binds a DailyReport and a Boolean flag to a ConstraintLayout row. The setters store values in
 * inherited fields, mark a dirty bit and request a rebind; executeBindings later reads the bits to
 * decide which views to refresh. The report supplies sales, food cost rate and an optional goal
 * rate, each formatted by DecimalFormatUtils into three text views, with a string resource shown
 * when no goal exists. The flag chooses between two dimension resources applied to the root. Bits
 * 0x1 and 0x2 track the two variables, 0x4 marks a full invalidation, and bits 0x8 to 0x40 are set
 * only inside one bind pass.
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
import adapters.ImageViewBinder;
import app.dailyreport.note.DailyReportData;
import app.util.DecimalFormatUtils;
import jp.valnoria.domain.model.dailyreport.DailyReport;

public class DailyReportBinding4 extends DailyReportBinding3 {

    private static final ViewDataBinding.IncludedLayouts includes = null;
    private static final SparseIntArray viewIdMap;

    static {
        viewIdMap = new SparseIntArray();
        // Rows and the divider are found by id into slots 4 to 8; slots 1 to 3 hold the tagged
        // text views read in the constructor.
        viewIdMap.put(2131297393, 4);
        viewIdMap.put(2131297390, 5);
        viewIdMap.put(2131297973, 6);
        viewIdMap.put(2131297392, 7);
        viewIdMap.put(2131297391, 8);
    }

    // views
    private final ConstraintLayout rootLayout;
    private final TextView salesTextView;
    private final TextView costTextView;
    private final TextView targetTextView;

    // one bit per variable, the highest one set by invalidateAll
    private long dirtyFlags = -1L;

    public DailyReportBinding4(DataBindingComponent bindingComponent, View root) {
        // Nine slots: the root at 0, three bound text views at 1 to 3, and five id-mapped views at
        // 4 to 8.
        this(bindingComponent, root, ViewDataBinding
                .mapBindings(bindingComponent, root, 9, includes, viewIdMap));

    }

    private DailyReportBinding4(DataBindingComponent bindingComponent, View root, Object[] bindings) {
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[5]
                , (LinearLayout) bindings[8]
                , (LinearLayout) bindings[7]
                , (TextView) bindings[4]
                , (View) bindings[6]
        );
        // initialize
        this.rootLayout = (ConstraintLayout) bindings[0];
        // Each bound view's lookup tag is cleared once the view is captured.
        this.rootLayout.setTag(null);
        this.salesTextView = (TextView) bindings[1];
        this.salesTextView.setTag(null);
        this.costTextView = (TextView) bindings[2];
        this.costTextView.setTag(null);
        this.targetTextView = (TextView) bindings[3];
        this.targetTextView.setTag(null);

        setRootTag(root);
        invalidateAll();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        return false;
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        boolean variableSet = true;
        // Id 20 sets the report and id 52 sets the flag. Wrong value types throw
        // ClassCastException, and unknown ids return false.
        if (20 == variableId) {
            setDailyReport((DailyReport) variable);
        } else if (52 == variableId) {
            setFlag((Boolean) variable);
        } else {
            variableSet = false;
        }
        return variableSet;
    }


    public void setDailyReport(DailyReport dailyReport) {
        this.dailyReport = dailyReport;
        synchronized (this) {
            dirtyFlags |= 0x1L;
        }
        // notifyPropertyChanged tells property callbacks registered on this binding about the
        // change before the rebind runs.
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    public void setFlag(Boolean flag) {
        // The flag is kept in the inherited selected field, which executeBindings reads back.
        this.selected = flag;
        synchronized (this) {
            dirtyFlags |= 0x2L;
        }
        notifyPropertyChanged(52);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags = 0;
        synchronized (this) {
            // Taking and zeroing the flags under the lock means a setter running during this pass
            // marks a fresh bit and triggers another pass, so its change is not lost.
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DailyReport dailyReport = this.dailyReport;
        Boolean flag = this.selected;
        boolean dailyReportTargetNull = false;
        String targetText = null;
        Double dailyReportPerformanceTarget = null;
        String salesText = null;
        String costText = null;
        // 0x5 combines the report bit with the invalidate bit, so report text is recomputed after
        // either. A null report or null performance leaves sales and cost at 0.0 and the target
        // null.
        if ((dirtyFlags & 0x5L) != 0) {
            DailyReportData dailyReportPerformance = null;
            if (dailyReport != null) {
                dailyReportPerformance = dailyReport.getPerformance();
            }
            double dailyReportPerformanceSales = 0.0;
            double dailyReportPerformanceCost = 0.0;
            if (dailyReportPerformance != null) {
                dailyReportPerformanceSales = dailyReportPerformance.getSales();
                // A null goal rate stays null rather than becoming 0.0; that null is what later
                // selects the fallback string.
                dailyReportPerformanceTarget = dailyReportPerformance.getGoalFoodCostRate() == null ? null : Double.valueOf(dailyReportPerformance.getGoalFoodCostRate());
                dailyReportPerformanceCost = dailyReportPerformance.getFoodCostRate();
            }
            salesText = DecimalFormatUtils.formatDouble(dailyReportPerformanceSales);
            dailyReportTargetNull = dailyReportPerformanceTarget == null;
            costText = DecimalFormatUtils.formatDouble(dailyReportPerformanceCost);

            // These branch bits record which target path was taken, so the formatting below knows
            // whether to run.
            if (dailyReportTargetNull) {
                dirtyFlags |= 0x10L;
            } else {
                dirtyFlags |= 0x8L;
            }
        }

        float highlightDimension = 0f;
        // 0x6 combines the flag bit with the invalidate bit. safeUnbox turns a null flag into
        // false, so null picks the second dimension.
        if ((dirtyFlags & 0x6L) != 0) {
            boolean flagValue = ViewDataBinding.safeUnbox(flag);
            if (flagValue) {
                dirtyFlags |= 0x40L;
            } else {
                dirtyFlags |= 0x20L;
            }

            highlightDimension = flagValue ? rootLayout.getResources().getDimension(2131099853) : rootLayout.getResources().getDimension(2131099855);
        }
        // 0x8 is set only when a target exists
        String formattedTarget = (dirtyFlags & 0x8L) != 0 ? DecimalFormatUtils.formatDouble(dailyReportPerformanceTarget) : null;
        if ((dirtyFlags & 0x5L) != 0) {
            // Example: a goal rate of 30 gives formatDouble(30.0), while a null goal gives the
            // string resource instead.
            targetText = dailyReportTargetNull ? targetTextView.getResources().getString(2131952930) : formattedTarget;
        }

        if ((dirtyFlags & 0x6L) != 0) {
            // Views are written only after every value is computed, and each write uses the same
            // mask that produced its value.
            ImageViewBinder.setDimension(this.rootLayout, highlightDimension);
        }
        if ((dirtyFlags & 0x5L) != 0) {
            TextViewBindingAdapter.setText(this.salesTextView, salesText);
            TextViewBindingAdapter.setText(this.costTextView, costText);
            TextViewBindingAdapter.setText(this.targetTextView, targetText);
        }
    }

    @Override
    public boolean hasPendingBindings() {
        synchronized (this) {
            if (dirtyFlags != 0) {
                return true;
            }
        }
        return false;
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x4 matches both the 0x5 and 0x6 masks, so one invalidation refreshes every view.
            dirtyFlags = 0x4L;
        }
        requestRebind();
    }
}
