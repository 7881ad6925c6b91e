/*
 * Epoxy data-binding model for a selectable store row that binds a name, a nullable checked flag
 * and a click handler into its layout. Setters pass through onMutation and return this for
 * chaining. Equals and hashCode cover the three values plus listener presence, so Epoxy's diffing
 * can tell rows apart. They also let the pre- and post-bind checks compare against the hash
 * recorded in addTo. A full bind sets every variable and throws if the layout lacks one. A rebind
 * against an earlier model of this class sets only the variables that differ.
 */
package app.ui.models;

import android.view.View;

import androidx.databinding.ViewDataBinding;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;

public class StoreSelectItemBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel, StoreSelectItemBindingModelBuilder {

    /**
     * Listeners count only as present or absent in equals and hashCode.
     */
    private com.airbnb.epoxy.OnModelBoundListener boundListener;
    private com.airbnb.epoxy.OnModelUnboundListener unboundListener;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityListener;
    /**
     * Compared with String.equals and hashed by value; null is allowed.
     */
    private String name;
    /**
     * Nullable; null, TRUE and FALSE are three distinct states and hash to 0, 1231 and 1237.
     */
    private Boolean checked;
    /**
     * Counts only as present or absent in equals, hashCode and rebinds.
     */
    private View.OnClickListener clickHandler;

    @Override
    public void handlePostBind(Object holder, int position) {
        bindModel((DataBindingHolder) holder, position);
    }

    /**
     * Resource id of the layout inflated when no other layout is given.
     */
    @Override
    protected int getDefaultLayout() {
        return 2131493446;
    }

    /**
     * Checks run in order: listener presence, name by value, checked by value, then click handler
     * presence; the first mismatch returns false.
     */
    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof StoreSelectItemBindingModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        StoreSelectItemBindingModel storeSelectItemBindingModel = (StoreSelectItemBindingModel) obj;
        if ((this.boundListener == null) != (storeSelectItemBindingModel.boundListener == null)) {
            return false;
        }
        if ((this.unboundListener == null) != (storeSelectItemBindingModel.unboundListener == null)) {
            return false;
        }
        if ((this.visibilityListener == null) != (storeSelectItemBindingModel.visibilityListener == null)) {
            return false;
        }
        String currentName = this.name;
        // A null name matches only a null name; otherwise String.equals decides.
        if (currentName == null ? storeSelectItemBindingModel.name != null : !currentName.equals(storeSelectItemBindingModel.name)) {
            return false;
        }
        Boolean currentChecked = this.checked;
        // Once checked values match, the result rests on both or neither having a click handler.
        if (currentChecked == null ? storeSelectItemBindingModel.checked == null : currentChecked.equals(storeSelectItemBindingModel.checked)) {
            return (this.clickHandler == null) == (storeSelectItemBindingModel.clickHandler == null);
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
     * Extends the listener chain with name, checked and click presence. With base hash s, no
     * listeners, name "A" (hash 65), checked TRUE (1231) and a click handler set, the result is
     * ((s*31^4 + 65)*31 + 1231)*31 + 1.
     */
    @Override
    public int hashCode() {
        int checkedHash = 0;
        int hashCode = (((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityListener != null ? 1 : 0)) * 31) + 0;
        String currentName = this.name;
        int withName = (hashCode + (currentName != null ? currentName.hashCode() : 0)) * 31;
        Boolean currentChecked = this.checked;
        int clickHash = 0;
        if (currentChecked != null) {
            checkedHash = currentChecked.hashCode();
        }
        int withChecked = (withName + checkedHash) * 31;
        if (this.clickHandler != null) {
            clickHash = 1;
        }
        return withChecked + clickHash;
    }

    /**
     * ViewDataBinding.setVariable returns false when the layout declares no such variable. The
     * first missing one throws, so later variables are left unset.
     */
    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        if (!binding.setVariable(74, this.name)) {
            throw new IllegalStateException("The attribute name was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!binding.setVariable(15, this.checked)) {
            throw new IllegalStateException("The attribute checked was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!binding.setVariable(16, this.clickHandler)) {
            throw new IllegalStateException("The attribute click was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    /**
     * When the earlier model is also this class, name and checked are set only if their values
     * differ. The click handler is set only if it went from set to unset or back. Any other
     * earlier model gets the full bind.
     */
    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previouslyBoundModel) {
        if (!(previouslyBoundModel instanceof StoreSelectItemBindingModel)) {
            setDataBindingVariables(binding);
            return;
        }
        StoreSelectItemBindingModel storeSelectItemBindingModel = (StoreSelectItemBindingModel) previouslyBoundModel;
        String currentName = this.name;
        if (!(currentName == null ? storeSelectItemBindingModel.name == null : currentName.equals(storeSelectItemBindingModel.name))) {
            binding.setVariable(74, this.name);
        }
        Boolean currentChecked = this.checked;
        if (!(currentChecked == null ? storeSelectItemBindingModel.checked == null : currentChecked.equals(storeSelectItemBindingModel.checked))) {
            binding.setVariable(15, this.checked);
        }
        View.OnClickListener handler = this.clickHandler;
        if ((handler == null) != (storeSelectItemBindingModel.clickHandler == null)) {
            binding.setVariable(16, handler);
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
     * controller throws before its state changes.
     */
    @Override
    public StoreSelectItemBindingModel setChecked(Boolean checked) {
        onMutation();
        this.checked = checked;
        return this;
    }

    /**
     * Guarded by onMutation like the other setters; only whether the handler is null affects
     * equality.
     */
    @Override
    public StoreSelectItemBindingModel setClickHandler(View.OnClickListener clickHandler) {
        onMutation();
        this.clickHandler = clickHandler;
        return this;
    }

    /**
     * Listener runs before the hash check, so changes it makes to name, checked or click presence
     * are caught.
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
     * Shows name and checked but not the click handler or listeners.
     */
    @Override
    public String toString() {
        return "StoreSelectItemBindingModel_{name=" + this.name + ", checked=" + this.checked + "}" + super.toString();
    }

    @Override
    public StoreSelectItemBindingModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Sets the id through the base id(CharSequence) and returns this.
     */
    @Override
    public StoreSelectItemBindingModel setId(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    /**
     * The base add comes first. When debug validation is on, addWithDebugValidation then records
     * the hash used by later checks.
     */
    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    /**
     * A new name changes hashCode, so it must be set before addTo.
     */
    @Override
    public StoreSelectItemBindingModel setName(String name) {
        onMutation();
        this.name = name;
        return this;
    }

    /**
     * Only forwards the sizes to the base; no listener is told.
     */
    public void bindLayout(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingHolder holder) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    /**
     * Visibility listener first, then the base.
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
    public StoreSelectItemBindingModel show(boolean value) {
        super.show(value);
        return this;
    }
}
