/*
 * Represents a column-header row for a transfer detail list; its layout receives no data-binding
 * variables, so binding writes nothing. The diff bind falls back to the empty full bind only when
 * the previous model is of a different type. After addTo registers the model with an
 * EpoxyController, handlePreBind and handlePostBind check that it has not been altered. The model
 * carries three optional hooks for bind, unbind and visibility changes. Equality and hashing add
 * only whether each hook is set to the base class result, so headers matching in those terms are
 * equal and cause no rebind.
 */
package app.ui.models;

import com.airbnb.epoxy.DataBindingEpoxyModel;

import androidx.databinding.ViewDataBinding;

/**
 * Epoxy data binding model for the transfer detail list header columns.
 */
public class TransferDetailListHeaderColsModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel, TransferDetailListHeaderColsModelBuilder {
    /**
     * Optional post-bind hook; equals and hashCode look only at whether it is non-null.
     */
    private com.airbnb.epoxy.OnModelBoundListener modelBoundListener_epoxyGeneratedModel;
    private com.airbnb.epoxy.OnModelUnboundListener unbinder_epoxyGeneratedModel;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener onModelVisibilityChangedListener_epoxyGeneratedModel;

    public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder view) {
        // The hook is notified ahead of the base class handling.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) { onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState); }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    protected int getDefaultLayout() {
        // layout resource id
        return 2131493475;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding env) {
    }

    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding env, com.airbnb.epoxy.EpoxyModel previous) {
        // A previous model of this same class means no rebind is needed.
        if (!(previous instanceof TransferDetailListHeaderColsModel)) {
            setDataBindingVariables(env);
        }
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder objectHolder) {
        super.unbind(objectHolder);
        // The unbind hook hears of the unbind only after the base class finishes it.
        if (unbinder_epoxyGeneratedModel != null) { unbinder_epoxyGeneratedModel.onModelUnbound(this, objectHolder); }
    }

    @Override
    public void handlePostBind(Object objectHolder, int position) {
        handlePostBind((DataBindingEpoxyModel.DataBindingHolder) objectHolder, position);
    }

    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder objectHolder, int position) {
        if (modelBoundListener_epoxyGeneratedModel != null) { modelBoundListener_epoxyGeneratedModel.onModelBound(this, objectHolder, position); }
        // Ordered after the bound hook so an edit made by the hook fails the check.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController holder) {
        super.addTo(holder);
        // Runs after super.addTo to give the later pre-bind and post-bind checks a baseline from
        // the moment of adding.
        addWithDebugValidation(holder);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, Object objectHolder, int position) {
        // Throws ClassCastException if the holder is not a DataBindingHolder.
        handlePreBind(viewHolder, (DataBindingEpoxyModel.DataBindingHolder) objectHolder, position);
    }

    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder objectHolder, int position) {
        // Fails when the model changed after it was added and before it was bound.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public TransferDetailListHeaderColsModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TransferDetailListHeaderColsModel id(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public TransferDetailListHeaderColsModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public String toString() {
        return "TransferDetailListHeaderColsBindingModel_{"
                + "}"
                + super.toString();
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        result = 31 * result + (modelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (unbinder_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        // Adds no term; with no hooks the result is super.hashCode() multiplied by 31 four times,
        // for example 1 becomes 923521.
        result = 31 * result;
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof TransferDetailListHeaderColsModel)) return false;
        if (!super.equals(o)) return false;

        TransferDetailListHeaderColsModel that = (TransferDetailListHeaderColsModel) o;

        // Presence only: two different non-null hooks still count as equal.
        if ((modelBoundListener_epoxyGeneratedModel == null) != (that.modelBoundListener_epoxyGeneratedModel == null)) return false;
        if ((unbinder_epoxyGeneratedModel == null) != (that.unbinder_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;

        return true;
    }
}
