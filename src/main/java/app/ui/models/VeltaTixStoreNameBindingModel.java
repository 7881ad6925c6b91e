/*
 * Epoxy data-binding model for a store-name row that binds a VeltaTix value and a nullable
 * selected flag into its layout. setVeltaTix and setSelectedStore go through onMutation, and
 * setIdentifier sets the id from a character sequence; all three return this for chaining. Both
 * values feed hashCode, so the pre- and post-bind checks throw if either changes after addTo. A
 * rebind against an earlier model of this class sets only the variables whose values differ.
 */
package app.ui.models;

import androidx.databinding.ViewDataBinding;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import dorvitix.VeltaTix;

/**
 * Binds a VeltaTix and a nullable Boolean. Unlike the listeners, both take part in equality
 * by value.
 */
public class VeltaTixStoreNameBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel {

    /**
     * Listeners count only as present or absent in equals and hashCode.
     */
    private com.airbnb.epoxy.OnModelBoundListener boundListener;
    private com.airbnb.epoxy.OnModelUnboundListener unboundListener;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityListener;
    /**
     * When non-null, VeltaTix's own equals and hashCode decide comparison and hashing.
     */
    private VeltaTix veltaTix;
    /**
     * Nullable; null, TRUE and FALSE hash to 0, 1231 and 1237.
     */
    private Boolean isSelectedStore;

    @Override
    public void handlePostBind(Object holder, int position) {
        bindModel((DataBindingHolder) holder, position);
    }

    /**
     * Resource id of the layout inflated when no other layout is given.
     */
    @Override
    protected int getDefaultLayout() {
        return 2131493371;
    }

    /**
     * Listener presence is checked first, then veltaTix, then isSelectedStore; any mismatch
     * returns false at once.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof VeltaTixStoreNameBindingModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        VeltaTixStoreNameBindingModel veltaTixStoreNameBindingModel = (VeltaTixStoreNameBindingModel) obj;
        if ((this.boundListener == null) != (veltaTixStoreNameBindingModel.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (veltaTixStoreNameBindingModel.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityListener == null) != (veltaTixStoreNameBindingModel.visibilityListener == null)) {
            return false;
        }
        VeltaTix veltaTix = this.veltaTix;
        // A null veltaTix equals only another null one. Otherwise VeltaTix.equals
        // decides.
        if (veltaTix == null ? veltaTixStoreNameBindingModel.veltaTix != null : !veltaTix.equals(veltaTixStoreNameBindingModel.veltaTix)) {
            return false;
        }
        Boolean selected = this.isSelectedStore;
        // A null flag matches only a null flag; TRUE and FALSE never match each other.
        if (selected == null ? veltaTixStoreNameBindingModel.isSelectedStore == null : selected.equals(veltaTixStoreNameBindingModel.isSelectedStore)) {
            return true;
        }
        return false;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingHolder epoxyHolder) {
        bindLayout(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (DataBindingHolder) epoxyHolder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DataBindingHolder epoxyHolder) {
        bindVisibility(visibilityState, (DataBindingHolder) epoxyHolder);
    }

    /**
     * Uses the same base and listener chain as the other models, then folds in veltaTix's hash and
     * the flag's hash. With base hash s, no listeners, veltaTix null and flag TRUE, the result is
     * s*31^5 + 1231.
     */
    @Override
    public int hashCode() {
        int i = 0;
        int hashCode = (((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityListener != null ? 1 : 0)) * 31) + 0;
        VeltaTix veltaTix = this.veltaTix;
        int withCheck = (hashCode + (veltaTix != null ? veltaTix.hashCode() : 0)) * 31;
        Boolean selected = this.isSelectedStore;
        if (selected != null) {
            i = selected.hashCode();
        }
        return withCheck + i;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // Variables are set in order. A missing veltaTix variable throws before
        // isSelectedStore is tried.
        if (!binding.setVariable(19, this.veltaTix)) {
            throw new IllegalStateException("The attribute veltaTix was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!binding.setVariable(57, this.isSelectedStore)) {
            throw new IllegalStateException("The attribute isSelectedStore was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    /**
     * Any earlier model of another class gets the full bind. For one of this class, each variable
     * is set only if its value differs.
     */
    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previouslyBoundModel) {
        if (!(previouslyBoundModel instanceof VeltaTixStoreNameBindingModel)) {
            setDataBindingVariables(binding);
            return;
        }
        VeltaTixStoreNameBindingModel veltaTixStoreNameBindingModel = (VeltaTixStoreNameBindingModel) previouslyBoundModel;
        VeltaTix veltaTix = this.veltaTix;
        // Compared with VeltaTix.equals, so an equal but distinct instance is not set again.
        if (!(veltaTix == null ? veltaTixStoreNameBindingModel.veltaTix == null : veltaTix.equals(veltaTixStoreNameBindingModel.veltaTix))) {
            binding.setVariable(19, this.veltaTix);
        }
        Boolean selected = this.isSelectedStore;
        Boolean previousSelected = veltaTixStoreNameBindingModel.isSelectedStore;
        // Compared with Boolean.equals; null against null counts as unchanged.
        if (!(selected == null ? previousSelected == null : selected.equals(previousSelected))) {
            binding.setVariable(57, this.isSelectedStore);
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
     * Base unbind first, then the unbound listener, if set.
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
     * onMutation runs before the write, so with debug validation on, a model already added to a
     * controller throws before changing.
     */
    public VeltaTixStoreNameBindingModel setVeltaTix(VeltaTix veltaTix) {
        onMutation();
        this.veltaTix = veltaTix;
        return this;
    }

    /**
     * Listener runs before the hash check, so changes it makes to hashed state during the bind are
     * caught.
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
     * Covariant override so id setting can be chained.
     */
    @Override
    public VeltaTixStoreNameBindingModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Sets the id through the base id(CharSequence) and returns this.
     */
    public VeltaTixStoreNameBindingModel setIdentifier(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    /**
     * Uses VeltaTix's own toString; a null value prints as null.
     */
    @Override
    public String toString() {
        return "VeltaTixStoreNameBindingModel_{veltaTix=" + this.veltaTix + ", isSelectedStore=" + this.isSelectedStore + "}" + super.toString();
    }

    /**
     * Guarded by onMutation; the flag changes hashCode, so it must be set before addTo.
     */
    public VeltaTixStoreNameBindingModel setSelectedStore(Boolean selected) {
        onMutation();
        this.isSelectedStore = selected;
        return this;
    }

    /**
     * Base add first, then the hash is recorded for the bind checks when debug validation is on.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * Only forwards the sizes to the base; no listener is told.
     */
    public void bindLayout(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingHolder holder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    /**
     * Visibility listener first, with model, holder and state, then the base.
     */
    public void bindVisibility(int visibilityState, DataBindingHolder holder) {
        com.airbnb.epoxy.OnModelVisibilityStateChangedListener listener = this.visibilityListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    /**
     * Covariant override for chaining after setting the shown flag.
     */
    @Override
    public VeltaTixStoreNameBindingModel show(boolean value) {
        super.show(value);
        return this;
    }
}
