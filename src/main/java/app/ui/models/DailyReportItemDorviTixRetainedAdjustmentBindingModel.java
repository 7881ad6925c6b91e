package app.ui.models;

import androidx.databinding.n_2;

import com.airbnb.epoxy.E_2;
import com.airbnb.epoxy.S_2;
import com.airbnb.epoxy.U_2;
import com.airbnb.epoxy.V_2;
import com.airbnb.epoxy.j_2;
import com.airbnb.epoxy.o_2;
import com.airbnb.epoxy.r_2;

import jp.valnoria.domain.model.dailyreport.DailyReport;

/**
 * Row model binding four attributes from a DailyReport. The value fields are compared with equals,
 * while the tooltip listener counts only by whether it is set.
 */
public class DailyReportItemDorviTixRetainedAdjustmentBindingModel extends j_2 implements
        E_2 {

    private S_2 onBindListener;
    private U_2 onUnbindListener;
    private V_2 onVisibilityChangedListener;
    private Integer tooltipIconResId;
    private tuples.Pair tooltipIconLayoutParams;
    private listeners.SwitchTabListener tooltipListener;
    private DailyReport dailyReport;

    @Override
    public void A(Object object, int position) {
        dispatchBind((j_2.a_2) object, position);
    }

    public DailyReportItemDorviTixRetainedAdjustmentBindingModel setTooltipIconResId(Integer num) {
        R0();
        this.tooltipIconResId = num;
        return this;
    }

    public DailyReportItemDorviTixRetainedAdjustmentBindingModel setTooltipListener(listeners.SwitchTabListener tooltipTabListener) {
        R0();
        this.tooltipListener = tooltipTabListener;
        return this;
    }

    @Override
    protected int C0() {
        // layout resource id
        return 2131493391;
    }

    @Override
    public void U0(float visibleHeightRatio, float visibleWidthRatio, int visibleHeight, int visibleWidth, Object object) {
        applySizeChanged(visibleHeightRatio, visibleWidthRatio, visibleHeight, visibleWidth, (j_2.a_2) object);
    }

    @Override
    public void V0(int previousVisibleState, Object object) {
        applyVisibilityChanged(previousVisibleState, (j_2.a_2) object);
    }

    @Override
    public void a1(Object object) {
        p1((j_2.a_2) object);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DailyReportItemDorviTixRetainedAdjustmentBindingModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DailyReportItemDorviTixRetainedAdjustmentBindingModel that =
                (DailyReportItemDorviTixRetainedAdjustmentBindingModel) o;
        if ((onBindListener == null) != (that.onBindListener == null)) {
            return false;
        }
        if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
            return false;
        }
        if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        // Value fields use equals, and two nulls count as equal. For dailyReport this means
        // DailyReport.equals must agree with DailyReport.hashCode, which is used below.
        if (tooltipIconResId != null ? !tooltipIconResId.equals(that.tooltipIconResId) :
                that.tooltipIconResId != null) {
            return false;
        }
        if (tooltipIconLayoutParams != null ? !tooltipIconLayoutParams.equals(that.tooltipIconLayoutParams) : that.tooltipIconLayoutParams != null) {
            return false;
        }
        // The listener counts only by whether it is set, so any two non-null listeners compare
        // equal.
        if ((tooltipListener == null) != (that.tooltipListener == null)) {
            return false;
        }
        if (dailyReport != null ? !dailyReport.equals(that.dailyReport) :
                that.dailyReport != null) {
            return false;
        }
        return true;
    }

    @Override
    public void g1(float visibleHeightRatio, float visibleWidthRatio, int visibleHeight, int visibleWidth, r_2 holder) {
        applySizeChanged(visibleHeightRatio, visibleWidthRatio, visibleHeight, visibleWidth, (j_2.a_2) holder);
    }

    @Override
    public void h1(int previousVisibleState, r_2 holder) {
        applyVisibilityChanged(previousVisibleState, (j_2.a_2) holder);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each term follows a check in equals in the same order, and the listener terms add only 1
        // or 0. Changing a field in equals without changing it here breaks the equals and hashCode
        // pairing.
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * 31 * result + (tooltipIconResId != null ? tooltipIconResId.hashCode() : 0);
        result = 31 * result + (tooltipIconLayoutParams != null ?
                tooltipIconLayoutParams.hashCode() : 0);
        result = 31 * result + (tooltipListener != null ? 1 : 0);
        result = 31 * result + (dailyReport != null ? dailyReport.hashCode() : 0);
        return result;
    }

    @Override
    protected void m1(n_2 module) {
        // Attributes are checked in a fixed order. The first module.M call that returns false
        // throws, and the attributes after it are never passed.
        if (!module.M(120, tooltipIconResId)) {
            throw new IllegalStateException("The attribute tooltipIconResId was defined in your " +
                    "data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data " +
                    "variable of that name was not found in the layout.");
        }
        // Each attribute keeps the same numeric id in m1 and n1, so changing an id in one method
        // means changing it in the other.
        if (!module.M(119,
                tooltipIconLayoutParams)) {
            throw new IllegalStateException("The attribute tooltipIconLayoutParams was defined in" +
                    " your data binding model " +
                    "(com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name " +
                    "was not found in the layout.");
        }
        if (!module.M(121, tooltipListener)) {
            throw new IllegalStateException("The attribute tooltipListener was defined in your " +
                    "data binding model "
                    + "(com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name" +
                    " was not found in the layout.");
        }
        if (!module.M(20, dailyReport)) {
            throw new IllegalStateException("The attribute dailyReport was defined in your data " +
                    "binding model "
                    + "(com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name " +
                    "was not found in the layout.");
        }
    }

    @Override
    protected void n1(n_2 module, com.airbnb.epoxy.t_2 previousModel) {
        // With a previous model of another class there is nothing to compare against, so every
        // attribute goes through m1.
        if (!(previousModel instanceof DailyReportItemDorviTixRetainedAdjustmentBindingModel)) {
            m1(module);
            return;
        }
        DailyReportItemDorviTixRetainedAdjustmentBindingModel that =
                (DailyReportItemDorviTixRetainedAdjustmentBindingModel) previousModel;
        // Only attributes whose value differs from the previous model are passed again. Unlike m1,
        // this ignores the result of module.M.
        if (tooltipIconResId != null ? !tooltipIconResId.equals(that.tooltipIconResId) : that.tooltipIconResId != null) {
            module.M(120,
                    tooltipIconResId);
        }
        if (tooltipIconLayoutParams != null ? !tooltipIconLayoutParams.equals(that.tooltipIconLayoutParams) : that.tooltipIconLayoutParams != null) {
            module.M(119, tooltipIconLayoutParams);
        }
        // The listener is passed again only when it changes between null and non-null.
        if ((tooltipListener == null) != (that.tooltipListener == null)) {
            module.M(121,
                    tooltipListener);
        }
        if (dailyReport != null ? !dailyReport.equals(that.dailyReport) : that.dailyReport != null) {
            module.M(20, dailyReport);
        }
    }

    @Override
    public void o0(com.airbnb.epoxy.A_2 viewHolder, Object object, int position) {
        dispatchBindAfterChange(viewHolder, (j_2.a_2) object, position);
    }

    @Override
    public void p1(a_2 holder) {
        // The unbind listener runs only after super.p1 has returned.
        super.p1(holder);
        U_2 unbindListener =
                this.onUnbindListener;
        if (unbindListener != null) {
            unbindListener.a(this, holder);
        }
    }

    public DailyReportItemDorviTixRetainedAdjustmentBindingModel setDailyReport(DailyReport dailyReport) {
        R0();
        this.dailyReport = dailyReport;
        return this;
    }

    /**
     * The bind listener runs before b1, so b1 sees any change the listener made.
     */
    public void dispatchBind(a_2 holder, int position) {
        S_2 bindListener = this.onBindListener;
        if (bindListener != null) {
            bindListener.a(this, holder, position);
        }
        b1("The model was changed during the bind call.", position);
    }

    public void dispatchBindAfterChange(com.airbnb.epoxy.A_2 viewHolder, a_2 holder, int position) {
        b1("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public DailyReportItemDorviTixRetainedAdjustmentBindingModel K0(long id) {
        super.K0(id);
        return this;
    }

    @Override
    public String toString() {
        return "DailyReportItemDorviTixRetainedAdjustmentBindingModel_{tooltipIconResId=" + tooltipIconResId +
                ", tooltipIconLayoutParams=" + tooltipIconLayoutParams +
                ", dailyReport=" + dailyReport +
                "}" + super.toString();
    }

    public DailyReportItemDorviTixRetainedAdjustmentBindingModel setText(CharSequence charSequence) {
        super.L0(charSequence);
        return this;
    }

    public DailyReportItemDorviTixRetainedAdjustmentBindingModel setOnBindListener(com.airbnb.epoxy.S_2 onModelBoundListener) {
        R0();
        this.onBindListener = onModelBoundListener;
        return this;
    }

    public void applySizeChanged(float visibleHeightRatio, float visibleWidthRatio, int visibleHeight, int visibleWidth, a_2 holder) {
        super.g1(visibleHeightRatio, visibleWidthRatio, visibleHeight, visibleWidth, holder);
    }

    @Override
    public void w0(o_2 controller) {
        super.w0(controller);
        x0(controller);
    }

    /**
     * The visibility listener gets the state before super.h1 handles it.
     */
    public void applyVisibilityChanged(int visibleState, a_2 holder) {
        com.airbnb.epoxy.V_2 visibleChange =
                this.onVisibilityChangedListener;
        if (visibleChange != null) {
            visibleChange.a(this, holder, visibleState);
        }
        super.h1(visibleState, holder);
    }

    @Override
    public DailyReportItemDorviTixRetainedAdjustmentBindingModel Y0(boolean value) {
        super.Y0(value);
        return this;
    }

    /**
     * The Pair is compared with equals in equals and n1, so a new Pair with equal contents does
     * not count as a change.
     */
    public DailyReportItemDorviTixRetainedAdjustmentBindingModel setTooltipIconLayoutParams(tuples.Pair pair) {
        R0();
        this.tooltipIconLayoutParams = pair;
        return this;
    }
}
