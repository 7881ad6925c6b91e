/*
 * Describes an Epoxy row whose data-binding layout takes a single Boolean, isVisible. setIsVisible
 * stores it after onMutation and returns this for chaining. On a full bind the flag is set on the
 * layout, and when Epoxy supplies a previous model of this class it is set again only if it
 * changed. The bind hooks check that the model was not changed after being added to a controller,
 * and equals and hashCode include the flag, so toggling it makes Epoxy treat the row as changed.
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

public class RealtimeSeatStatusSortDetailModel extends DataBindingEpoxyModel implements GeneratedModel {
    /**
     * These listeners affect equals and hashCode only by whether each one is set.
     */
    private OnModelBoundListener modelBoundListener;
    private OnModelUnboundListener modelUnboundListener;
    private OnModelVisibilityStateChangedListener visibilityChangedListener;

    /**
     * Has three states, true, false or null; null is passed to the layout as it is and counts as
     * different from both true and false.
     */
    private Boolean isVisible;

    /**
     * Runs after binding: the bound listener first, then the check that the model was not mutated
     * during the bind.
     */
    public void dispatchBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        OnModelBoundListener listener = this.modelBoundListener;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Before binding, checks only that the model was not changed after it was added to a
     * controller.
     */
    public void dispatchBindFromController(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // Fails with an IllegalStateException when the layout declares no variable for this id,
        // because setVariable then returns false.
        if (!binding.setVariable(61, this.isVisible)) {
            throw new IllegalStateException("The attribute isVisible was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // Without a previous model of this class there is nothing to compare, so the flag is set
        // through the checked full path.
        if (!(previousModel instanceof RealtimeSeatStatusSortDetailModel)) {
            setDataBindingVariables(binding);
            return;
        }
        RealtimeSeatStatusSortDetailModel that = (RealtimeSeatStatusSortDetailModel) previousModel;
        Boolean bool = this.isVisible;
        // For example true against false, or null against true, sets the flag again, while true
        // against true or null against null does not; the result of setVariable is ignored on this
        // path.
        if ((bool == null) != (that.isVisible == null) || (bool != null && !bool.equals(that.isVisible))) {
            binding.setVariable(61, this.isVisible);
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
     * Returns this type so id can be chained with setIsVisible.
     */
    @Override
    public RealtimeSeatStatusSortDetailModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public RealtimeSeatStatusSortDetailModel show(boolean show) {
        super.show(show);
        return this;
    }

    /**
     * Goes through the base id(CharSequence), which Epoxy turns into the numeric id used to match
     * rows.
     */
    public RealtimeSeatStatusSortDetailModel setIdentifier(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    /**
     * onMutation before the write lets Epoxy report a change made after the model was added to a
     * controller.
     */
    public RealtimeSeatStatusSortDetailModel setIsVisible(Boolean bool) {
        onMutation();
        this.isVisible = bool;
        return this;
    }

    // Layout resource id
    @Override
    protected int getDefaultLayout() {
        return 2131493426;
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder v) {
        // The unbound listener runs only after the base class has unbound the holder.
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
     * The listener hears the new visibility state before the base class handles it.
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
        // addWithDebugValidation records the added model so the later mutation checks can compare
        // against it.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RealtimeSeatStatusSortDetailModel)) {
            return false;
        }
        // Base Epoxy properties such as the id must match before the listeners and the flag are
        // compared.
        if (!super.equals(o)) {
            return false;
        }
        RealtimeSeatStatusSortDetailModel that = (RealtimeSeatStatusSortDetailModel) o;
        if ((this.modelBoundListener == null) != (that.modelBoundListener == null)) {
            return false;
        }
        if ((this.modelUnboundListener == null) != (that.modelUnboundListener == null)) {
            return false;
        }
        if ((this.visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        Boolean bool = this.isVisible;
        // Null-aware: two nulls are equal, a null and a value are not.
        if (bool == null ? that.isVisible != null : !bool.equals(that.isVisible)) {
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
        // With no listeners set this is super.hashCode() times 31^5 plus the flag's hash, which is
        // 1231 for true, 1237 for false and 0 for null, so the three states hash differently.
        int result2 = ((((((((result * 31) + (this.modelBoundListener != null ? 1 : 0)) * 31) + (this.modelUnboundListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31) + 0) * 31;
        Boolean bool = this.isVisible;
        return result2 + (bool != null ? bool.hashCode() : 0);
    }

    @Override
    public String toString() {
        // Prints the flag followed by the base model's text.
        return "RealtimeSeatStatusSortDetailBindingModel_{isVisible=" + this.isVisible + "}" + super.toString();
    }
}
