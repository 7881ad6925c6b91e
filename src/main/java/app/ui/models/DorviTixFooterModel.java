/*
 * Epoxy list item whose data-binding layout takes no variables, so each instance binds the same
 * layout by default and differs only by id and visibility. A controller adds it through addTo;
 * Epoxy then calls handlePreBind, binds, calls handlePostBind, and later unbind and the visibility
 * callbacks, and each hook forwards to an optional listener field when one is set. equals and
 * hashCode look only at whether each listener is present, and Epoxy's diffing uses them to decide
 * whether a rebind is needed.
 */
package app.ui.models;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class DorviTixFooterModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, TitleModelBuilder {
    private OnModelBoundListener<DorviTixFooterModel, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<DorviTixFooterModel, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<DorviTixFooterModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    @Override
    protected int getDefaultLayout() {
        // Layout resource id inflated when no other layout is chosen; it has to name a layout in
        // the app's resources.
        return 2131493437;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Runs after super.addTo and records the model's state at add time, which the
        // validateStateHasNotChangedSinceAdded calls in the bind hooks compare against.
        addWithDebugValidation(epoxyController);
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        super.unbind(object);
        OnModelUnboundListener<DorviTixFooterModel, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener = this.onModelUnboundListener_epoxyGeneratedModel;
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, object);
        }
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int i) {
        OnModelBoundListener<DorviTixFooterModel, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener = this.onModelBoundListener_epoxyGeneratedModel;
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, object, i);
        }
        // Checked after the listener runs, so a change made to this model by the bound listener is
        // also caught.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, DataBindingEpoxyModel.DataBindingHolder object, int i) {
        // Any change to the model between addTo and this bind makes the validation fail with this
        // message.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public DorviTixFooterModel id(long j) {
        // Overridden only to narrow the return type, so chained builder calls keep this class.
        super.id(j);
        return this;
    }

    @Override
    public DorviTixFooterModel id(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    @Override
    public String toString() {
        return "DorviTixFooterBindingModel_{}" + super.toString();
    }

    @Override
    public DorviTixFooterModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    protected void setDataBindingVariables(final ViewDataBinding dataBinding) {
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel<?> previousModel) {
        // With no variables to set, both branches do nothing; the instanceof check skips even the
        // full setter when the previous model was of this class.
        if (previousModel instanceof DorviTixFooterModel == false) {
            setDataBindingVariables(dataBinding);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DorviTixFooterModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DorviTixFooterModel that = (DorviTixFooterModel) o;
        // Listeners count only by presence: two models each holding a different non-null listener
        // are still equal, so replacing one listener with another does not change equality.
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null)) {
            return false;
        }
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Mirrors equals by adding 1 per present listener. Example with super hash 0 and only the
        // bound listener set: 0*31+1 = 1, *31 = 31, +0 then *31 = 961, +0 then *31 = 29791.
        result = ((((((result * 31) + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31;
        return result;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder object) {
        OnModelVisibilityStateChangedListener<DorviTixFooterModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener = this.onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (onModelVisibilityStateChangedListener != null) {
            // The listener is told before the base class handles the new visibility state.
            onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }
}
