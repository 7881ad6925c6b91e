package app.ui.models;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Epoxy model for a layout with no data variables. Only the superclass state and the presence of
 * each listener affect equals and hashCode.
 */
public class TopicLoadingModel extends DataBindingEpoxyModel implements GeneratedModel {
    private OnModelBoundListener modelBoundListener;
    private OnModelUnboundListener modelUnboundListener;
    private OnModelVisibilityStateChangedListener visibilityChangedListener;

    /**
     * The bound listener runs before the check, so a change it makes to the model is reported as a
     * change during bind.
     */
    public void dispatchBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        OnModelBoundListener listener = this.modelBoundListener;
        if (listener != null) {
            listener.onModelBound(this, holder, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void dispatchBindFromController(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    // This layout has no data variables to bind
    @Override
    protected void m1(ViewDataBinding binding) {
    }

    @Override
    protected void n1(ViewDataBinding binding, EpoxyModel previousModel) {
        // A previous model of the same type leaves nothing to diff. Another type goes through m1,
        // which sets nothing here.
        if (!(previousModel instanceof TopicLoadingModel)) {
            m1(binding);
        }
    }

    @Override
    public void o0(EpoxyViewHolder viewHolder, Object obj, int position) {
        dispatchBindFromController(viewHolder, (DataBindingEpoxyModel.DataBindingHolder) obj, position);
    }

    @Override
    public void A(Object obj, int position) {
        dispatchBind((DataBindingEpoxyModel.DataBindingHolder) obj, position);
    }

    @Override
    public void a1(Object obj) {
        p1((DataBindingEpoxyModel.DataBindingHolder) obj);
    }

    @Override
    public TopicLoadingModel K0(long id) {
        super.K0(id);
        return this;
    }

    @Override
    public TopicLoadingModel Y0(boolean show) {
        super.Y0(show);
        return this;
    }

    public TopicLoadingModel setIdentifier(CharSequence charSequence) {
        super.id(charSequence);
        return this;
    }

    // Layout resource id
    @Override
    protected int C0() {
        return 2131493468;
    }

    @Override
    public void p1(DataBindingEpoxyModel.DataBindingHolder v) {
        super.p1(v);
        OnModelUnboundListener listener = this.modelUnboundListener;
        if (listener != null) {
            listener.onModelUnbound(this, v);
        }
    }

    @Override
    public void U0(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object obj) {
        dispatchVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (DataBindingEpoxyModel.DataBindingHolder) obj);
    }

    public void dispatchVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder holder) {
        // Calls super.g1, not g1, which would re-enter the override below.
        super.g1(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public void V0(int visibilityState, Object obj) {
        dispatchVisibilityStateChanged(visibilityState, (DataBindingEpoxyModel.DataBindingHolder) obj);
    }

    public void dispatchVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder holder) {
        OnModelVisibilityStateChangedListener listener = this.visibilityChangedListener;
        if (listener != null) {
            listener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.h1(visibilityState, holder);
    }

    @Override
    public void w0(EpoxyController controller) {
        super.w0(controller);
        // Must follow the super call. The validate calls compare against the state recorded here.
        addWithDebugValidation(controller);
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TopicLoadingModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        TopicLoadingModel that = (TopicLoadingModel) o;
        if ((this.modelBoundListener == null) != (that.modelBoundListener == null)) {
            return false;
        }
        if ((this.modelUnboundListener == null) != (that.modelUnboundListener == null)) {
            return false;
        }
        // Reached only after the other two listeners matched by presence, so the result depends on
        // the third alone.
        if ((this.visibilityChangedListener == null) == (that.visibilityChangedListener == null)) {
            return true;
        }
        return false;
    }

    @Override
    public void g1(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EpoxyHolder holder) {
        dispatchVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (DataBindingEpoxyModel.DataBindingHolder) holder);
    }

    @Override
    public void h1(int visibilityState, EpoxyHolder holder) {
        dispatchVisibilityStateChanged(visibilityState, (DataBindingEpoxyModel.DataBindingHolder) holder);
    }

    @Override
    public int hashCode() {
        // Example: with no listeners the result is h × 31^4 = h × 923521. With only a bound
        // listener it is h × 923521 + 29791.
        return ((((((super.hashCode() * 31) + (this.modelBoundListener != null ? 1 : 0)) * 31) + (this.modelUnboundListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31;
    }

    @Override
    public String toString() {
        return "TopicLoadingBindingModel_{}" + super.toString();
    }
}
