/*
 * Binds one DailyReport to four text views. setReport stores the report and sets bit 0x1;
 * invalidateAll sets 0x2, and the mask 0x3 covers both. executeBindings reads the report's
 * performance data and formats two rates for dateText and rateText. It then shows either the
 * formatted goal rate or an out-of-date string in statusText. One color resolved from
 * ColorLevel.GRAY is applied to dateText and valueText. A null report or null performance gives
 * zero rates and the out-of-date status.
 */
package app.databinding;

import android.util.SparseIntArray;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import app.batch.ColorLevel;
import androidx.databinding.adapters.TextViewBindingAdapter;
import app.ui.util.ColorUtils;
import app.dailyreport.note.DailyReportData;
import jp.valnoria.R;
import jp.valnoria.domain.model.dailyreport.DailyReport;
import app.util.DecimalFormatUtils;

public class DailyReportBinding5 extends DailyReportItemBinding5 {

    private static final ViewDataBinding.IncludedLayouts nullBinding = null;


    private static final SparseIntArray sparseIds;

    static {

        sparseIds = new SparseIntArray();
        // Slots 5 to 9 are views with no expressions, handed to the superclass. Slots 1 to 4 are
        // the text views written in executeBindings.
        sparseIds.put(R.id.rateIcon, 5);
        sparseIds.put(R.id.restockInfo, 6);
        sparseIds.put(R.id.separator, 7);
        sparseIds.put(R.id.valueInfo1, 8);
        sparseIds.put(R.id.valueInfo, 9);
    }

    private final ConstraintLayout root;

    private final TextView dateText;

    private final TextView valueText;

    private final TextView rateText;

    private final TextView statusText;


    private long dirtyFlags = -1;

    public DailyReportBinding5(DataBindingComponent bindingComponent, View root) {
        this(bindingComponent, root, ViewDataBinding.mapBindings(bindingComponent, root, 10,
                nullBinding, sparseIds));
    }
    private DailyReportBinding5(DataBindingComponent bindingComponent, View root, Object[] bindings) {

        // The superclass receives slots 6, 9, 8, 5 and 7 in that order: restockInfo, valueInfo,
        // valueInfo1, rateIcon and separator.
        super(bindingComponent, root, 0
                , (LinearLayout) bindings[6]
                , (LinearLayout) bindings[9]
                , (LinearLayout) bindings[8]
                , (TextView) bindings[5]
                , (View) bindings[7]
                );
        this.root = (ConstraintLayout) bindings[0];
        this.root.setTag(null);
        this.dateText = (TextView) bindings[1];
        this.dateText.setTag(null);
        this.valueText = (TextView) bindings[2];
        this.valueText.setTag(null);
        this.rateText = (TextView) bindings[3];
        this.rateText.setTag(null);
        this.statusText = (TextView) bindings[4];
        this.statusText.setTag(null);
        setRootTag(root);


        invalidateAll();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // 0x2 is the full-refresh bit. The constructor's call sets it so that the first pass
            // writes every view.
            dirtyFlags = 2;
        }
        requestRebind();
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId ) {

        return false;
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
    public boolean setVariable(int variableId, Object variable)  {
        boolean variableSet = true;
        // Only id 20, the report, is accepted. Other ids return false.
        if (20 == variableId) {
            setReport((DailyReport) variable);
        }
        else {
            variableSet = false;
        }
            return variableSet;
    }

    public void setReport(DailyReport report) {
        this.report = report;
        synchronized(this) {
            dirtyFlags |= 0x1L;
        }
        notifyPropertyChanged(20);
        super.requestRebind();
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized(this) {
            dirtyFlags = this.dirtyFlags;
            this.dirtyFlags = 0;
        }
        DailyReport report = this.report;
        boolean performanceValueKJavaLangObjectNull = false;
        String statusTextString = null;
        Double performanceValueK;
        String dateTextString;
        String rateTextString;
        int textColor;

        // This runs when the report changed or a full refresh is pending.
        if ((dirtyFlags & 0x3L) != 0) {
                    DailyReportData performanceValue;
                    if (report != null) {
                        performanceValue = report.getPerformance();
                    }
                    else {
                        performanceValue = null;
                    }
                    double performanceValueD;
                    double rateTextD;
                    ColorLevel colorLevel;
                    if (performanceValue != null) {
                        // A null goal rate stays null and later selects the out-of-date text.
                        // Otherwise the value is boxed as a Double.
                        performanceValueK = performanceValue.getGoalLaborCostRate() == null ? null : Double.valueOf(performanceValue.getGoalLaborCostRate());
                        performanceValueD = performanceValue.getLaborCostRate();
                        rateTextD = performanceValue.getTotalLaborCostRate();
                        // Both branches choose ColorLevel.GRAY, so the text color does not depend
                        // on the data.
                        colorLevel = ColorLevel.GRAY;
                    }
                    else {
                        // Without performance data both rates become 0.0 and are formatted like
                        // any other value.
                        performanceValueD = 0.0;
                        colorLevel = ColorLevel.GRAY;
                        performanceValueK = null;
                        rateTextD = 0.0;
                    }
                    if (performanceValueK == null) {
                        performanceValueKJavaLangObjectNull = true;
                    }
                    // dateText receives the formatted getLaborCostRate value, and rateText
                    // receives getTotalLaborCostRate.
                    dateTextString = DecimalFormatUtils.formatDouble(performanceValueD);
                    rateTextString = DecimalFormatUtils.formatDouble(rateTextD);
                    int colorResId = ColorUtils.colorResource(colorLevel);

                // Records the branch: 0x8 when the goal is null, 0x4 when it is present. Only 0x4
                // is read later, to decide whether the goal gets formatted.
                if((dirtyFlags & 0x3L) != 0) {
                    if(performanceValueKJavaLangObjectNull) {
                            dirtyFlags |= 0x8L;
                    }
                    else {
                            dirtyFlags |= 0x4L;
                    }
                }
                    // The color resource id is resolved against the root view's context.
                    textColor = ContextCompat.getColor(getRoot().getContext(), colorResId);
        }
        else {
            // These defaults are never written to views, because every write below also requires
            // 0x3.
            textColor = 0;
            performanceValueK = null;
            dateTextString = null;
            rateTextString = null;
        }
        // The formatted value is only needed when it is present.
        String valueTextString = (dirtyFlags & 0x4L) != 0 ? DecimalFormatUtils.formatDouble(performanceValueK) : null;

        // For example, a null goal puts the status_out_of_date string into statusText. A goal of
        // 12.5 sets 0x4, so statusText gets formatDouble(12.5).
        if ((dirtyFlags & 0x3L) != 0) {
            statusTextString = performanceValueKJavaLangObjectNull
             ? this.statusText.getResources().getString(R.string.status_out_of_date)
             : valueTextString;
        }
        // valueText receives only the color here, never any text.
        if ((dirtyFlags & 0x3L) != 0) {

                    TextViewBindingAdapter.setText(this.dateText, dateTextString);
            this.dateText.setTextColor(textColor);
            this.valueText.setTextColor(textColor);
                    TextViewBindingAdapter.setText(this.rateText, rateTextString);
                    TextViewBindingAdapter.setText(this.statusText, statusTextString);
        }
    }

}
