/*
 * Describes one list row for an Epoxy controller, filled through Android data binding from four
 * values: a daily report, a tooltip icon resource id, a pair of tooltip icon layout parameters and
 * a tooltip click listener. Callers build the row with chained setters, each of which passes
 * through onMutation before it stores its value, and then add the row to a controller. On bind,
 * either every layout variable is set, or, when a previous model of the same type is given, only
 * the variables whose values differ. equals and hashCode drive Epoxy's diffing, and the bind and
 * visibility hooks pass events to optional listeners and to the base class.
 */
package app.ui.models;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import jp.valnoria.domain.model.dailyreport.DailyReport;

public class DailyReportItemDorviTixDiscountModel extends DataBindingEpoxyModel implements GeneratedModel {
    /**
     * The three lifecycle listeners count in equals and hashCode only by whether they are set, not
     * by which object they are.
     */
    private OnModelBoundListener modelBoundListener;
    private OnModelUnboundListener modelUnboundListener;
    private OnModelVisibilityStateChangedListener visibilityChangedListener;

    private DailyReport dailyReport;

    private Integer tooltipIconResId;

    /**
     * Compared with Pair.equals, so a new pair with equal components does not trigger a rebind.
     */
    private kotlin.Pair tooltipIconLayoutParams;

    /**
     * Held as a plain click listener and converted through tapOf each time it is bound.
     */
    private View.OnClickListener tooltipListener;

    /**
     * Runs after the view is bound: the bound listener sees the row first, and the check then
     * catches any change that listener made to the model.
     */
    public void dispatchBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        OnModelBoundListener listener = this.modelBoundListener;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Runs before binding; viewHolder is unused, and only the check that nothing changed since the
     * row was added takes place.
     */
    public void dispatchBindFromController(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // setVariable returns false when the layout has no variable with that id, and the else-if
        // chain stops with an IllegalStateException at the first such id, so later variables stay
        // unset.
        if (!binding.setVariable(120, this.tooltipIconResId)) {
            throw new IllegalStateException("The attribute tooltipIconResId was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!binding.setVariable(119, this.tooltipIconLayoutParams)) {
            throw new IllegalStateException("The attribute tooltipIconLayoutParams was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!binding.setVariable(121, tapOf(this.tooltipListener))) {
            throw new IllegalStateException("The attribute tooltipListener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!binding.setVariable(20, this.dailyReport)) {
            throw new IllegalStateException("The attribute dailyReport was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // A null or differently typed previous model gives nothing to compare against, so every
        // variable is bound as in the full version.
        if (!(previousModel instanceof DailyReportItemDorviTixDiscountModel)) {
            setDataBindingVariables(binding);
            return;
        }
        DailyReportItemDorviTixDiscountModel that = (DailyReportItemDorviTixDiscountModel) previousModel;
        Integer num = this.tooltipIconResId;
        // The null-ness test covers the case where only one side is null, and equals runs only
        // when both are non-null. Example: previous 5 and current 5 skips the bind; previous null
        // and current 5 rebinds.
        if ((num == null) != (that.tooltipIconResId == null) || (num != null && !num.equals(that.tooltipIconResId))) {
            binding.setVariable(120, this.tooltipIconResId);
        }
        kotlin.Pair pair = this.tooltipIconLayoutParams;
        if ((pair == null) != (that.tooltipIconLayoutParams == null) || (pair != null && !pair.equals(that.tooltipIconLayoutParams))) {
            binding.setVariable(119, this.tooltipIconLayoutParams);
        }
        View.OnClickListener switchTabListener = this.tooltipListener;
        // Listeners are only compared by presence
        if ((switchTabListener == null) != (that.tooltipListener == null)) {
            binding.setVariable(121, tapOf(this.tooltipListener));
        }
        DailyReport currentReport = this.dailyReport;
        DailyReport previousReport = that.dailyReport;
        // When exactly one of the two reports is null, the current report, which may be null, is
        // bound and the method ends.
        if ((currentReport == null) != (previousReport == null)) {
            binding.setVariable(20, this.dailyReport);
            return;
        }
        // Reached only when both reports are null or both are non-null; both null or equal leaves
        // the binding as it was.
        if ((currentReport == null) || currentReport.equals(previousReport)) {
            return;
        }
        binding.setVariable(20, this.dailyReport);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object obj, int position) {
        dispatchBindFromController(viewHolder, (DataBindingEpoxyModel.DataBindingHolder) obj, position);
    }

    @Override
    public void handlePostBind(Object obj, int position) {
        dispatchBind((DataBindingEpoxyModel.DataBindingHolder) obj, position);
    }

    @Override
    public DailyReportItemDorviTixDiscountModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public DailyReportItemDorviTixDiscountModel show(boolean show) {
        super.show(show);
        return this;
    }

    /**
     * The character-sequence form is handed to the base id method and becomes the row's id.
     */
    public DailyReportItemDorviTixDiscountModel setIdentifier(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    public DailyReportItemDorviTixDiscountModel setTooltipIconResId(Integer num) {
        // onMutation comes before the assignment, so a model already added to a controller can be
        // rejected before its state changes.
        onMutation();
        this.tooltipIconResId = num;
        return this;
    }

    public DailyReportItemDorviTixDiscountModel setTooltipIconLayoutParams(kotlin.Pair pair) {
        onMutation();
        this.tooltipIconLayoutParams = pair;
        return this;
    }

    public DailyReportItemDorviTixDiscountModel setTooltipListener(View.OnClickListener switchTabListener) {
        onMutation();
        this.tooltipListener = switchTabListener;
        return this;
    }

    public DailyReportItemDorviTixDiscountModel setDailyReport(DailyReport dailyReport) {
        onMutation();
        this.dailyReport = dailyReport;
        return this;
    }

    /**
     * Because this listener counts in equals, adding one where there was none makes the row differ
     * from its previous version.
     */
    public DailyReportItemDorviTixDiscountModel onBind(OnModelBoundListener listener) {
        onMutation();
        this.modelBoundListener = listener;
        return this;
    }

    // Layout resource id
    @Override
    protected int getDefaultLayout() {
        return 2131493390;
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder v) {
        // The base unbind runs first; the unbound listener, if set, is told afterwards.
        super.unbind(v);
        OnModelUnboundListener listener = this.modelUnboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, v);
        }
    }

    public void dispatchVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder holder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    public void dispatchVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder holder) {
        // The state listener is told before the base class handles the same state.
        OnModelVisibilityStateChangedListener listener = this.visibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // The base addTo runs first, then addWithDebugValidation records the row so that later
        // binds can be checked against its state at this point.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DailyReportItemDorviTixDiscountModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DailyReportItemDorviTixDiscountModel that = (DailyReportItemDorviTixDiscountModel) o;
        // Comparing listeners by presence matches hashCode's 1-or-0 terms, so rows that differ
        // only in which listener object they hold are equal and are not rebound.
        if ((this.modelBoundListener == null) != (that.modelBoundListener == null)) {
            return false;
        }
        if ((this.modelUnboundListener == null) != (that.modelUnboundListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        Integer num = this.tooltipIconResId;
        if (num == null ? that.tooltipIconResId != null : !num.equals(that.tooltipIconResId)) {
            return false;
        }
        kotlin.Pair pair = this.tooltipIconLayoutParams;
        if (pair == null ? that.tooltipIconLayoutParams != null : !pair.equals(that.tooltipIconLayoutParams)) {
            return false;
        }
        if ((this.tooltipListener == null) != (that.tooltipListener == null)) {
            return false;
        }
        DailyReport currentReport = this.dailyReport;
        // The report's own equals decides whether a changed report counts as a change to the row.
        if (currentReport == null ? that.dailyReport != null : !currentReport.equals(that.dailyReport)) {
            return false;
        }
        return true;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingHolder holder) {
        dispatchVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (DataBindingEpoxyModel.DataBindingHolder) holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
        dispatchVisibilityStateChanged(visibilityState, (DataBindingEpoxyModel.DataBindingHolder) holder);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 when set and 0 otherwise in the multiply-by-31 chain. Example: with
        // a base hash of 1 and only the bound listener set, the first steps give 1*31+1 = 32, then
        // 32*31+0 = 992.
        int result2 = ((((((((result * 31) + (this.modelBoundListener != null ? 1 : 0)) * 31) + (this.modelUnboundListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31) + 0) * 31;
        int hashCode = 0;
        Integer num = this.tooltipIconResId;
        int result3 = (result2 + (num != null ? num.hashCode() : 0)) * 31;
        kotlin.Pair pair = this.tooltipIconLayoutParams;
        // The tooltip listener also adds only 1 or 0, so swapping one non-null listener for
        // another leaves the hash unchanged, which stays consistent with equals.
        int result4 = (((result3 + (pair != null ? pair.hashCode() : 0)) * 31) + (this.tooltipListener != null ? 1 : 0)) * 31;
        DailyReport currentReport = this.dailyReport;
        if (currentReport != null) {
            hashCode = currentReport.hashCode();
        }
        return result4 + hashCode;
    }

    @Override
    public String toString() {
        // The tooltip listener is not printed; the three data fields are followed by the base
        // class's own text.
        return "DailyReportItemDorviTixDiscountBindingModel_{tooltipIconResId=" + this.tooltipIconResId + ", tooltipIconLayoutParams=" + this.tooltipIconLayoutParams + ", dailyReport=" + this.dailyReport + "}" + super.toString();
    }

  /** The regi-check rows' layouts take the tooltip tap as a (View) -> Unit callback (variable 121). */
  private static kotlin.jvm.functions.Function1<android.view.View, kotlin.Unit> tapOf(android.view.View.OnClickListener listener) {
    // A null listener stays null, so the layout receives null rather than a callback that does
    // nothing.
    if (listener == null) return null;
    return view -> {
      listener.onClick(view);
      return kotlin.Unit.INSTANCE;
    };
  }
}
