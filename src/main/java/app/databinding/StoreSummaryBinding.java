/*
 * Populates a store summary row: a thumbnail, title, date and amount texts, two dividers, a
 * caption and three included cells of the same layout. Each setter stores its value in an
 * inherited field, sets one dirty bit and requests a rebind. executeBindings reads and clears the
 * bits, derives visibilities and cell contents, and writes only the views whose masks hit. It then
 * runs the cells' own pending bindings. Bit 0x4000 marks a full invalidation and is part of every
 * mask, so after invalidateAll every block runs. The MonthlySummary.Summary from setDetail feeds
 * all three cells: food-cost getters to firstCell, labor-cost getters to secondCell and sales
 * amounts to thirdCell.
 */
package app.databinding;

import android.graphics.drawable.Drawable;
import android.text.Spanned;
import android.util.SparseIntArray;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.databinding.DataBindingComponent;
import androidx.databinding.ViewDataBinding;

import androidx.databinding.adapters.TextViewBindingAdapter;
import androidx.databinding.adapters.ImageViewBindingAdapter;
import kotlin.Pair;
import kotlin.jvm.functions.Function1;
import app.model.Message;
import app.model.MessagePatterns;
import app.model.MonthlySummary;
import app.ui.util.DetailUtils;
import app.ui.util.RateTextKt;
import app.ui.util.StateUtils;
import app.ui.util.ValueUtils;
import app.util.VisibilityUtils;

public class StoreSummaryBinding extends ItemDetailBinding {
    /**
     * Sized for the sixteen binding slots; the later static block registers the three included
     * cells on it.
     */
    private static final ViewDataBinding.IncludedLayouts INCLUDES = new ViewDataBinding.IncludedLayouts(16);

    private static final SparseIntArray VIEW_ID_MAP;
    /**
     * All bits set until the constructor's invalidateAll replaces them with 0x4000. Bits 1, 2 and
     * 4 are included-cell changes; 8 summary pair; 0x10 expanded; 0x20 title; 0x40 count; 0x80
     * status; 0x100 subtitle; 0x200 click listener; 0x400 hint; 0x800 highlighted; 0x1000 detail;
     * 0x2000 icon.
     */
    private long dirtyFlags = -1L;
    private final ConstraintLayout rootLayout4;
    private final TextView amountText;
    private final View bottomDivider;
    private final TextView dateText;
    private final TextView monthlyTotalText;
    private final View topDivider;

    public StoreSummaryBinding(DataBindingComponent bindingComponent, View view) {
        // Slot 0 is the root, slots 1 to 8 are tagged views, 9 to 11 the includes registered in
        // INCLUDES and 12 to 15 the views found through VIEW_ID_MAP.
        this(bindingComponent, view, ViewDataBinding.mapBindings(bindingComponent, view, 16, INCLUDES, VIEW_ID_MAP));
    }

    private StoreSummaryBinding(DataBindingComponent bindingComponent, View view, Object[] bindings) {
        // The 3 is the local field count, matching the three localFieldId values onFieldChange
        // handles.
        super(bindingComponent, view, 3, (View) bindings[15], (TapAreaBinding) bindings[11], (View) bindings[8], (ImageView) bindings[1], (TapAreaBinding) bindings[10], (LinearLayout) bindings[12], (ConstraintLayout) bindings[14], (LinearLayout) bindings[13], (TapAreaBinding) bindings[9], (TextView) bindings[6]);
        // Links each cell to this binding, so a rebind request from a cell is routed here.
        setContainedBinding(this.firstCell);
        this.divider.setTag(null);
        this.thumbnail.setTag(null);
        setContainedBinding(this.secondCell);
        ConstraintLayout constraintLayout = (ConstraintLayout) bindings[0];
        this.rootLayout4 = constraintLayout;
        constraintLayout.setTag(null);
        TextView textView = (TextView) bindings[2];
        this.monthlyTotalText = textView;
        textView.setTag(null);
        TextView textView2 = (TextView) bindings[3];
        this.dateText = textView2;
        textView2.setTag(null);
        TextView textView3 = (TextView) bindings[4];
        this.amountText = textView3;
        textView3.setTag(null);
        View view2 = (View) bindings[5];
        this.topDivider = view2;
        view2.setTag(null);
        View view3 = (View) bindings[7];
        this.bottomDivider = view3;
        view3.setTag(null);
        setContainedBinding(this.thirdCell);
        this.caption.setTag(null);
        setRootTag(view);
        // Resets the flags to 0x4000, invalidates all three cells and schedules the first pass.
        invalidateAll();
    }

    private boolean onMonthlyChanged(TapAreaBinding tapAreaBinding, int fieldId) {
        // Field id 0 is the data binding catch-all id; any other property change is reported as
        // unhandled. Bits 1, 2 and 4 set by these handlers fall in none of executeBindings' masks,
        // so they only make the binding pending; the cells are rebound by the executeBindingsOn
        // calls.
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 4;
        }
        return true;
    }

    private boolean onDetailChanged(TapAreaBinding tapAreaBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 1;
        }
        return true;
    }

    private boolean onSummaryChanged(TapAreaBinding tapAreaBinding, int fieldId) {
        if (fieldId != 0) {
            return false;
        }
        synchronized (this) {
            this.dirtyFlags |= 2;
        }
        return true;
    }

    @Override
    protected boolean onFieldChange(int localFieldId, Object object, int fieldId) {
        if (localFieldId == 0) {
            return onDetailChanged((TapAreaBinding) object, fieldId);
        }
        if (localFieldId == 1) {
            return onSummaryChanged((TapAreaBinding) object, fieldId);
        }
        if (localFieldId != 2) {
            return false;
        }
        return onMonthlyChanged((TapAreaBinding) object, fieldId);
    }

    @Override
    public boolean setVariable(int variableId, Object variable) {
        // Some setters fill fields of another name: setHint writes label, setSubtitle writes hint
        // and setTitle writes subtitle. A wrong-typed value throws ClassCastException; an unknown
        // id returns false.
        if (39 == variableId) {
            setSummary((Pair) variable);
        } else if (140 == variableId) {
            setExpanded((Boolean) variable);
        } else if (139 == variableId) {
            setTitle((CharSequence) variable);
        } else if (40 == variableId) {
            setCount((Integer) variable);
        } else if (100 == variableId) {
            setStatus((Function1<android.view.View, kotlin.Unit>) variable);
        } else if (136 == variableId) {
            setSubtitle((CharSequence) variable);
        } else if (135 == variableId) {
            setOnItemClickListener((View.OnClickListener) variable);
        } else if (138 == variableId) {
            setHint((CharSequence) variable);
        } else if (137 == variableId) {
            setHighlighted((Boolean) variable);
        } else if (111 == variableId) {
            setDetail((MonthlySummary.Summary) variable);
        } else if (134 != variableId) {
            return false;
        } else {
            setIcon((Drawable) variable);
        }
        return true;
    }

    @Override
    protected void executeBindings() {
        long dirtyFlags;
        synchronized (this) {
            dirtyFlags = this.dirtyFlags;
            // Reading and clearing under the lock means a setter running during this pass leaves
            // its bit for the next pass.
            this.dirtyFlags = 0L;
        }
        Pair state = this.state;
        Boolean expanded = this.selected;
        CharSequence subtitle = this.subtitle;
        Integer count = this.count;
        Function1<android.view.View, kotlin.Unit> callback = this.callback;
        CharSequence hint = this.hint;
        View.OnClickListener clickListener = this.clickListener;
        CharSequence label = this.label;
        Boolean highlighted = this.highlighted;
        MonthlySummary.Summary viewModel = this.viewModel;
        Drawable icon = this.icon;
        // Mask 0x4010 is the expanded bit or a full pass. safeUnbox turns a null Boolean into
        // false, so a null expanded makes dateText GONE (8) and true makes it VISIBLE (0).
        long expandedDirty = dirtyFlags & 0x4010L;
        int dateVisibility;
        if (expandedDirty != 0L) {
            boolean isExpanded = ViewDataBinding.safeUnbox(expanded);
            if (expandedDirty != 0L) {
                dirtyFlags |= isExpanded ? 4194304L : 2097152L;
            }
            dateVisibility = isExpanded ? 0 : 8;
        } else {
            dateVisibility = 0;
        }
        // A true highlighted value shows amountText and hides topDivider; false or null does the
        // reverse. For flags 0x800, 0x800 & 0x4800 is nonzero, and true gives amountVisibility 0
        // and topDividerVisibility 8.
        long highlightedDirty = dirtyFlags & 0x4800L;
        int amountVisibility;
        int topDividerVisibility;
        if (highlightedDirty != 0L) {
            boolean isHighlighted = ViewDataBinding.safeUnbox(highlighted);
            if (highlightedDirty != 0L) {
                dirtyFlags |= isHighlighted ? 1114112L : 557056L;
            }
            amountVisibility = isHighlighted ? 0 : 8;
            topDividerVisibility = isHighlighted ? 8 : 0;
        } else {
            topDividerVisibility = 0;
            amountVisibility = 0;
        }
        long detailDirty = dirtyFlags & 0x5000L;
        int salesDiffVisibility;
        int bottomDividerVisibility;
        int captionVisibility;
        boolean showSalesDiff;
        boolean showFirstGoalDiff;
        boolean showSecondGoalDiff;
        boolean showSalesGoalDiff;
        int salesColor;
        int firstRateColor;
        int secondRateColor;
        String salesDiffText;
        Spanned firstRateText;
        String firstGoalDiffText;
        Spanned secondRateText;
        String secondGoalDiffText;
        Spanned salesText;
        String salesGoalDiffText;
        // Runs when the detail was set or on a full pass. A null viewModel leaves every enabled
        // flag false and monthly null, and the helper calls below still receive those nulls.
        if (detailDirty != 0L) {
            MonthlySummary.Summary.Monthly monthly;
            boolean salesEnabled;
            boolean primaryEnabled;
            boolean secondaryEnabled;
            if (viewModel != null) {
                monthly = viewModel.getMonthly();
                salesEnabled = viewModel.isInputGoalSales();
                secondaryEnabled = viewModel.isInputGoalLaborRate();
                primaryEnabled = viewModel.isInputGoalFoodRate();
            } else {
                salesEnabled = false;
                primaryEnabled = false;
                secondaryEnabled = false;
                monthly = null;
            }
            Message message;
            Double secondaryRate;
            Double primaryRate;
            MonthlySummary.Summary.Monthly.SalesDiffSource salesDiffSource;
            Double secondaryRateGoal;
            MonthlySummary.Summary.Monthly.SalesGoalDiffSource salesGoalDiffSource;
            Double primaryRateGoal;
            if (monthly != null) {
                secondaryRate = monthly.getLaborCostRate();
                message = monthly.getMessage();
                primaryRateGoal = monthly.getGoalFoodCostRate();
                secondaryRateGoal = monthly.getGoalLaborCostRate();
                salesGoalDiffSource = monthly.toSalesGoalDiff();
                primaryRate = monthly.getFoodCostRate();
                salesDiffSource = monthly.toSalesDiff();
            } else {
                secondaryRate = null;
                primaryRate = null;
                salesDiffSource = null;
                secondaryRateGoal = null;
                salesGoalDiffSource = null;
                primaryRateGoal = null;
                message = null;
            }
            // Each cell gets a spanned value, a color, a goal-difference text and an enabled flag,
            // each computed with the matching enabled flag from the summary.
            salesText = RateTextKt.toAmountSpanned(monthly, getRoot().getContext());
            salesColor = RateTextKt.colorForAmount(monthly, getRoot().getContext(), salesEnabled);
            secondRateText = RateTextKt.toRateSpanned(monthly, secondaryRate, getRoot().getContext());
            secondRateColor = RateTextKt.colorForRate(monthly, secondaryRate, secondaryRateGoal, getRoot().getContext(), secondaryEnabled);
            salesGoalDiffText = ValueUtils.formatValue(salesGoalDiffSource, getRoot().getContext(), salesEnabled);
            showSalesGoalDiff = ValueUtils.isHighlighted(salesGoalDiffSource, salesEnabled);
            firstRateText = RateTextKt.toRateSpanned(monthly, primaryRate, getRoot().getContext());
            firstRateColor = RateTextKt.colorForRate(monthly, primaryRate, primaryRateGoal, getRoot().getContext(), primaryEnabled);
            showSalesDiff = StateUtils.isEnabledFor(salesDiffSource, salesEnabled);
            salesDiffText = StateUtils.describeState(salesDiffSource, getRoot().getContext(), salesEnabled);
            if (detailDirty != 0L) {
                dirtyFlags |= showSalesDiff ? 262144L : 131072L;
            }
            MessagePatterns patterns;
            if (message != null) {
                patterns = message.getMessagePattern();
            } else {
                patterns = null;
            }
            MonthlySummary.Summary.GoalCost secondGoalDiff;
            MonthlySummary.Summary.GoalCost firstGoalDiff;
            if (viewModel != null) {
                // The summary converts each goal rate, food then labor, into a GoalCost for its
                // cell.
                firstGoalDiff = viewModel.toGoalCost(primaryRateGoal);
                secondGoalDiff = viewModel.toGoalCost(secondaryRateGoal);
            } else {
                firstGoalDiff = null;
                secondGoalDiff = null;
            }
            salesDiffVisibility = showSalesDiff ? 0 : 8;
            firstGoalDiffText = DetailUtils.describeDetail(firstGoalDiff, getRoot().getContext(), primaryEnabled);
            showFirstGoalDiff = DetailUtils.isExpandable(firstGoalDiff, primaryEnabled);
            secondGoalDiffText = DetailUtils.describeDetail(secondGoalDiff, getRoot().getContext(), secondaryEnabled);
            showSecondGoalDiff = DetailUtils.isExpandable(secondGoalDiff, secondaryEnabled);
            // Stays false when there is no message or no pattern; caption and bottomDivider then
            // take their visibilities from opposite flags through toVisibility.
            boolean patternsEnabled = false;
            if (patterns != null) {
                patternsEnabled = patterns.isEnabled();
            }
            captionVisibility = VisibilityUtils.toVisibility(patternsEnabled);
            bottomDividerVisibility = VisibilityUtils.toVisibility(!patternsEnabled);
        } else {
            // These are placeholders only: the block that applies them runs under the same 0x5000
            // mask, so while the detail is clean they never reach a view.
            salesDiffVisibility = 0;
            bottomDividerVisibility = 0;
            showSalesDiff = false;
            showFirstGoalDiff = false;
            showSecondGoalDiff = false;
            showSalesGoalDiff = false;
            captionVisibility = 0;
            salesColor = 0;
            firstRateColor = 0;
            secondRateColor = 0;
            salesDiffText = null;
            firstRateText = null;
            firstGoalDiffText = null;
            secondRateText = null;
            secondGoalDiffText = null;
            salesText = null;
            salesGoalDiffText = null;
        }
        long iconDirty = dirtyFlags & 0x6000L;
        // divider uses salesDiffVisibility, so it is VISIBLE (0) exactly when showSalesDiff, which
        // also drives thirdCell's setVisible.
        if ((dirtyFlags & 0x5000L) != 0L) {
            firstCell.setSpanned(firstRateText);
            firstCell.setIconRes(firstRateColor);
            firstCell.setTitle(firstGoalDiffText);
            firstCell.setEnabled(showFirstGoalDiff);
            divider.setVisibility(salesDiffVisibility);
            secondCell.setSpanned(secondRateText);
            secondCell.setIconRes(secondRateColor);
            secondCell.setTitle(secondGoalDiffText);
            secondCell.setEnabled(showSecondGoalDiff);
            bottomDivider.setVisibility(bottomDividerVisibility);
            thirdCell.setSpanned(salesText);
            thirdCell.setIconRes(salesColor);
            thirdCell.setTitle(salesGoalDiffText);
            thirdCell.setEnabled(showSalesGoalDiff);
            thirdCell.setVisible(showSalesDiff);
            thirdCell.setSubtitle(salesDiffText);
            caption.setVisibility(captionVisibility);
        }
        // Cell titles are only set on a full rebind.
        if ((dirtyFlags & 0x4000L) != 0L) {
            firstCell.setNote(getRoot().getResources().getString(2131952785));
            secondCell.setNote(getRoot().getResources().getString(2131952787));
            thirdCell.setNote(getRoot().getResources().getString(2131952130));
        }
        if (iconDirty != 0L) {
            // Under mask 0x6000 the thumbnail is refreshed on setIcon or a full pass.
            ImageViewBindingAdapter.setImageDrawable(thumbnail, icon);
        }
        if ((dirtyFlags & 0x4400L) != 0L) {
            TextViewBindingAdapter.setText(monthlyTotalText, label);
        }
        if ((dirtyFlags & 0x4020L) != 0L) {
            // dateText shows subtitle, filled by setTitle; its visibility is set separately under
            // the expanded mask.
            TextViewBindingAdapter.setText(dateText, subtitle);
        }
        if ((dirtyFlags & 0x4010L) != 0L) {
            dateText.setVisibility(dateVisibility);
        }
        if ((dirtyFlags & 0x4200L) != 0L) {
            amountText.setOnClickListener(clickListener);
        }
        if ((dirtyFlags & 0x4100L) != 0L) {
            // amountText takes its text from hint, filled by setSubtitle, while its listener and
            // visibility follow their own bits.
            TextViewBindingAdapter.setText(amountText, hint);
        }
        if ((dirtyFlags & 0x4800L) != 0L) {
            amountText.setVisibility(amountVisibility);
            topDivider.setVisibility(topDividerVisibility);
        }
        // thirdCell also receives the summary pair, count and status callback, each on its own bit
        // plus 0x4000.
        if ((dirtyFlags & 0x4008L) != 0L) {
            thirdCell.setUser(state);
        }
        if ((dirtyFlags & 0x4040L) != 0L) {
            thirdCell.setCount(count);
        }
        if ((dirtyFlags & 0x4080L) != 0L) {
            thirdCell.setBanner(callback);
        }
        // Runs unconditionally so each cell flushes its own pending work, including values just
        // set on it, within this pass.
        ViewDataBinding.executeBindingsOn(thirdCell);
        ViewDataBinding.executeBindingsOn(secondCell);
        ViewDataBinding.executeBindingsOn(firstCell);
    }

    @Override
    public boolean hasPendingBindings() {
        // Checks this binding's bits first, then each cell, so a change pending only inside a cell
        // still counts.
        synchronized (this) {
            if (this.dirtyFlags != 0) {
                return true;
            }
        }
        return thirdCell.hasPendingBindings() || secondCell.hasPendingBindings() || firstCell.hasPendingBindings();
    }

    @Override
    public void invalidateAll() {
        synchronized (this) {
            // Replaces rather than ORs, since 0x4000 alone enables every block in executeBindings.
            this.dirtyFlags = 16384L;
        }
        // Cells are invalidated before requestRebind so their full pass runs when this binding
        // calls executeBindingsOn.
        thirdCell.invalidateAll();
        secondCell.invalidateAll();
        firstCell.invalidateAll();
        requestRebind();
    }

    public void setCount(Integer num) {
        this.count = num;
        synchronized (this) {
            // Every setter follows these steps: store, set its bit under the lock, notify the
            // variable id, request a rebind. For example, setCount after a clean pass leaves flags
            // 0x40, so only the 0x4040 block writes thirdCell's count.
            this.dirtyFlags |= 0x40L;
        }
        notifyPropertyChanged(40);
        super.requestRebind();
    }

    public void setDetail(MonthlySummary.Summary summary) {
        this.viewModel = summary;
        synchronized (this) {
            this.dirtyFlags |= 0x1000L;
        }
        notifyPropertyChanged(111);
        super.requestRebind();
    }

    public void setExpanded(Boolean bool) {
        this.selected = bool;
        synchronized (this) {
            this.dirtyFlags |= 0x10L;
        }
        notifyPropertyChanged(140);
        super.requestRebind();
    }

    public void setHighlighted(Boolean bool) {
        this.highlighted = bool;
        synchronized (this) {
            this.dirtyFlags |= 2048;
        }
        notifyPropertyChanged(137);
        super.requestRebind();
    }

    public void setHint(CharSequence charSequence) {
        this.label = charSequence;
        synchronized (this) {
            this.dirtyFlags |= 1024;
        }
        notifyPropertyChanged(138);
        super.requestRebind();
    }

    public void setIcon(Drawable drawable) {
        this.icon = drawable;
        synchronized (this) {
            this.dirtyFlags |= 0x2000L;
        }
        notifyPropertyChanged(134);
        super.requestRebind();
    }

    public void setOnItemClickListener(View.OnClickListener listener) {
        this.clickListener = listener;
        synchronized (this) {
            this.dirtyFlags |= 512;
        }
        notifyPropertyChanged(135);
        super.requestRebind();
    }

    public void setStatus(Function1<android.view.View, kotlin.Unit> switchTabListener) {
        this.callback = switchTabListener;
        synchronized (this) {
            this.dirtyFlags |= 128;
        }
        notifyPropertyChanged(100);
        super.requestRebind();
    }

    public void setSubtitle(CharSequence charSequence) {
        this.hint = charSequence;
        synchronized (this) {
            this.dirtyFlags |= 256;
        }
        notifyPropertyChanged(136);
        super.requestRebind();
    }

    public void setSummary(Pair pair) {
        this.state = pair;
        synchronized (this) {
            this.dirtyFlags |= 8;
        }
        notifyPropertyChanged(39);
        super.requestRebind();
    }

    public void setTitle(CharSequence charSequence) {
        this.subtitle = charSequence;
        synchronized (this) {
            this.dirtyFlags |= 32;
        }
        notifyPropertyChanged(139);
        super.requestRebind();
    }

    static {
        // Runs at class initialization, before any constructor, so INCLUDES and VIEW_ID_MAP are
        // ready when mapBindings uses them although this block sits below the constructors. Three
        // copies of one layout are included under the root at slot 0 into slots 9, 10 and 11.
        INCLUDES.setIncludes(0, new String[]{"store_summary_detail_monthly_detail", "store_summary_detail_monthly_detail", "store_summary_detail_monthly_detail"}, new int[]{9, 10, 11}, new int[]{2131493312, 2131493312, 2131493312});
        SparseIntArray sparseIntArray = new SparseIntArray();
        VIEW_ID_MAP = sparseIntArray;
        // Views found by id rather than by tag fill slots 12 to 15.
        sparseIntArray.put(2131297637, 12);
        VIEW_ID_MAP.put(2131297639, 13);
        VIEW_ID_MAP.put(2131297638, 14);
        VIEW_ID_MAP.put(2131296418, 15);
    }
}
