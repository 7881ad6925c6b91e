package app.ui.models;

import androidx.databinding.n_2;

/**
 * Data-binding row for actual and planned labour cost, each split into an hour string and a minute
 * string. All four are passed to the layout as given, with no parsing here.
 */
public class DailyReportLaborExplainModel extends com.airbnb.epoxy.j_2 implements com.airbnb.epoxy.E_2 {

    private com.airbnb.epoxy.S_2 boundListener;
    private com.airbnb.epoxy.U_2 unboundListener;
    private com.airbnb.epoxy.V_2 visibilityChangedListener;
    private String actualLaborCostHour;
    private String actualLaborCostMinute;
    private String planedLaborCostHour;
    private String planedLaborCostMinute;

    @Override
    public void A(Object object, int position) {
        notifyBound((com.airbnb.epoxy.j_2.a_2) object, position);
    }

    @Override
    public DailyReportLaborExplainModel Y0(boolean hide) {
        super.Y0(hide);
        return this;
    }

    @Override
    protected int C0() {
        return 2131493394;
    }

    @Override
    public void U0(float width, float height, int widthSpec, int heightSpec, Object object) {
        bindWithSize(width, height, widthSpec, heightSpec, (com.airbnb.epoxy.j_2.a_2) object);
    }

    @Override
    public void V0(int visibilityState, Object object) {
        visibilityStateChanged(visibilityState, (com.airbnb.epoxy.j_2.a_2) object);
    }

    @Override
    public void a1(Object object) {
        p1((com.airbnb.epoxy.j_2.a_2) object);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DailyReportLaborExplainModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DailyReportLaborExplainModel that = (DailyReportLaborExplainModel) o;
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        // Hours and minutes compare as strings, so "1" and "01" count as different values and
        // trigger a rebind.
        if (actualLaborCostHour != null ? !actualLaborCostHour.equals(that.actualLaborCostHour) : that.actualLaborCostHour != null) {
            return false;
        }
        if (actualLaborCostMinute != null ? !actualLaborCostMinute.equals(that.actualLaborCostMinute) : that.actualLaborCostMinute != null) {
            return false;
        }
        if (planedLaborCostHour != null ? !planedLaborCostHour.equals(that.planedLaborCostHour) : that.planedLaborCostHour != null) {
            return false;
        }
        if (planedLaborCostMinute != null ? !planedLaborCostMinute.equals(that.planedLaborCostMinute) : that.planedLaborCostMinute != null) {
            return false;
        }
        return true;
    }

    @Override
    public void g1(float width, float height, int widthSpec, int heightSpec, com.airbnb.epoxy.r_2 holder) {
        bindWithSize(width, height, widthSpec, heightSpec, (com.airbnb.epoxy.j_2.a_2) holder);
    }

    @Override
    public void h1(int visibilityState, com.airbnb.epoxy.r_2 holder) {
        visibilityStateChanged(visibilityState, (com.airbnb.epoxy.j_2.a_2) holder);
    }

    @Override
    public int hashCode() {
        // With every field null, the result is super.hashCode() * 31^8, wrapping on int overflow.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        // extra factor of 31 for a slot without a value
        result = 31 * result;
        result = 31 * result + (actualLaborCostHour != null ? actualLaborCostHour.hashCode() : 0);
        result = 31 * result + (actualLaborCostMinute != null ? actualLaborCostMinute.hashCode() : 0);
        result = 31 * result + (planedLaborCostHour != null ? planedLaborCostHour.hashCode() : 0);
        result = 31 * result + (planedLaborCostMinute != null ? planedLaborCostMinute.hashCode() : 0);
        return result;
    }

    @Override
    protected void m1(n_2 dataBinding) {
        // Each variable must be accepted or binding stops with an IllegalStateException naming it.
        // A failure on one leaves the variables after it unset.
        if (!dataBinding.M(1, actualLaborCostHour)) {
            throw new IllegalStateException("The attribute actualLaborCostHour was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBinding.M(2, actualLaborCostMinute)) {
            throw new IllegalStateException("The attribute actualLaborCostMinute was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBinding.M(86, planedLaborCostHour)) {
            throw new IllegalStateException("The attribute planedLaborCostHour was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBinding.M(87, planedLaborCostMinute)) {
            throw new IllegalStateException("The attribute planedLaborCostMinute was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }

    }

    @Override
    protected void n1(n_2 dataBinding, com.airbnb.epoxy.t_2 previousModel) {
        // Other model types get a full bind. For a previous instance of this class, each of the
        // four values is pushed only if it changed.
        if (!(previousModel instanceof DailyReportLaborExplainModel)) {
            m1(dataBinding);
            return;
        }
        DailyReportLaborExplainModel that = (DailyReportLaborExplainModel) previousModel;
        // The four checks are independent, so changing only a minute string re-pushes only that
        // variable.
        if (actualLaborCostHour != null ? !actualLaborCostHour.equals(that.actualLaborCostHour) : that.actualLaborCostHour != null) {
            dataBinding.M(1, actualLaborCostHour);
        }
        if (actualLaborCostMinute != null ? !actualLaborCostMinute.equals(that.actualLaborCostMinute) : that.actualLaborCostMinute != null) {
            dataBinding.M(2, actualLaborCostMinute);
        }
        if (planedLaborCostHour != null ? !planedLaborCostHour.equals(that.planedLaborCostHour) : that.planedLaborCostHour != null) {
            dataBinding.M(86, planedLaborCostHour);
        }
        if (planedLaborCostMinute != null ? !planedLaborCostMinute.equals(that.planedLaborCostMinute) : that.planedLaborCostMinute != null) {
            dataBinding.M(87, planedLaborCostMinute);
        }
    }

    @Override
    public void o0(com.airbnb.epoxy.A_2 controller, Object object, int position) {
        notifyChangedBeforeBind(controller, (com.airbnb.epoxy.j_2.a_2) object, position);
    }

    @Override
    public void p1(com.airbnb.epoxy.j_2.a_2 object) {
        super.p1(object);
        if (unboundListener != null) {
            unboundListener.a(this, object);
        }
    }

    /**
     * 実績
     */
    public DailyReportLaborExplainModel actualLaborCostHour(String actualLaborCostHour) {
        // As in every setter here, R0() runs before the field is written.
        R0();
        this.actualLaborCostHour = actualLaborCostHour;
        return this;
    }

    /**
     * 実績
     */
    public DailyReportLaborExplainModel actualLaborCostMinute(String actualLaborCostMinute) {
        R0();
        this.actualLaborCostMinute = actualLaborCostMinute;
        return this;
    }

    public void notifyBound(com.airbnb.epoxy.j_2.a_2 object, int position) {
        if (boundListener != null) {
            boundListener.a(this, object, position);
        }
        b1("The model was changed during the bind call.", position);
    }

    public void notifyChangedBeforeBind(com.airbnb.epoxy.A_2 controller, com.airbnb.epoxy.j_2.a_2 object, int position) {
        b1("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public String toString() {
        return "DailyReportLaborExplainBindingModel_{" +
                "actualLaborCostHour=" + actualLaborCostHour +
                ", actualLaborCostMinute=" + actualLaborCostMinute +
                ", planedLaborCostHour=" + planedLaborCostHour +
                ", planedLaborCostMinute=" + planedLaborCostMinute +
                "}" +
                super.toString();
    }

    @Override
    public DailyReportLaborExplainModel K0(long id) {
        super.K0(id);
        return this;
    }

    /**
     * Returns this typed as this class, so the key can be set inside a setter chain.
     */
    public DailyReportLaborExplainModel setKey(CharSequence key) {
        super.L0(key);
        return this;
    }

    @Override
    public void w0(com.airbnb.epoxy.o_2 modelView) {
        super.w0(modelView);
        x0(modelView);
    }

    public void bindWithSize(float width, float height, int widthSpec, int heightSpec, com.airbnb.epoxy.j_2.a_2 object) {
        // This calls super.g1, not g1, which forwards here and would recurse.
        super.g1(width, height, widthSpec, heightSpec, object);
    }

    public void visibilityStateChanged(int visibilityState, com.airbnb.epoxy.j_2.a_2 object) {
        // The visibility listener runs before the superclass handler.
        if (visibilityChangedListener != null) {
            visibilityChangedListener.a(this, object, visibilityState);
        }
        super.h1(visibilityState, object);
    }

    /**
     * 予定
     */
    public DailyReportLaborExplainModel planedLaborCostHour(String planedLaborCostHour) {
        R0();
        this.planedLaborCostHour = planedLaborCostHour;
        return this;
    }

    /**
     * 予定
     */
    public DailyReportLaborExplainModel planedLaborCostMinute(String planedLaborCostMinute) {
        R0();
        this.planedLaborCostMinute = planedLaborCostMinute;
        return this;
    }
}
