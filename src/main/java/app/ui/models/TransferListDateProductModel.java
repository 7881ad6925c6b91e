/*
 * Holds one nullable expand flag for an Epoxy list item and writes it into a data-binding layout
 * as that layout's only variable. Setup goes through the builder setters and addTo. Epoxy then
 * runs handlePreBind, a setDataBindingVariables overload and handlePostBind, and calls unbind on
 * release. The flag is compared by value and the three listeners by presence in equals and
 * hashCode, so toggling the flag makes the item count as changed and rebinds only that variable.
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
public class TransferListDateProductModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder>, TransferListDateProductModelBuilder {
    private OnModelBoundListener<TransferListDateProductModel, DataBindingHolder> boundListener;
    private OnModelUnboundListener<TransferListDateProductModel, DataBindingHolder> attachListener;
    private OnModelVisibilityStateChangedListener<TransferListDateProductModel, DataBindingHolder> visibilityListener;

    @Override
    protected int getDefaultLayout() {
        // The default layout; it must declare the isExpand variable or the full bind throws.
        return 2131493487;
    }

    @Override
    public void handlePostBind(DataBindingHolder holder, int i) {
        if (this.boundListener != null) {
            this.boundListener.onModelBound(this, holder, i);
        }
        // Runs after the bound listener, so the check also covers anything the listener changed.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, DataBindingHolder holder, int i) {
        // Fails when the model's hash differs from the one recorded in addTo, meaning the model
        // was edited after being added.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public TransferListDateProductModel id(long l) {
        super.id(l);
        return this;
    }

    @Override
    public TransferListDateProductModel withId(CharSequence id) {
        // Hashes the text into the long id that Epoxy uses to match items across list updates.
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        return "TransferListDateProductBindingModel_{"
                + "isExpand=" + isExpand
                + "}" + super.toString();
    }


    /**
     * Boolean rather than boolean, so null is a valid third state; it is passed to the binding
     * unchanged.
     */
    private Boolean isExpand;

    @Override
    public TransferListDateProductModel setIsExpand(Boolean isExpand) {
        // Called before the write so Epoxy can reject the change once a controller holds this
        // model.
        this.onMutation();
        this.isExpand = isExpand;
        return this;
    }

    /**
     * Setting a listener changes equals and hashCode through its presence bit.
     */
    @Override
    public TransferListDateProductModel setBoundListener(OnModelBoundListener<TransferListDateProductModel, DataBindingHolder> onModelBoundListener) {
        this.onMutation();
        this.boundListener = onModelBoundListener;
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the hash at add time that the pre- and post-bind checks compare against.
        addWithDebugValidation(controller);
    }

    @Override
    public void onVisibilityChanged(float v, float v1, int i, int i1, DataBindingHolder holder) {
        super.onVisibilityChanged(v, v1, i, i1, holder);
    }

    @Override
    public void onVisibilityStateChanged(int i, DataBindingHolder holder) {
        if (this.visibilityListener != null) {
            this.visibilityListener.onVisibilityStateChanged(this, holder, i);
        }
        super.onVisibilityStateChanged(i, holder);
    }

    @Override
    public TransferListDateProductModel show(boolean b) {
        super.show(b);
        return this;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // setVariable returns false when the layout lacks a variable with this id, and that case
        // becomes the exception.
        if (!binding.setVariable(50, this.isExpand))
            throw new IllegalStateException("The attribute isExpand was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
        if (!(previousModel instanceof TransferListDateProductModel)) {
            setDataBindingVariables(binding);
            return;
        }
        TransferListDateProductModel that = ((TransferListDateProductModel) previousModel);
        // Rebinds only on a real change: TRUE then TRUE skips, while null then FALSE rebinds,
        // since a null and a non-null value differ.
        if (this.isExpand != null ? !this.isExpand.equals(that.isExpand) : that.isExpand != null)
            binding.setVariable(50, this.isExpand);
    }


    @Override
    public void unbind(DataBindingHolder holder) {
        super.unbind(holder);
        if (this.attachListener != null) {
            // Notified after super.unbind has released the holder.
            this.attachListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof TransferListDateProductModel)) return false;
        if (!super.equals(o)) return false;
        TransferListDateProductModel that = (TransferListDateProductModel) o;
        if ((this.boundListener == null) != (that.boundListener == null)) return false;
        if ((this.attachListener == null) != (that.attachListener == null)) return false;
        if ((this.visibilityListener == null) != (that.visibilityListener == null)) return false;
        // A null-safe value comparison: two nulls are equal, while null and FALSE are not.
        if (this.isExpand != null ? !this.isExpand.equals(that.isExpand) : that.isExpand != null)
            return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (attachListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        // reserved slot, adds nothing to the hash
        result = 31 * result;
        // Boolean.hashCode gives 1231 for TRUE and 1237 for FALSE, and null adds 0, so each of the
        // three states changes the hash differently.
        result = 31 * result + (isExpand != null ? isExpand.hashCode() : 0);
        return result;
    }

}
