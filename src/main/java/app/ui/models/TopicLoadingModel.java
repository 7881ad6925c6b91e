/*
 * Describes an Epoxy row with a fixed layout and no data variables, so binding it only runs the
 * lifecycle hooks. handlePreBind and handlePostBind check that the model was not changed after
 * being added to a controller, and any bound listener is told after binding. With no value fields,
 * two instances differ only in base properties such as the id and in which of the three listeners
 * are set.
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

public class TopicLoadingModel extends DataBindingEpoxyModel implements GeneratedModel {
    /**
     * The only fields; equals and hashCode look at whether each is set, not at which instance.
     */
    private OnModelBoundListener modelBoundListener;
    private OnModelUnboundListener modelUnboundListener;
    private OnModelVisibilityStateChangedListener visibilityChangedListener;

    /**
     * Notifies the bound listener, if any, then checks that the model was not mutated while it was
     * being bound.
     */
    public void dispatchBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        OnModelBoundListener listener = this.modelBoundListener;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Checks only that nothing changed the model between adding it to a controller and binding it.
     */
    public void dispatchBindFromController(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    // This layout has no data variables to bind
    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // Calling the full path here does nothing because the layout takes no variables, and for a
        // previous model of this class there is nothing to compare either.
        if (!(previousModel instanceof TopicLoadingModel)) {
            setDataBindingVariables(binding);
        }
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
     * Returns this type so the call can be chained with show or setIdentifier.
     */
    @Override
    public TopicLoadingModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TopicLoadingModel show(boolean show) {
        super.show(show);
        return this;
    }

    /**
     * The text is passed to the base id(CharSequence), which Epoxy turns into the numeric id used
     * to match rows.
     */
    public TopicLoadingModel setIdentifier(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    // Layout resource id
    @Override
    protected int getDefaultLayout() {
        return 2131493468;
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder v) {
        // The unbound listener is told after the base class has unbound the holder.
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
     * The listener hears the new visibility state before the base class does.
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
        // addWithDebugValidation records the added model so the later mutation checks have a state
        // to compare with.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TopicLoadingModel)) {
            return false;
        }
        // Base Epoxy properties such as the id are compared before the listener checks.
        if (!super.equals(o)) {
            return false;
        }
        TopicLoadingModel that = (TopicLoadingModel) o;
        if ((this.modelBoundListener == null) != (that.modelBoundListener == null)) {
            return false;
        }
        if ((this.modelUnboundListener == null) != (that.modelUnboundListener == null)) {
            return false;
        }
        // The last check returns its result directly: the models match when both visibility
        // listeners are set or both are null.
        if ((this.visibilityChangedListener == null) == (that.visibilityChangedListener == null)) {
            return true;
        }
        return false;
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
        // With all three listeners null the result is super.hashCode() times 31^4; each set
        // listener adds 1 at its step before the remaining multiplications, and overflow wraps.
        return ((((((super.hashCode() * 31) + (this.modelBoundListener != null ? 1 : 0)) * 31) + (this.modelUnboundListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31;
    }

    @Override
    public String toString() {
        // With no fields to print, only the base model's text follows the empty braces.
        return "TopicLoadingBindingModel_{}" + super.toString();
    }
}
