/*
 * Epoxy data-binding row model with no bound variables that displays a fixed layout. Through the
 * BindingModelSetters methods it can take an identifier key and a bound listener. onBind calls
 * onMutation before storing the listener, so a model already added to a controller can reject the
 * change. During binding, handlePreBind validates the model, nothing is written, and
 * handlePostBind calls the listener. Equality and hashing depend on the superclass and on which
 * listeners are null.
 */
package app.ui.models;

import com.airbnb.epoxy.DataBindingEpoxyModel;

import androidx.databinding.ViewDataBinding;

public class TransferDetailSummaryAnnotationModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel, BindingModelSetters {
    /**
     * Set by onBind and called from performBind once binding finishes.
     */
    private com.airbnb.epoxy.OnModelBoundListener bindListener;
    /**
     * Called from unbind after the superclass unbind.
     */
    private com.airbnb.epoxy.OnModelUnboundListener boundListener;
    /**
     * Receives visibility states before the superclass does.
     */
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityListener;

    public TransferDetailSummaryAnnotationModel() {
    }

    /**
     * Any non-matching previous model, including null, leads to the full bind; since that bind is
     * empty, both paths leave the view unchanged.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    protected void setDataBindingVariables(ViewDataBinding dataBinding, com.airbnb.epoxy.EpoxyModel previousModel) {
        if (!(previousModel instanceof TransferDetailSummaryAnnotationModel)) {
            setDataBindingVariables(dataBinding);
        }
    }

    /**
     * Has no variables to set, so no missing-variable exception can arise here.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    }

    /**
     * Layout resource inflated for this annotation row.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    protected int getDefaultLayout() {
        return 2131493482;
    }

    @Override // com.airbnb.epoxy.DataBindingEpoxyModel
    public TransferDetailSummaryAnnotationModel id(long id) {
        super.id(id);
        return this;
    }

    @Override // com.airbnb.epoxy.DataBindingEpoxyModel
    public TransferDetailSummaryAnnotationModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override // com.airbnb.epoxy.DataBindingEpoxyModel
    public String toString() {
        return "TransferDetailSummaryAnnotationBindingModel_{}" + super.toString();
    }

    /**
     * addWithDebugValidation follows the superclass add so Epoxy can check this model for later
     * changes.
     */
    @Override // com.airbnb.epoxy.DataBindingEpoxyModel, com.airbnb.epoxy.EpoxyModel
    public void addTo(com.airbnb.epoxy.EpoxyController holder) {
        super.addTo(holder);
        addWithDebugValidation(holder);
    }

    /**
     * Superclass unbind runs first, then the optional listener receives this model and the holder.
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
     * The bound listener is called first; the validation after it reports any change made during
     * the bind call.
     */
    public void performBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        com.airbnb.epoxy.OnModelBoundListener bindListener = this.bindListener;
        if (bindListener != null) {
            bindListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    /**
     * Forwards position and size to the superclass visibility handling.
     */
    public void bindWithDimensions(float x, float y, int width, int height, DataBindingEpoxyModel.DataBindingHolder holder) {
        super.onVisibilityChanged(x, y, width, height, holder);
    }

    /**
     * Listener first, then superclass handling of the state.
     */
    public void handleVisibilityChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder holder) {
        com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityListener = this.visibilityListener;
        if (visibilityListener != null) {
            visibilityListener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    /**
     * Only the position is used; both holders are ignored.
     */
    public void warnChangedBeforeBind(com.airbnb.epoxy.EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder previouslyBoundModel, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    /**
     * Sets the superclass id from the key and returns this for chaining; no onMutation call here.
     */
    @Override // app.ui.models.BindingModelSetters
    public TransferDetailSummaryAnnotationModel identifier(CharSequence id) {
        super.id(id);
        return this;
    }

    /**
     * onMutation runs before the listener is stored. Only its nullness is compared in equals, so
     * replacing one listener with another keeps models equal.
     */
    @Override // app.ui.models.BindingModelSetters
    public TransferDetailSummaryAnnotationModel onBind(com.airbnb.epoxy.OnModelBoundListener listener) {
        onMutation();
        this.bindListener = listener;
        return this;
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
     * Equal when the class and superclass match and each of the three listeners is null in both or
     * set in both.
     */
    @Override // com.airbnb.epoxy.DataBindingEpoxyModel
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TransferDetailSummaryAnnotationModel) || !super.equals(o)) {
            return false;
        }
        TransferDetailSummaryAnnotationModel that = (TransferDetailSummaryAnnotationModel) o;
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
     * Example: superclass hash 0 with only bindListener set gives result2 = 31, then 31 times 31
     * times 31 = 29791.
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
     * Pre-bind hook; casts the holder and checks the model is unchanged since it was added.
     */
    @Override // com.airbnb.epoxy.DataBindingEpoxyModel, com.airbnb.epoxy.GeneratedModel
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, Object obj, int i) {
        warnChangedBeforeBind(viewHolder, (DataBindingEpoxyModel.DataBindingHolder) obj, i);
    }
}
