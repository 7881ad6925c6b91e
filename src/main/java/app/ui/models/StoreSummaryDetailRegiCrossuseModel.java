/*
 * An Epoxy data-binding model that carries no data of its own: it only chooses a layout, an id and
 * optional listeners. Both setDataBindingVariables overloads write nothing, so a bind sets no
 * variables and only the checks and listeners around it run. Equality and hashing depend on the
 * base state and on which listeners are present. As a result, two instances with the same id and
 * the same listener presence look unchanged to diffing.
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
public class StoreSummaryDetailRegiCrossuseModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder>, StoreSummaryDetailRegiCrossuseModelBuilder {
    private OnModelBoundListener<StoreSummaryDetailRegiCrossuseModel, DataBindingHolder> boundListener;
    private OnModelUnboundListener<StoreSummaryDetailRegiCrossuseModel, DataBindingHolder> attachListener;
    private OnModelVisibilityStateChangedListener<StoreSummaryDetailRegiCrossuseModel, DataBindingHolder> visibilityListener;

    @Override
    protected int getDefaultLayout() {
        // The default layout Epoxy inflates for this model; no data variables are written into it.
        return 2131493457;
    }

    @Override
    public void handlePostBind(DataBindingHolder holder, int i) {
        if (this.boundListener != null) {
            this.boundListener.onModelBound(this, holder, i);
        }
        // Compares the model's current hash with the one recorded at addTo, after the bound
        // listener has run.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, DataBindingHolder holder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public StoreSummaryDetailRegiCrossuseModel id(long l) {
        super.id(l);
        return this;
    }

    @Override
    public StoreSummaryDetailRegiCrossuseModel withId(CharSequence id) {
        super.id(id);
        return this;
    }

    @Override
    public String toString() {
        // There are no fields of its own to print, so only the base class's text follows the empty
        // braces.
        return "StoreSummaryDetailRegiCrossuseBindingModel_{"
                + "}" + super.toString();
    }

    /**
     * Stores the listener called from handlePostBind; setting one turns on a presence bit in
     * equals and hashCode, so the model no longer equals one without a listener.
     */
    @Override
    public StoreSummaryDetailRegiCrossuseModel setBoundListener(OnModelBoundListener<StoreSummaryDetailRegiCrossuseModel, DataBindingHolder> onModelBoundListener) {
        this.onMutation();
        this.boundListener = onModelBoundListener;
        return this;
    }

    @Override
    public void onVisibilityChanged(float v, float v1, int i, int i1, DataBindingHolder holder) {
        super.onVisibilityChanged(v, v1, i, i1, holder);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // Records the model's hash at add time, which is the baseline for the pre- and post-bind
        // checks.
        addWithDebugValidation(controller);
    }

    /**
     * Stores the listener that onVisibilityStateChanged calls before passing the event to the base
     * class.
     */
    @Override
    public StoreSummaryDetailRegiCrossuseModel setVisibilityListener(OnModelVisibilityStateChangedListener<StoreSummaryDetailRegiCrossuseModel, DataBindingHolder> onModelVisibilityListener) {
        this.onMutation();
        this.visibilityListener = onModelVisibilityListener;
        return this;
    }

    @Override
    public void onVisibilityStateChanged(int i, DataBindingHolder holder) {
        // The listener sees the new state i before the base class handles it.
        if (this.visibilityListener != null) {
            this.visibilityListener.onVisibilityStateChanged(this, holder, i);
        }
        super.onVisibilityStateChanged(i, holder);
    }

    @Override
    public StoreSummaryDetailRegiCrossuseModel show(boolean b) {
        super.show(b);
        return this;
    }

    /**
     * Empty because the model declares no data variables, so nothing here can fail.
     */
    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
        // The type check has no effect on the result: both branches write nothing, since the full
        // bind is empty.
        if (!(previousModel instanceof StoreSummaryDetailRegiCrossuseModel)) {
            setDataBindingVariables(binding);
            return;
        }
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
        if (!(o instanceof StoreSummaryDetailRegiCrossuseModel)) return false;
        if (!super.equals(o)) return false;
        StoreSummaryDetailRegiCrossuseModel that = (StoreSummaryDetailRegiCrossuseModel) o;
        if ((this.boundListener == null) != (that.boundListener == null)) return false;
        if ((this.attachListener == null) != (that.attachListener == null)) return false;
        if ((this.visibilityListener == null) != (that.visibilityListener == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Only listener presence bits are folded in. For example, a base of 0 with just the
        // visibility listener set gives 0, 0 and 1, and then 31 after the extra multiply.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (attachListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        // reserved slot, adds nothing to the hash
        result = 31 * result;
        return result;
    }

}
