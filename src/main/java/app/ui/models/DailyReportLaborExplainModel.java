/*
 * Epoxy list model that binds four string values into a data-binding layout, each under its own
 * variable id. Chained setters fill the strings, and setKey turns text into the model id. equals
 * and hashCode cover the four strings plus whether each Epoxy callback is set. On a first bind
 * setDataBindingVariables sets all four and throws if the layout lacks one; on a rebind from
 * another model of this class it sets only those that changed.
 */
package app.ui.models;

import com.airbnb.epoxy.DataBindingEpoxyModel;

import androidx.databinding.ViewDataBinding;

public class DailyReportLaborExplainModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel {

    private com.airbnb.epoxy.OnModelBoundListener boundListener;
    private com.airbnb.epoxy.OnModelUnboundListener unboundListener;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityChangedListener;
    /**
     * Held as text exactly as given; nothing here parses or formats them, and a null is allowed
     * and passed to the layout as null.
     */
    private String actualLaborCostHour;
    private String actualLaborCostMinute;
    private String planedLaborCostHour;
    private String planedLaborCostMinute;

    @Override
    public void handlePostBind(Object object, int position) {
        // Generic hook; the cast throws ClassCastException for any other holder type.
        notifyBound((DataBindingEpoxyModel.DataBindingHolder) object, position);
    }

    @Override
    public DailyReportLaborExplainModel show(boolean hide) {
        super.show(hide);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Fixed layout resource Epoxy inflates for this model.
        return 2131493394;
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
        // Callbacks are compared only by whether they are set.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        // Each string is compared null-safely with plain String.equals, so for example "8" and
        // "08" differ, and two nulls match.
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
    public void onVisibilityChanged(float width, float height, int widthSpec, int heightSpec, DataBindingHolder holder) {
        bindWithSize(width, height, widthSpec, heightSpec, (DataBindingEpoxyModel.DataBindingHolder) holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
        visibilityStateChanged(visibilityState, (DataBindingEpoxyModel.DataBindingHolder) holder);
    }

    @Override
    public int hashCode() {
        // Same fields and order as equals; with all four strings null and no callbacks set, the
        // steps below just multiply super.hashCode() by 31 eight times, wrapping on int overflow.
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
    protected void setDataBindingVariables(ViewDataBinding dataBinding) {
        // A failed setVariable throws at once, so a layout missing variable 1 leaves the other
        // three unset as well.
        if (!dataBinding.setVariable(1, actualLaborCostHour)) {
            throw new IllegalStateException("The attribute actualLaborCostHour was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBinding.setVariable(2, actualLaborCostMinute)) {
            throw new IllegalStateException("The attribute actualLaborCostMinute was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBinding.setVariable(86, planedLaborCostHour)) {
            throw new IllegalStateException("The attribute planedLaborCostHour was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBinding.setVariable(87, planedLaborCostMinute)) {
            throw new IllegalStateException("The attribute planedLaborCostMinute was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }

    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding dataBinding, com.airbnb.epoxy.EpoxyModel previousModel) {
        // With no same-class previous model there is nothing to diff, so all four are set, with
        // the same exceptions.
        if (!(previousModel instanceof DailyReportLaborExplainModel)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        DailyReportLaborExplainModel that = (DailyReportLaborExplainModel) previousModel;
        // Only strings that differ from the previous model's are pushed: changing just the actual
        // minute from "15" to "30" sets only variable 2.
        if (actualLaborCostHour != null ? !actualLaborCostHour.equals(that.actualLaborCostHour) : that.actualLaborCostHour != null) {
            dataBinding.setVariable(1, actualLaborCostHour);
        }
        if (actualLaborCostMinute != null ? !actualLaborCostMinute.equals(that.actualLaborCostMinute) : that.actualLaborCostMinute != null) {
            dataBinding.setVariable(2, actualLaborCostMinute);
        }
        if (planedLaborCostHour != null ? !planedLaborCostHour.equals(that.planedLaborCostHour) : that.planedLaborCostHour != null) {
            dataBinding.setVariable(86, planedLaborCostHour);
        }
        if (planedLaborCostMinute != null ? !planedLaborCostMinute.equals(that.planedLaborCostMinute) : that.planedLaborCostMinute != null) {
            dataBinding.setVariable(87, planedLaborCostMinute);
        }
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder controller, Object object, int position) {
        // Only the position reaches the pre-bind check; the controller is not used.
        notifyChangedBeforeBind(controller, (DataBindingEpoxyModel.DataBindingHolder) object, position);
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        // Superclass unbinding happens before the unbound callback.
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
    }

    /**
     * 実績
     */
    public DailyReportLaborExplainModel actualLaborCostHour(String actualLaborCostHour) {
        // As in every setter here, onMutation() runs before the field is written.
        onMutation();
        this.actualLaborCostHour = actualLaborCostHour;
        return this;
    }

    /**
     * 実績
     */
    public DailyReportLaborExplainModel actualLaborCostMinute(String actualLaborCostMinute) {
        onMutation();
        this.actualLaborCostMinute = actualLaborCostMinute;
        return this;
    }

    public void notifyBound(DataBindingEpoxyModel.DataBindingHolder object, int position) {
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        // Runs after the bound callback, so a change made inside it still trips the check.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void notifyChangedBeforeBind(com.airbnb.epoxy.EpoxyViewHolder controller, DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Catches setter calls made between addTo and binding, which would have moved the hash
        // recorded by addTo.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public String toString() {
        // Lists the four strings, then appends the superclass text.
        return "DailyReportLaborExplainBindingModel_{" +
                "actualLaborCostHour=" + actualLaborCostHour +
                ", actualLaborCostMinute=" + actualLaborCostMinute +
                ", planedLaborCostHour=" + planedLaborCostHour +
                ", planedLaborCostMinute=" + planedLaborCostMinute +
                "}" +
                super.toString();
    }

    @Override
    public DailyReportLaborExplainModel id(long id) {
        super.id(id);
        return this;
    }

    public DailyReportLaborExplainModel setKey(CharSequence key) {
        // The key text becomes the model id; it is not stored in a field or bound to the layout.
        super.id(key);
        return this;
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController modelView) {
        super.addTo(modelView);
        // Stores the state that the two validateStateHasNotChangedSinceAdded calls compare
        // against.
        addWithDebugValidation(modelView);
    }

    public void bindWithSize(float width, float height, int widthSpec, int heightSpec, DataBindingEpoxyModel.DataBindingHolder object) {
        // Reached from onVisibilityChanged after the cast; it forwards to the base size handling.
        super.onVisibilityChanged(width, height, widthSpec, heightSpec, object);
    }

    public void visibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder object) {
        // The model's callback fires before the base visibility handling.
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    /**
     * 予定
     */
    public DailyReportLaborExplainModel planedLaborCostHour(String planedLaborCostHour) {
        // The value reaches the view only on the next bind, through setDataBindingVariables.
        onMutation();
        this.planedLaborCostHour = planedLaborCostHour;
        return this;
    }

    /**
     * 予定
     */
    public DailyReportLaborExplainModel planedLaborCostMinute(String planedLaborCostMinute) {
        onMutation();
        this.planedLaborCostMinute = planedLaborCostMinute;
        return this;
    }
}
