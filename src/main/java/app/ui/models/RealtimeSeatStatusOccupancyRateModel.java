/*
 * Describes a RecyclerView row for Epoxy that shows a RealTimeSeatStatus together with a ViewType
 * through a data-binding layout. setSeatStatus and setViewType store the values after onMutation
 * and return this for chaining. At bind time the two values are written into the layout variables,
 * either both at once or, when Epoxy passes a previous model of this class, only the ones that
 * changed. handlePreBind and handlePostBind wrap the binding with checks that the model was not
 * changed after being added to a controller. equals and hashCode cover both values so Epoxy's
 * diffing can detect a changed row.
 */
package app.ui.models;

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

import app.realtime.RealTimeSeatStatus;
import app.status.ViewType;

public class RealtimeSeatStatusOccupancyRateModel extends DataBindingEpoxyModel implements GeneratedModel {
    /**
     * Counted in equals and hashCode only by whether each listener is set, never by which instance
     * it is.
     */
    private OnModelBoundListener modelBoundListener;
    private OnModelUnboundListener modelUnboundListener;
    private OnModelVisibilityStateChangedListener visibilityChangedListener;

    /**
     * Compared with RealTimeSeatStatus.equals, which decides both model equality and whether the
     * diff path sets it again.
     */
    private RealTimeSeatStatus seatStatus;

    private ViewType viewType;

    /**
     * The bound listener runs first, then the mutation check, so a listener that calls a setter on
     * this model is caught.
     */
    public void dispatchBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        OnModelBoundListener listener = this.modelBoundListener;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Before binding, only verifies that nothing changed the model between adding it to a
     * controller and binding it.
     */
    public void dispatchBindFromController(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // setVariable returns false when the layout has no variable for the id, so a layout
        // lacking seatStatus fails immediately and viewType is never set; a layout lacking
        // viewType fails after seatStatus was already set.
        if (!binding.setVariable(102, this.seatStatus)) {
            throw new IllegalStateException("The attribute seatStatus was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!binding.setVariable(155, this.viewType)) {
            throw new IllegalStateException("The attribute viewType was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // A previous model of another class gives nothing to compare, so both variables are set
        // through the checked full path.
        if (!(previousModel instanceof RealtimeSeatStatusOccupancyRateModel)) {
            setDataBindingVariables(binding);
            return;
        }
        RealtimeSeatStatusOccupancyRateModel that = (RealtimeSeatStatusOccupancyRateModel) previousModel;
        RealTimeSeatStatus realTimeSeatStatus = this.seatStatus;
        // For example, a non-null status against a null one, or two unequal statuses, sets it
        // again, while two nulls or two equal statuses leave it; the result of setVariable is not
        // checked here.
        if ((realTimeSeatStatus == null) != (that.seatStatus == null) || (realTimeSeatStatus != null && !realTimeSeatStatus.equals(that.seatStatus))) {
            binding.setVariable(102, this.seatStatus);
        }
        // viewType is compared last with early returns, so a field added later has to be compared
        // above this block or it would be skipped whenever viewType is unchanged.
        ViewType currentViewType = this.viewType;
        ViewType previousViewType = that.viewType;
        if ((currentViewType == null) != (previousViewType == null)) {
            binding.setVariable(155, this.viewType);
            return;
        }
        if ((currentViewType == null) || currentViewType.equals(previousViewType)) {
            return;
        }
        binding.setVariable(155, this.viewType);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object obj, int position) {
        dispatchBindFromController(viewHolder, (DataBindingEpoxyModel.DataBindingHolder) obj, position);
    }

    @Override
    public void handlePostBind(Object obj, int position) {
        dispatchBind((DataBindingEpoxyModel.DataBindingHolder) obj, position);
    }

    /**
     * Returns this type so the id can be chained with setSeatStatus and setViewType.
     */
    @Override
    public RealtimeSeatStatusOccupancyRateModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public RealtimeSeatStatusOccupancyRateModel show(boolean show) {
        super.show(show);
        return this;
    }

    /**
     * The text is passed to the base id(CharSequence), which Epoxy converts into the numeric id;
     * equal text gives equal ids.
     */
    public RealtimeSeatStatusOccupancyRateModel setIdentifier(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    /**
     * onMutation comes before the assignment, letting Epoxy report a change to a model that is
     * already added; setViewType does the same.
     */
    public RealtimeSeatStatusOccupancyRateModel setSeatStatus(RealTimeSeatStatus realTimeSeatStatus) {
        onMutation();
        this.seatStatus = realTimeSeatStatus;
        return this;
    }

    public RealtimeSeatStatusOccupancyRateModel setViewType(ViewType viewType) {
        onMutation();
        this.viewType = viewType;
        return this;
    }

    // Layout resource id
    @Override
    protected int getDefaultLayout() {
        return 2131493425;
    }

    /**
     * The unbound listener is told only after the base class has unbound the holder.
     */
    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder v) {
        super.unbind(v);
        OnModelUnboundListener listener = this.modelUnboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, v);
        }
    }

    public void dispatchVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder holder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    /**
     * The listener is notified before the base class handles the new visibility state.
     */
    public void dispatchVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder holder) {
        OnModelVisibilityStateChangedListener listener = this.visibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // addWithDebugValidation records the model after it is added, giving the later mutation
        // checks a state to compare with.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RealtimeSeatStatusOccupancyRateModel)) {
            return false;
        }
        // Base Epoxy properties such as the id are compared before the listeners and value fields.
        if (!super.equals(o)) {
            return false;
        }
        RealtimeSeatStatusOccupancyRateModel that = (RealtimeSeatStatusOccupancyRateModel) o;
        if ((this.modelBoundListener == null) != (that.modelBoundListener == null)) {
            return false;
        }
        if ((this.modelUnboundListener == null) != (that.modelUnboundListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        RealTimeSeatStatus realTimeSeatStatus = this.seatStatus;
        // Two nulls count as equal; a null and a value never do.
        if (realTimeSeatStatus == null ? that.seatStatus != null : !realTimeSeatStatus.equals(that.seatStatus)) {
            return false;
        }
        ViewType currentViewType = this.viewType;
        if (currentViewType == null ? that.viewType != null : !currentViewType.equals(that.viewType)) {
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
        // With all three listeners null this part equals super.hashCode() times 31^5; each set
        // listener adds 1 at its step before the later multiplications, and overflow wraps.
        int result2 = ((((((((result * 31) + (this.modelBoundListener != null ? 1 : 0)) * 31) + (this.modelUnboundListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31) + 0) * 31;
        int hashCode = 0;
        RealTimeSeatStatus realTimeSeatStatus = this.seatStatus;
        int result3 = realTimeSeatStatus != null ? realTimeSeatStatus.hashCode() : 0;
        int result4 = ((result2 + result3) * 31) + 0;
        ViewType currentViewType = this.viewType;
        if (currentViewType != null) {
            hashCode = currentViewType.hashCode();
        }
        return result4 + hashCode;
    }

    @Override
    public String toString() {
        // Prints both value fields and then the base model's text.
        return "RealtimeSeatStatusOccupancyRateBindingModel_{seatStatus=" + this.seatStatus + ", viewType=" + this.viewType + "}" + super.toString();
    }
}
