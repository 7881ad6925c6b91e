/*
 * Epoxy list model for a layout that takes no data-binding variables, carrying only the three
 * optional Epoxy callbacks plus an id and visibility. setTitle turns text into the model id, and
 * setClickListener stores the given listener as the bound callback, which notifyBound fires after
 * binding. equals and hashCode depend only on the base model state and on which callbacks are
 * present, and addTo records that state for the bind-time checks.
 */
package app.ui.models;

import com.airbnb.epoxy.DataBindingEpoxyModel;

import androidx.databinding.ViewDataBinding;

public class TransferCalendarHeaderRowModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel, TitleClickBuilder {

    /**
     * Set through setClickListener and run by notifyBound after binding.
     */
    private com.airbnb.epoxy.OnModelBoundListener boundListener;
    private com.airbnb.epoxy.OnModelUnboundListener unboundListener;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityChangedListener;

    @Override
    public void handlePostBind(Object object, int position) {
        notifyBound((DataBindingEpoxyModel.DataBindingHolder) object, position);
    }

    @Override
    protected int getDefaultLayout() {
        return 2131493471;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TransferCalendarHeaderRowModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TransferCalendarHeaderRowModel that = (TransferCalendarHeaderRowModel) o;
        // Presence only, so swapping one click listener for another leaves the models equal.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public void onVisibilityChanged(float width, float height, int widthSpec, int heightSpec, DataBindingHolder holder) {
        bindWithSize(width, height, widthSpec, heightSpec, (DataBindingEpoxyModel.DataBindingHolder) holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
        visibilityStateChanged(visibilityState, (DataBindingEpoxyModel.DataBindingHolder) holder);
    }

    @Override
    public int hashCode() {
        // Works out to 31⁴·super + 31³·b + 31²·u + 31·v, with b, u and v being 1 when that
        // callback is set; with only the click listener set, 29791 is added to 31⁴ times the base
        // hash.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        // extra factor of 31 for a slot without a value
        result = 31 * result;
        return result;
    }

    /**
     * The layout takes no variables, so there is nothing to set or check.
     */
    @Override
    protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding dataBinding, com.airbnb.epoxy.EpoxyModel previousModel) {
        // A same-class previous model skips even this empty full bind.
        if (!(previousModel instanceof TransferCalendarHeaderRowModel)) {
            setDataBindingVariables(dataBinding);
        }
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder controller, Object object, int position) {
        notifyChangedBeforeBind(controller, (DataBindingEpoxyModel.DataBindingHolder) object, position);
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        // Superclass unbinding happens before the unbound callback.
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
    }

    public void notifyBound(DataBindingEpoxyModel.DataBindingHolder object, int position) {
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        // The bound callback here is whatever setClickListener stored, and the check runs after
        // it.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void notifyChangedBeforeBind(com.airbnb.epoxy.EpoxyViewHolder controller, DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Only the position reaches the check; the controller and holder are not used.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public TransferCalendarHeaderRowModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TransferCalendarHeaderRowModel setTitle(CharSequence title) {
        // The title text becomes the model id and is not kept otherwise.
        super.id(title);
        return this;
    }

    @Override
    public String toString() {
        return "TransferCalendarHeaderRowBindingModel_{" +
                "}" +
                super.toString();
    }

    @Override
    public TransferCalendarHeaderRowModel setClickListener(com.airbnb.epoxy.OnModelBoundListener clickListener) {
        // onMutation runs first so that setting the listener after addTo is caught; going from
        // null to set changes the hash that the bind checks compare.
        onMutation();
        boundListener = clickListener;
        return this;
    }

    public void bindWithSize(float width, float height, int widthSpec, int heightSpec, DataBindingEpoxyModel.DataBindingHolder object) {
        super.onVisibilityChanged(width, height, widthSpec, heightSpec, object);
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController modelView) {
        super.addTo(modelView);
        // Records the state that notifyBound and notifyChangedBeforeBind later compare against.
        addWithDebugValidation(modelView);
    }

    public void visibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder object) {
        // The model's callback fires before the base visibility handling.
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public TransferCalendarHeaderRowModel show(boolean hide) {
        super.show(hide);
        return this;
    }
}
