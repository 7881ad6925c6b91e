/*
 * Epoxy data-binding row model with no bound data: it supplies a layout and carries only optional
 * bound, unbound and visibility listeners. Binding writes no variables, so rebinding leaves the
 * inflated view unchanged. Lifecycle callbacks go through performBind, unbind and
 * handleVisibilityChanged, with Epoxy's state validation at pre-bind and post-bind. Two instances
 * are equal when their superclass state matches and the same listeners are null.
 */
package app.ui.models;

import com.airbnb.epoxy.DataBindingEpoxyModel;

import androidx.databinding.ViewDataBinding;

public class SelectableDalleTiaHeaderModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel {
    /**
     * Called from performBind on each bind.
     */
    private com.airbnb.epoxy.OnModelBoundListener bindListener;
    /**
     * Called from unbind after the superclass unbind.
     */
    private com.airbnb.epoxy.OnModelUnboundListener boundListener;
    /**
     * Told of visibility states before the superclass.
     */
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityListener;

    public SelectableDalleTiaHeaderModel() {
    }

    /**
     * With no fields to compare, a matching previous model needs no work; any other model falls
     * back to the full bind, which is empty.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    protected void setDataBindingVariables(ViewDataBinding dataBinding, com.airbnb.epoxy.EpoxyModel previousModel) {
        if (!(previousModel instanceof SelectableDalleTiaHeaderModel)) {
            setDataBindingVariables(dataBinding);
        }
    }

    /**
     * Empty, because there are no variables, so this model never raises the missing-variable
     * error.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    }

    /**
     * Layout resource inflated for this header.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    protected int getDefaultLayout() {
        return 2131493442;
    }

    @Override // com.airbnb.epoxy.DataBindingEpoxyModel
    public SelectableDalleTiaHeaderModel id(long id) {
        super.id(id);
        return this;
    }

    @Override // com.airbnb.epoxy.DataBindingEpoxyModel
    public SelectableDalleTiaHeaderModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override // com.airbnb.epoxy.DataBindingEpoxyModel
    public String toString() {
        return "SelectableDalleTiaHeaderBindingModel_{}" + super.toString();
    }

    /**
     * Adds to the controller, then registers for Epoxy's debug validation against the state at add
     * time.
     */
    @Override // com.airbnb.epoxy.DataBindingEpoxyModel, com.airbnb.epoxy.EpoxyModel
    public void addTo(com.airbnb.epoxy.EpoxyController holder) {
        super.addTo(holder);
        addWithDebugValidation(holder);
    }

    /**
     * Superclass unbind first, then the optional listener with the previous holder.
     */
    @Override // com.airbnb.epoxy.DataBindingEpoxyModel
    public void unbind(DataBindingEpoxyModel.DataBindingHolder previouslyBoundModel) {
        super.unbind(previouslyBoundModel);
        com.airbnb.epoxy.OnModelUnboundListener boundListener = this.boundListener;
        if (boundListener != null) {
            boundListener.onModelUnbound(this, previouslyBoundModel);
        }
    }

    /**
     * The bound listener runs first; the validation afterwards catches any change made during the
     * bind.
     */
    public void performBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        com.airbnb.epoxy.OnModelBoundListener bindListener = this.bindListener;
        if (bindListener != null) {
            bindListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Forwards the visible-area geometry to the superclass.
     */
    public void bindWithDimensions(float x, float y, int width, int height, DataBindingEpoxyModel.DataBindingHolder holder) {
        super.onVisibilityChanged(x, y, width, height, holder);
    }

    /**
     * Listener first, then superclass handling.
     */
    public void handleVisibilityChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder holder) {
        com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityListener = this.visibilityListener;
        if (visibilityListener != null) {
            visibilityListener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    /**
     * Only the position matters; the holders are unused.
     */
    public void warnChangedBeforeBind(com.airbnb.epoxy.EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder previouslyBoundModel, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override // com.airbnb.epoxy.DataBindingEpoxyModel, com.airbnb.epoxy.GeneratedModel
    public void onVisibilityChanged(float x, float y, int width, int height, DataBindingHolder other) {
        bindWithDimensions(x, y, width, height, (DataBindingEpoxyModel.DataBindingHolder) other);
    }

    @Override // com.airbnb.epoxy.DataBindingEpoxyModel
    public void onVisibilityStateChanged(int state, DataBindingHolder holder) {
        handleVisibilityChanged(state, (DataBindingEpoxyModel.DataBindingHolder) holder);
    }

    /**
     * With no data fields, equality depends only on the class, the superclass, and which of the
     * three listeners are null.
     */
    @Override // com.airbnb.epoxy.DataBindingEpoxyModel
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof SelectableDalleTiaHeaderModel) || !super.equals(o)) {
            return false;
        }
        SelectableDalleTiaHeaderModel that = (SelectableDalleTiaHeaderModel) o;
        if ((this.bindListener == null) != (that.bindListener == null)) {
            return false;
        }
        if ((this.boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((this.visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        return true;
    }

    /**
     * Each listener adds 1 or 0 between multiplications by 31, and the result ends with a final
     * multiplication by 31. Example: superclass hash 0 with only visibilityListener set gives 1
     * times 31, which is 31.
     */
    @Override // com.airbnb.epoxy.DataBindingEpoxyModel
    public int hashCode() {
        int result = super.hashCode();
        int i = 0;
        int result2 = ((result * 31) + (this.bindListener != null ? 1 : 0)) * 31;
        if (this.boundListener != null) {
            i = 1;
        }
        return (((result2 + i) * 31) + (this.visibilityListener == null ? 0 : 1)) * 31;
    }

    /**
     * Post-bind hook; casts the holder and runs performBind.
     */
    @Override // com.airbnb.epoxy.DataBindingEpoxyModel, com.airbnb.epoxy.GeneratedModel
    public void handlePostBind(Object obj, int i) {
        performBind((DataBindingEpoxyModel.DataBindingHolder) obj, i);
    }

    /**
     * Pre-bind hook; validates that the model has not changed since it was added.
     */
    @Override // com.airbnb.epoxy.DataBindingEpoxyModel, com.airbnb.epoxy.GeneratedModel
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, Object obj, int i) {
        warnChangedBeforeBind(viewHolder, (DataBindingEpoxyModel.DataBindingHolder) obj, i);
    }
}
