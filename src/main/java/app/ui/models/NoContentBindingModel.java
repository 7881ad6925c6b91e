/*
 * Holds one message string for an Epoxy list item and writes it into a data-binding layout as that
 * layout's only variable. The model is filled through its builder setters, added with addTo, and
 * bound by Epoxy through handlePreBind, a setDataBindingVariables overload and handlePostBind.
 * Equality and hashing use the message by value and the three listeners by presence, which is what
 * Epoxy's diffing sees.
 */
package app.ui.models;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * A class automatically created using a data binding layout file.
 */
public class NoContentBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder>, NoContentModelBuilder {
    private OnModelBoundListener<NoContentBindingModel, DataBindingHolder> boundListener;
    private OnModelUnboundListener<NoContentBindingModel, DataBindingHolder> attachListener;
    private OnModelVisibilityStateChangedListener<NoContentBindingModel, DataBindingHolder> visibilityListener;

    @Override
    protected int getDefaultLayout() {
        // The default layout Epoxy inflates; it must declare the message variable or the full bind
        // throws.
        return 2131493415;
    }

    @Override
    public void handlePostBind(DataBindingHolder holder, int i) {
        if (this.boundListener != null) {
            this.boundListener.onModelBound(this, holder, i);
        }
        // Runs after the bound listener, so the check also covers changes that the listener made.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, DataBindingHolder holder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public NoContentBindingModel id(long l) {
        super.id(l);
        return this;
    }

    /**
     * Sets the Epoxy id, hashed from the text, and stores nothing for display; equal texts give
     * equal ids.
     */
    @Override
    public NoContentBindingModel setTitleText(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public String toString() {
        return "NoContentBindingModel_{"
                + "message=" + message
                + "}" + super.toString();
    }


    /**
     * Written to the layout variable with id 70; null is allowed, and two nulls count as equal.
     */
    private String message;

    /**
     * Stores the text in message, the only field bound to the layout; onMutation runs first so
     * Epoxy can reject the change once a controller holds the model.
     */
    @Override
    public NoContentBindingModel setDescription(String message) {
        this.onMutation();
        this.message = message;
        return this;
    }

    @Override
    public void onVisibilityChanged(float v, float v1, int i, int i1, DataBindingHolder holder) {
        super.onVisibilityChanged(v, v1, i, i1, holder);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The base call adds the model to the controller, and addWithDebugValidation then records
        // its state so the later pre- and post-bind checks can detect edits.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void onVisibilityStateChanged(int i, DataBindingHolder holder) {
        if (this.visibilityListener != null) {
            this.visibilityListener.onVisibilityStateChanged(this, holder, i);
        }
        super.onVisibilityStateChanged(i, holder);
    }

    @Override
    public NoContentBindingModel show(boolean b) {
        super.show(b);
        return this;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // Throws when the layout has no variable with this id, because setVariable then returns
        // false.
        if (!binding.setVariable(70, this.message))
            throw new IllegalStateException("The attribute message was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
        // Any other model type, or null, falls back to the full bind and its missing-variable
        // check.
        if (!(previousModel instanceof NoContentBindingModel)) {
            setDataBindingVariables(binding);
            return;
        }
        NoContentBindingModel that = ((NoContentBindingModel) previousModel);
        // Rewrites the message only when it differs from the previous model's: "a" then "a" skips,
        // while null then "a" rebinds.
        if (this.message != null ? !this.message.equals(that.message) : that.message != null)
            binding.setVariable(70, this.message);
    }


    @Override
    public void unbind(DataBindingHolder holder) {
        super.unbind(holder);
        if (this.attachListener != null) {
            this.attachListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof NoContentBindingModel)) return false;
        if (!super.equals(o)) return false;
        NoContentBindingModel that = (NoContentBindingModel) o;
        if ((this.boundListener == null) != (that.boundListener == null)) return false;
        if ((this.attachListener == null) != (that.attachListener == null)) return false;
        if ((this.visibilityListener == null) != (that.visibilityListener == null)) return false;
        if (this.message != null ? !this.message.equals(that.message) : that.message != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the base hash, three listener presence bits, an extra multiply and then the
        // message hash; with message null, the last step only multiplies by 31.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (attachListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        // reserved slot, adds nothing to the hash
        result = 31 * result;
        result = 31 * result + (message != null ? message.hashCode() : 0);
        return result;
    }

}
