/*
 * An Epoxy data-binding model for a fixed layout that takes no variables. It implements its
 * builder interface through setKey, which becomes the model id. Epoxy wraps each bind with
 * handlePreBind and handlePostBind. Both compare the model's state with the state captured in
 * addTo, so the model must not change once added. Visibility changes pass to the parent, the state
 * changes first through an optional listener. Equality and hashing add only the presence of the
 * three listener fields to the parent's own.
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

public class RealtimeStoreListOffsetBindingModel extends DataBindingEpoxyModel implements GeneratedModel,
        RealtimeStoreListOffsetBindingModelBuilder {
    /**
     * Optional; receives the model, holder and position after every bind.
     */
    private OnModelBoundListener boundListener;
    /**
     * Optional; notified after the parent class has unbound the holder.
     */
    private OnModelUnboundListener attachListener;
    /**
     * Optional; receives each visibility percentage before the parent class does.
     */
    private OnModelVisibilityStateChangedListener visibilityListener;

    @Override
    public void handlePostBind(Object tHolder, int i) {
        // The cast to DataBindingHolder matches the holder type this model uses.
        dispatchBound((DataBindingHolder) tHolder, i);
    }

    @Override
    protected int getDefaultLayout() {
        // Default layout resource for this row when none is set on the model.
        return 2131493429;
    }

    public void dispatchBound(DataBindingHolder holder, int i) {
        OnModelBoundListener boundListener = this.boundListener;
        if (boundListener != null) {
            boundListener.onModelBound(this, holder,i);
        }
        // Because this follows the listener call, a change the listener makes to the model during
        // binding is detected.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public RealtimeStoreListOffsetBindingModel id(long j) {
        // Narrows the return type to this class for chained calls.
        super.id(j);
        return this;
    }

    @Override
    public RealtimeStoreListOffsetBindingModel setKey(CharSequence charSequence) {
        // Meets the builder interface's setKey by passing the CharSequence to the parent id
        // overload, so the key is the model id.
        super.id(charSequence);
        return this;
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RealtimeStoreListOffsetBindingModel)) {
            return false;
        }
        // If the parent state differs, the listener fields are never examined.
        if (!super.equals(o)) {
            return false;
        }
        RealtimeStoreListOffsetBindingModel that = (RealtimeStoreListOffsetBindingModel) o;
        // Only presence counts: a model with listener A equals one with listener B when the parent
        // state matches.
        if ((this.boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((this.attachListener == null) != (that.attachListener == null)) {
            return false;
        }
        if ((this.visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }

        return true;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // For a previous model of the same type nothing could differ, so nothing is rebound.
        if (!(previousModel instanceof RealtimeStoreListOffsetBindingModel)) {
            setDataBindingVariables(binding);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object o, int i) {
        // Runs the pre-bind state check on the cast holder before Epoxy binds the view.
        warnChangedBeforeBind(viewHolder, (DataBindingHolder) o,i);
    }

    public void warnChangedBeforeBind(EpoxyViewHolder viewHolder, DataBindingHolder holder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    public void bindWithOffsets(float topOffsetPx, float bottomOffsetPx, int currentPosition, int previousPosition, DataBindingHolder holder) {
        // Passes offsets and positions on unchanged; no listener is called for this event.
        super.onVisibilityChanged(topOffsetPx, bottomOffsetPx, currentPosition, previousPosition, holder);
    }

    public void dispatchVisibilityChanged(int visibilityPercentage,
                                          DataBindingHolder holder) {
        OnModelVisibilityStateChangedListener visibilityListener = this.visibilityListener;
        if (visibilityListener != null) {
            visibilityListener.onVisibilityStateChanged(this, holder,visibilityPercentage);
        }
        // Listener first, then the parent class, for each percentage.
        super.onVisibilityStateChanged(visibilityPercentage, holder);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Contributes 1 per present listener and 0 per missing one, matching equals.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (attachListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        // Multiplies by 31 with no field added.
        result = 31 * result;
        return result;
    }

    @Override
    public void unbind(DataBindingHolder holder) {
        // The listener runs only after the parent unbind.
        super.unbind(holder);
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
        // The state recorded here is what the bind-time checks compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public RealtimeStoreListOffsetBindingModel show(boolean z) {
        super.show(z);
        return this;
    }

    @Override
    public String toString() {
        // Empty braces because the model prints no fields of its own.
        return "RealtimeStoreListOffsetBindingModel_{}" + super.toString();
    }
}
