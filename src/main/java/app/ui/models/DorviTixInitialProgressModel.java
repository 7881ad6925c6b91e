/*
 * Epoxy list item bound to a data-binding layout with no variables, so its content comes entirely
 * from the layout and only id and visibility vary per instance. The controller adds it through
 * addTo, which records its state; the pre- and post-bind hooks then verify that state is
 * unchanged, and the unbind and visibility hooks forward to optional listener fields. Only
 * id(long) is overridden for chaining here, so id(CharSequence) returns the base class's type.
 * Equality and hashing count only which listeners are present.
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

public class DorviTixInitialProgressModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
    private OnModelBoundListener<DorviTixInitialProgressModel, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener_epoxyGeneratedModel;
    private OnModelUnboundListener<DorviTixInitialProgressModel, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener_epoxyGeneratedModel;
    private OnModelVisibilityStateChangedListener<DorviTixInitialProgressModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener_epoxyGeneratedModel;

    @Override
    protected int getDefaultLayout() {
        // Resource id of the layout inflated by default; it must correspond to a layout resource
        // of the app.
        return 2131493438;
    }

    @Override
    public void addTo(EpoxyController epoxyController) {
        super.addTo(epoxyController);
        // Must follow super.addTo; it keeps the reference state that the validate calls in
        // handlePreBind and handlePostBind check against.
        addWithDebugValidation(epoxyController);
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        super.unbind(object);
        OnModelUnboundListener<DorviTixInitialProgressModel, DataBindingEpoxyModel.DataBindingHolder> onModelUnboundListener = this.onModelUnboundListener_epoxyGeneratedModel;
        if (onModelUnboundListener != null) {
            // Runs only after super.unbind has completed its own work on the holder.
            onModelUnboundListener.onModelUnbound(this, object);
        }
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int i) {
        OnModelBoundListener<DorviTixInitialProgressModel, DataBindingEpoxyModel.DataBindingHolder> onModelBoundListener = this.onModelBoundListener_epoxyGeneratedModel;
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, object, i);
        }
        // Runs after the bound listener, so a listener that mutates the model makes this check
        // fail.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, DataBindingEpoxyModel.DataBindingHolder object, int i) {
        // Fails when the model changed after being added and before this bind.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public DorviTixInitialProgressModel id(long j) {
        super.id(j);
        // Returns this class, so a chained show(...) still yields this model type.
        return this;
    }

    @Override
    public String toString() {
        return "DorviTixInitialProgressBindingModel_{}" + super.toString();
    }

    @Override
    public DorviTixInitialProgressModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    protected void setDataBindingVariables(final ViewDataBinding dataBinding) {
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding dataBinding, EpoxyModel<?> previousModel) {
        // Nothing to set in either case; the instanceof test only decides whether the empty full
        // setter is called.
        if (previousModel instanceof DorviTixInitialProgressModel == false) {
            setDataBindingVariables(dataBinding);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DorviTixInitialProgressModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DorviTixInitialProgressModel that = (DorviTixInitialProgressModel) o;
        // Listener objects are not compared, only whether each is null, so two models holding
        // different non-null listeners are equal.
        if ((this.onModelBoundListener_epoxyGeneratedModel == null) != (that.onModelBoundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        if ((this.onModelUnboundListener_epoxyGeneratedModel == null) != (that.onModelUnboundListener_epoxyGeneratedModel == null)) {
            return false;
        }
        return (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null) == (that.onModelVisibilityStateChangedListener_epoxyGeneratedModel == null);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Example with super hash 0 and all three listeners set: 0*31+1 = 1, *31 = 31, +1 = 32,
        // *31 = 992, +1 = 993, *31 = 30783. Int overflow wraps without error.
        result = ((((((result * 31) + (this.onModelBoundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelUnboundListener_epoxyGeneratedModel != null ? 1 : 0)) * 31) + (this.onModelVisibilityStateChangedListener_epoxyGeneratedModel != null ? 1 : 0)) * 31;
        return result;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder object) {
        OnModelVisibilityStateChangedListener<DorviTixInitialProgressModel, DataBindingEpoxyModel.DataBindingHolder> onModelVisibilityStateChangedListener = this.onModelVisibilityStateChangedListener_epoxyGeneratedModel;
        if (onModelVisibilityStateChangedListener != null) {
            // Listener runs first, then the base class handles the new state.
            onModelVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }
}
