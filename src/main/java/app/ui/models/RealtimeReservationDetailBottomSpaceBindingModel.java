/*
 * Shows a fixed layout as an Epoxy row that binds no data variables of its own. Its content never
 * varies, so neither bind path sets anything, and equality depends only on the base model's state
 * and on which listeners are set. addTo records the model's state so that the pre- and post-bind
 * hooks can reject later changes. id or setKey gives each instance its identity in the list.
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

public class RealtimeReservationDetailBottomSpaceBindingModel
        extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {

    private OnModelBoundListener<RealtimeReservationDetailBottomSpaceBindingModel, DataBindingEpoxyModel.DataBindingHolder>
            boundListener;

    private OnModelUnboundListener<RealtimeReservationDetailBottomSpaceBindingModel, DataBindingEpoxyModel.DataBindingHolder> unbindListener;

    private OnModelVisibilityStateChangedListener<RealtimeReservationDetailBottomSpaceBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityListener;

    @Override
    public RealtimeReservationDetailBottomSpaceBindingModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Derives the row's identity from the given text through the base class, returning this type
     * so calls can chain.
     */
    public RealtimeReservationDetailBottomSpaceBindingModel setKey(final CharSequence value) {
        super.id(value);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        return 2131493421;
    }

    @Override
    protected void setDataBindingVariables(final ViewDataBinding binder) {}

    @Override
    protected void setDataBindingVariables(final ViewDataBinding binder, final EpoxyModel<?> lastModel) {
        // For a previous model of the same class nothing can differ, so the binding is left alone;
        // any other class falls through to the empty full bind.
        if (!(lastModel instanceof RealtimeReservationDetailBottomSpaceBindingModel)) {
            setDataBindingVariables(binder);
            return;
        }
    }

    @Override
    public RealtimeReservationDetailBottomSpaceBindingModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public String toString() {
        // Only the base class's description follows, since this model has no fields of its own to
        // print.
        return "RealtimeReservationDetailBottomSpaceBindingModel_{"
                + "}" + super.toString();
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof RealtimeReservationDetailBottomSpaceBindingModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        RealtimeReservationDetailBottomSpaceBindingModel that
                = (RealtimeReservationDetailBottomSpaceBindingModel) o;
        // Listeners are compared by presence only, so two different non-null listeners still count
        // as equal.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unbindListener == null) != (that.unbindListener == null)) {
            return false;
        }
        // The last listener check is the result, because no data fields remain to compare.
        return (visibilityListener == null) == (that.visibilityListener == null);
    }

    @Override
    public int hashCode() {
        // Two instances with the same base state and the same listeners set produce the same hash;
        // with none set, the result is the base hash times 31 to the fourth, 923521 times h.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result + 0;
        return result;
    }

    @Override
    public void handlePreBind(final EpoxyViewHolder holder,
                              final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
        // Only a change to the base state or to which listeners are set can make this throw, since
        // the model has no data fields.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.",
                position);
    }

    @Override
    public void unbind(final DataBindingEpoxyModel.DataBindingHolder object) {
        // The base unbind runs first, so the listener receives a holder that is already unbound.
        super.unbind(object);
        if (unbindListener != null) {
            unbindListener.onModelUnbound(this, object);
        }
    }

    @Override
    public void addTo(final EpoxyController controller) {
        super.addTo(controller);
        // Records the model's state at add time; both validation hooks compare against it.
        addWithDebugValidation(controller);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder object) {
        // The listener is told before the base class handles the new state.
        if (visibilityListener != null) {
            visibilityListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight,
                                    int visibleWidth, DataBindingEpoxyModel.DataBindingHolder object) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
    }

    @Override
    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // The bound listener runs before the check, so any change it makes to state counted in
        // equals makes the check throw.
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

}
