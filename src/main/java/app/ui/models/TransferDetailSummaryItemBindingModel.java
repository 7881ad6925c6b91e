/*
 * An Epoxy list model that puts two untyped values, dataKey1 and dataKey2, into a data-binding
 * layout as variables 127 and 128, and can report bind, unbind and visibility events to optional
 * listeners. The setters call onMutation before writing a field and return this for chaining.
 * Epoxy's hooks lead into handlePreBind, handlePostBind, unbind and the visibility callbacks, and
 * both bind hooks check that the model was not changed after it was added. equals compares the two
 * values, and the overload of setDataBindingVariables that takes the previous model sets only the
 * variables whose values differ.
 */
package app.ui.models;

import androidx.databinding.ViewDataBinding;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;

public class TransferDetailSummaryItemBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel, SpacerModelBuilder {

    /**
     * Each listener is optional, and null means the event is not reported. Equality looks only at
     * whether a listener is set, so replacing one non-null listener with another does not count as
     * a change.
     */
    private com.airbnb.epoxy.OnModelBoundListener boundListener;
    private com.airbnb.epoxy.OnModelUnboundListener unboundListener;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityListener;
    /**
     * dataKey1 is set by withHeightPx and bound as variable 127, and dataKey2 is set by withColor
     * and bound as variable 128. Either may be null, which equals treats as a distinct value.
     */
    private Object dataKey1;
    private Object dataKey2;

    @Override
    public void handlePostBind(Object holder, int position) {
        // The cast assumes Epoxy passes this model's DataBindingHolder.
        bindModel((DataBindingHolder) holder, position);
    }

    @Override
    protected int getDefaultLayout() {
        // This fixed layout resource is the layout the model uses when no other layout is set.
        return 2131493484;
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof TransferDetailSummaryItemBindingModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        TransferDetailSummaryItemBindingModel transferDetailSummaryItemBindingModel = (TransferDetailSummaryItemBindingModel) obj;
        // For the listeners only nullness is compared. dataKey1 and dataKey2 are compared by value.
        return (this.boundListener == null) == (transferDetailSummaryItemBindingModel.boundListener == null) && (this.unboundListener == null) == (transferDetailSummaryItemBindingModel.unboundListener == null) && (this.visibilityListener == null) == (transferDetailSummaryItemBindingModel.visibilityListener == null) && (this.dataKey1 != null ? this.dataKey1.equals(transferDetailSummaryItemBindingModel.dataKey1) : transferDetailSummaryItemBindingModel.dataKey1 == null) && (this.dataKey2 != null ? this.dataKey2.equals(transferDetailSummaryItemBindingModel.dataKey2) : transferDetailSummaryItemBindingModel.dataKey2 == null);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingHolder epoxyHolder) {
        bindLayout(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (DataBindingHolder) epoxyHolder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DataBindingHolder epoxyHolder) {
        bindVisibility(visibilityState, (DataBindingHolder) epoxyHolder);
    }

    @Override
    public int hashCode() {
        // Only the nullness of each field is mixed in, so equal models always get equal hashes.
        // For example, dataKey1 values "a" and "b" hash the same even though equals is false.
        return (((((((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityListener != null ? 1 : 0)) * 31) + 0) * 31) + (this.dataKey1 != null ? 1 : 0)) * 31) + (this.dataKey2 != null ? 1 : 0);
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // setVariable returns false when the layout has no variable with that id, and that becomes
        // an exception naming the variable. dataKey1 is checked first, so if both variables are
        // missing, only the varDataKey1 error is thrown.
        if (!binding.setVariable(127, this.dataKey1)) {
            throw new IllegalStateException("The attribute varDataKey1 was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        } else if (!binding.setVariable(128, this.dataKey2)) {
            throw new IllegalStateException("The attribute varDataKey2 was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previouslyBoundModel) {
        // instanceof is false for null and for other model types, so with nothing to compare
        // against, every variable is set through the full, checked path.
        if (!(previouslyBoundModel instanceof TransferDetailSummaryItemBindingModel)) {
            setDataBindingVariables(binding);
            return;
        }
        TransferDetailSummaryItemBindingModel transferDetailSummaryItemBindingModel = (TransferDetailSummaryItemBindingModel) previouslyBoundModel;
        Object obj = this.dataKey1;
        // This mirrors equals: a variable is set again only when its value differs from the
        // previous model's.
        if (obj != null ? !obj.equals(transferDetailSummaryItemBindingModel.dataKey1) : transferDetailSummaryItemBindingModel.dataKey1 != null) {
            // The result of setVariable is ignored here, so a missing variable goes unreported on
            // this path.
            binding.setVariable(127, obj);
        }
        Object obj2 = this.dataKey2;
        if (obj2 != null ? !obj2.equals(transferDetailSummaryItemBindingModel.dataKey2) : transferDetailSummaryItemBindingModel.dataKey2 != null) {
            binding.setVariable(128, obj2);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
        reportChangeBeforeBind(viewHolder, (DataBindingHolder) holder, position);
    }

    @Override
    public void unbind(DataBindingHolder holder) {
        // The base unbind runs first, and the listener is called after it.
        super.unbind(holder);
        com.airbnb.epoxy.OnModelUnboundListener listener = this.unboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, holder);
        }
    }

    public void bindModel(DataBindingHolder holder, int position) {
        com.airbnb.epoxy.OnModelBoundListener listener = this.boundListener;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }
        // The check runs after the listener, so a change the listener makes to the model is
        // included.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void reportChangeBeforeBind(EpoxyViewHolder viewHolder, DataBindingHolder holder, int position) {
        // This runs the same check before binding, with a message about the time between addTo and
        // bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public TransferDetailSummaryItemBindingModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public TransferDetailSummaryItemBindingModel withId(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public String toString() {
        return "TransferDetailSummaryItemBindingModel_{varDataKey1=" + this.dataKey1 + ", varDataKey2=" + this.dataKey2 + "}" + super.toString();
    }

    @Override
    public TransferDetailSummaryItemBindingModel withBindListener(com.airbnb.epoxy.OnModelBoundListener listener) {
        // onMutation is called before the field is written, as in every setter here.
        onMutation();
        this.boundListener = listener;
        return this;
    }

    public void bindLayout(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingHolder holder) {
        // This only forwards the visibility numbers to the base class.
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // The base addTo runs first, then the debug validation.
        addWithDebugValidation(controller);
    }

    public void bindVisibility(int visibilityState, DataBindingHolder holder) {
        com.airbnb.epoxy.OnModelVisibilityStateChangedListener listener = this.visibilityListener;
        if (listener != null) {
            // The listener hears of the new state before the base class handles it.
            listener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public TransferDetailSummaryItemBindingModel show(boolean value) {
        // show, id and withId forward to the base class and return this as this type, so chained
        // calls keep the subclass setters.
        super.show(value);
        return this;
    }

    @Override
    public TransferDetailSummaryItemBindingModel withHeightPx(Object obj) {
        onMutation();
        // Any object, including null, is accepted without a type check, so a wrong type only shows
        // when the layout uses variable 127.
        this.dataKey1 = obj;
        return this;
    }

    @Override
    public TransferDetailSummaryItemBindingModel withColor(Object obj) {
        onMutation();
        // As with dataKey1, no type check is made, so a mismatch only shows when the layout uses
        // variable 128.
        this.dataKey2 = obj;
        return this;
    }
}
