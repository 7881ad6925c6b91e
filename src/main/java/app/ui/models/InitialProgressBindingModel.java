/*
 * Epoxy list model for a data-binding layout that binds no variables of its own. Its state is only
 * the base model fields plus whether each of three listeners is set. Around a bind, handlePreBind
 * and handlePostBind both check that hashCode still matches the value addTo recorded.
 * Visibility-state and unbind callbacks pass to the optional listeners alongside the base
 * behaviour. The id and shown setters return this so calls can be chained.
 */
package app.ui.models;

import androidx.databinding.ViewDataBinding;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;

public class InitialProgressBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel, HeaderModelBuilder {

    /**
     * Optional callbacks; equals and hashCode look only at whether each is null, never at which
     * instance is held.
     */
    private com.airbnb.epoxy.OnModelBoundListener boundListener;
    private com.airbnb.epoxy.OnModelUnboundListener unboundListener;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityListener;

    /**
     * Runs after the view is bound; the cast holds because a DataBindingEpoxyModel's holder is a
     * DataBindingHolder.
     */
    @Override
    public void handlePostBind(Object holder, int position) {
        bindModel((DataBindingHolder) holder, position);
    }

    /**
     * Resource id of the layout inflated for this model when no other layout is given.
     */
    @Override
    protected int getDefaultLayout() {
        return 2131493412;
    }

    /**
     * Equal when base-class equality holds and each listener is null in both or set in both, so
     * swapping one non-null listener for another keeps two models equal.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof InitialProgressBindingModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        InitialProgressBindingModel initialProgressBindingModel = (InitialProgressBindingModel) obj;
        return (this.boundListener == null) == (initialProgressBindingModel.boundListener == null) && (this.unboundListener == null) == (initialProgressBindingModel.unboundListener == null) && (this.visibilityListener == null) == (initialProgressBindingModel.visibilityListener == null);
    }

    /**
     * Percentage and pixel visibility goes through bindLayout straight to the base; no listener
     * hears it.
     */
    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingHolder epoxyHolder) {
        bindLayout(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (DataBindingHolder) epoxyHolder);
    }

    /**
     * Routes through bindVisibility so the visibility listener, if set, is told before the base
     * handles the state.
     */
    @Override
    public void onVisibilityStateChanged(int visibilityState, DataBindingHolder epoxyHolder) {
        bindVisibility(visibilityState, (DataBindingHolder) epoxyHolder);
    }

    /**
     * Adds a 1 or 0 per listener in a multiply-by-31 chain, then one more multiply for a trailing
     * 0. With base hash s and no listeners the result is s*923521 (31^4); setting only the bound
     * listener adds 29791 (31^3). The int arithmetic wraps on overflow.
     */
    @Override
    public int hashCode() {
        return (((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityListener != null ? 1 : 0)) * 31) + 0;
    }

    /**
     * No variables to set, so a full bind does nothing.
     */
    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
    }

    /**
     * An earlier model of another class gets the full (empty) bind; one of this class needs
     * nothing, as there is nothing to compare.
     */
    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previouslyBoundModel) {
        if (!(previouslyBoundModel instanceof InitialProgressBindingModel)) {
            setDataBindingVariables(binding);
        }
    }

    /**
     * Called before the bind; throws if the model changed after addTo recorded its hash.
     */
    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
        reportChangeBeforeBind(viewHolder, (DataBindingHolder) holder, position);
    }

    /**
     * Base unbind runs first, then the unbound listener, if set, is told.
     */
    @Override
    public void unbind(DataBindingHolder holder) {
        super.unbind(holder);
        com.airbnb.epoxy.OnModelUnboundListener listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    /**
     * The bound listener runs before the hash check, so any change it makes to hashed state during
     * the bind is caught here.
     */
    public void bindModel(DataBindingHolder holder, int position) {
        com.airbnb.epoxy.OnModelBoundListener listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Catches edits made between addTo and the bind.
     */
    public void reportChangeBeforeBind(EpoxyViewHolder viewHolder, DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Covariant override so id setting can be chained without a cast.
     */
    @Override
    public InitialProgressBindingModel  id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Sets the id through the base id(CharSequence) and returns this.
     */
    @Override
    public InitialProgressBindingModel  withId(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public String toString() {
        return "InitialProgressBindingModel_{}" + super.toString();
    }

    /**
     * Only forwards the sizes to the base.
     */
    public void bindLayout(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingHolder holder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    /**
     * Listener first, with model, holder and state, then the base.
     */
    public void bindVisibility(int visibilityState, DataBindingHolder holder) {
        com.airbnb.epoxy.OnModelVisibilityStateChangedListener listener = this.visibilityListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    /**
     * Base add first, then addWithDebugValidation records the hash the pre- and post-bind checks
     * compare against when the controller's debug validation is on.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Covariant override for chaining after setting the shown flag.
     */
    @Override
    public InitialProgressBindingModel  show(boolean value) {
        super.show(value);
        return this;
    }
}
