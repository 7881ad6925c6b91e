/*
 * An Epoxy data-binding model that passes one ShiftFailureListener into its layout as a binding
 * variable. The listener is set through the chained listener method and pushed into the layout by
 * setDataBindingVariables. On a rebind, the variable is written only when the previous model of
 * this type differed in whether a listener was present. Bind callbacks check the state recorded at
 * addTo before and after binding. equals and hashCode treat every field, the layout listener
 * included, by presence only.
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
import report.ShiftFailureListener;

public class DailyReportShiftFailureBindingModel extends DataBindingEpoxyModel implements GeneratedModel {
    /**
     * Called after every bind; optional.
     */
    private OnModelBoundListener boundListener;
    /**
     * Called from unbind once the parent class has unbound the holder.
     */
    private OnModelUnboundListener attachListener;
    private OnModelVisibilityStateChangedListener visibilityListener;
    /**
     * Given to the layout as a binding variable; equality and hashing see only whether it is set.
     */
    private ShiftFailureListener listener;

    @Override
    public void handlePostBind(Object tHolder, int i) {
        dispatchBound((DataBindingHolder) tHolder, i);
    }

    @Override
    protected int getDefaultLayout() {
        // Default layout resource Epoxy inflates for this row.
        return 2131493396;
    }

    public void dispatchBound(DataBindingHolder holder, int i) {
        OnModelBoundListener boundListener = this.boundListener;
        if (boundListener != null) {
            boundListener.onModelBound(this, holder,i);
        }
        // This runs after the bound listener, so any change the listener makes during the bind is
        // reported.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public DailyReportShiftFailureBindingModel id(long j) {
        super.id(j);
        return this;
    }

    public DailyReportShiftFailureBindingModel identifier(CharSequence charSequence) {
        // Forwards the CharSequence to the parent id overload and returns this model for chaining.
        super.id(charSequence);
        return this;
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DailyReportShiftFailureBindingModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DailyReportShiftFailureBindingModel that = (DailyReportShiftFailureBindingModel) o;
        if ((this.boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((this.attachListener == null) != (that.attachListener == null)) {
            return false;
        }
        if ((this.visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        // The layout listener is compared by presence like the other three fields. Two models with
        // different non-null listeners therefore count as equal.
        if ((this.listener == null) != (that.listener == null)) {
            return false;
        }

        return true;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // setVariable returns false when the layout declares no variable with this id.
        if (!binding.setVariable(66, listener)) {
            // Failing here stops a layout without the expected variable from binding with no
            // listener.
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // A previous model of another type, or none, gets the full setup, and the method returns
        // before the cast below.
        if (!(previousModel instanceof DailyReportShiftFailureBindingModel)) {
            setDataBindingVariables(binding);
            return;
        }
        DailyReportShiftFailureBindingModel that = (DailyReportShiftFailureBindingModel) previousModel;
        // Writes the variable only when presence changed. Example: a previous model with listener
        // A and this one with listener B are both non-null, so no call is made and the binding
        // keeps the variable it already holds.
        if ((this.listener == null) != (that.listener == null)) {
            binding.setVariable(66, listener);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object o, int i) {
        warnChangedBeforeBind(viewHolder, (DataBindingHolder) o,i);
    }

    public void warnChangedBeforeBind(EpoxyViewHolder viewHolder, DataBindingHolder holder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    public DailyReportShiftFailureBindingModel listener(ShiftFailureListener listener) {
        // onMutation runs before the field changes, so changing a model already added to a
        // controller is reported instead of silently taking effect.
        onMutation();
        this.listener = listener;
        return this;
    }

    public void bindWithOffsets(float topOffsetPx, float bottomOffsetPx, int currentPosition, int previousPosition, DataBindingHolder holder) {
        // Hands the offsets straight to the parent without notifying any listener.
        super.onVisibilityChanged(topOffsetPx, bottomOffsetPx, currentPosition, previousPosition, holder);
    }

    public void dispatchVisibilityChanged(int visibilityPercentage,
                                          DataBindingHolder holder) {
        OnModelVisibilityStateChangedListener visibilityListener = this.visibilityListener;
        if (visibilityListener != null) {
            visibilityListener.onVisibilityStateChanged(this, holder,visibilityPercentage);
        }
        // The parent handles the percentage after the optional listener has seen it.
        super.onVisibilityStateChanged(visibilityPercentage, holder);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (attachListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        // This step multiplies by 31 and adds nothing. The layout listener's presence is folded in
        // on the next line.
        result = 31 * result;
        // Adds 1 when the layout listener is set and 0 when it is not, consistent with equals.
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    @Override
    public void unbind(DataBindingHolder holder) {
        super.unbind(holder);
        // Notified only after the parent unbind has completed.
        if (attachListener != null) {
            attachListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public void onVisibilityChanged(float v, float v1, int i, int i1, DataBindingHolder holder) {
        bindWithOffsets(v,v1,i,i1,(DataBindingHolder)holder);
    }

    @Override
    public void onVisibilityStateChanged(int i, DataBindingHolder holder) {
        dispatchVisibilityChanged(i,(DataBindingHolder)holder);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Stores the state used by the checks in handlePreBind and dispatchBound.
        addWithDebugValidation(controller);
    }

    @Override
    public DailyReportShiftFailureBindingModel show(boolean z) {
        super.show(z);
        return this;
    }

    @Override
    public String toString() {
        // The layout listener is not printed, so the braces stay empty.
        return "DailyReportShiftFailureBindingModel_{}" + super.toString();
    }
}
