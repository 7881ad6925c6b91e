/*
 * Epoxy data-binding row model that displays a single HandyQsc value. It has one binding variable:
 * on a first bind it is always written, and when rebinding over a previous HandyQscModel it is
 * written only if the value changed. setHandyQsc and onBind call onMutation before assigning.
 * Binding runs handlePreBind, the variable write, then handlePostBind, which calls the bound
 * listener if onBind set one. equals and hashCode combine the value with whether each listener is
 * null.
 */
package app.ui.models;

import com.airbnb.epoxy.DataBindingEpoxyModel;

import androidx.databinding.ViewDataBinding;

import jp.valnoria.domain.model.dailyreport.HandyQsc;

public class HandyQscModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel {
    /**
     * Set through onBind and called in performBind after the variable is written.
     */
    private com.airbnb.epoxy.OnModelBoundListener bindListener;
    /**
     * Called from unbind after the superclass unbind.
     */
    private com.airbnb.epoxy.OnModelUnboundListener boundListener;
    /**
     * Called in handleVisibilityChanged before the superclass handles the state.
     */
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityListener;
    /**
     * The only bound value; compared with HandyQsc.equals, where null matches only null.
     */
    private HandyQsc handyQsc;

    public HandyQscModel() {
    }

    /**
     * When the previous model is not a HandyQscModel, or is null, it does the full bind; otherwise
     * it writes the value only if it differs from the previous one.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    protected void setDataBindingVariables(ViewDataBinding dataBinding, com.airbnb.epoxy.EpoxyModel previousModel) {
        if (!(previousModel instanceof HandyQscModel)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        HandyQscModel that = (HandyQscModel) previousModel;
        HandyQsc handyQsc = this.handyQsc;
        if (handyQsc == null ? that.handyQsc != null : !handyQsc.equals(that.handyQsc)) {
            dataBinding.setVariable(35, this.handyQsc);
        }
    }

    /**
     * Throws IllegalStateException if the layout has no variable that accepts the value, so a
     * layout and model that disagree fail on the first bind.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    protected void setDataBindingVariables(ViewDataBinding dataBinding) {
        if (!dataBinding.setVariable(35, this.handyQsc)) {
            throw new IllegalStateException("The attribute handyQsc was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    /**
     * Layout resource inflated for this row.
     */
    @Override // com.airbnb.epoxy.EpoxyModel
    protected int getDefaultLayout() {
        return 2131493409;
    }

    @Override // com.airbnb.epoxy.DataBindingEpoxyModel
    public HandyQscModel id(long id) {
        super.id(id);
        return this;
    }

    @Override // com.airbnb.epoxy.DataBindingEpoxyModel
    public HandyQscModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override // com.airbnb.epoxy.DataBindingEpoxyModel
    public String toString() {
        return "HandyQscBindingModel_{handyQsc=" + this.handyQsc + "}" + super.toString();
    }

    /**
     * After the superclass adds the model, addWithDebugValidation records it for Epoxy's later
     * change checks.
     */
    @Override // com.airbnb.epoxy.DataBindingEpoxyModel, com.airbnb.epoxy.EpoxyModel
    public void addTo(com.airbnb.epoxy.EpoxyController holder) {
        super.addTo(holder);
        addWithDebugValidation(holder);
    }

    /**
     * Superclass unbind first, then the optional unbound listener.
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
     * The listener runs before the check, so a mutation it makes is reported as a change during
     * bind.
     */
    public void performBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        com.airbnb.epoxy.OnModelBoundListener bindListener = this.bindListener;
        if (bindListener != null) {
            bindListener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void bindWithDimensions(float x, float y, int width, int height, DataBindingEpoxyModel.DataBindingHolder holder) {
        super.onVisibilityChanged(x, y, width, height, holder);
    }

    /**
     * onMutation runs before the assignment so Epoxy can reject the edit once the model is in a
     * controller.
     */
    public HandyQscModel setHandyQsc(HandyQsc handyQsc) {
        onMutation();
        this.handyQsc = handyQsc;
        return this;
    }

    /**
     * Sets the id from a key through the superclass, without an onMutation call here.
     */
    public HandyQscModel identifier(CharSequence key) {
        super.id(key);
        return this;
    }

    /**
     * The listener is compared only by nullness in equals. For example, swapping one listener for
     * another keeps two models equal.
     */
    public HandyQscModel onBind(com.airbnb.epoxy.OnModelBoundListener<HandyQscModel, DataBindingEpoxyModel.DataBindingHolder> listener) {
        onMutation();
        this.bindListener = listener;
        return this;
    }

    /**
     * The listener sees the state first, then the superclass.
     */
    public void handleVisibilityChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder holder) {
        com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityListener = this.visibilityListener;
        if (visibilityListener != null) {
            visibilityListener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    /**
     * Uses only the position; the holders are ignored.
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
     * After the class, superclass and listener-nullness checks, it returns handyQsc.equals
     * directly when the value is non-null; a null value equals only another null.
     */
    @Override // com.airbnb.epoxy.DataBindingEpoxyModel
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof HandyQscModel) || !super.equals(o)) {
            return false;
        }
        HandyQscModel that = (HandyQscModel) o;
        if ((this.bindListener == null) != (that.bindListener == null)) {
            return false;
        }
        if ((this.boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((this.visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        HandyQsc handyQsc = this.handyQsc;
        if (handyQsc != null) {
            return handyQsc.equals(that.handyQsc);
        }
        if (that.handyQsc != null) {
            return false;
        }
        return true;
    }

    /**
     * Example: superclass hash 0, no listeners and a null value gives 0; with only bindListener
     * set, result2 is 31 and result3 is 31 times 31 times 961.
     */
    @Override // com.airbnb.epoxy.DataBindingEpoxyModel
    public int hashCode() {
        int result = super.hashCode();
        int i = 0;
        int result2 = ((result * 31) + (this.bindListener != null ? 1 : 0)) * 31;
        if (this.boundListener != null) {
            i = 1;
        }
        int result3 = (((result2 + i) * 31) + (this.visibilityListener != null ? 1 : 0)) * 961;
        HandyQsc handyQsc = this.handyQsc;
        return result3 + (handyQsc != null ? handyQsc.hashCode() : 0);
    }

    /**
     * Post-bind hook; casts the holder and runs performBind.
     */
    @Override // com.airbnb.epoxy.DataBindingEpoxyModel, com.airbnb.epoxy.GeneratedModel
    public void handlePostBind(Object obj, int i) {
        performBind((DataBindingEpoxyModel.DataBindingHolder) obj, i);
    }

    /**
     * Pre-bind hook; casts the holder and checks the model has not changed since it was added.
     */
    @Override // com.airbnb.epoxy.DataBindingEpoxyModel, com.airbnb.epoxy.GeneratedModel
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, Object obj, int i) {
        warnChangedBeforeBind(viewHolder, (DataBindingEpoxyModel.DataBindingHolder) obj, i);
    }
}
