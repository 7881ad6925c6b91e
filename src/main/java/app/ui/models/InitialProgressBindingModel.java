package app.ui.models;

import androidx.databinding.ViewDataBinding;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;

/**
 * Model with no layout variables of its own. Equality and hashing depend on the superclass plus
 * whether each listener is null.
 */
public class InitialProgressBindingModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel, HeaderModelBuilder {

    private com.airbnb.epoxy.OnModelBoundListener boundListener;
    private com.airbnb.epoxy.OnModelUnboundListener unboundListener;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityListener;

    @Override
    public void A(Object holder, int position) {
        bindModel((DataBindingHolder) holder, position);
    }

    @Override
    protected int C0() {
        return 2131493412;
    }

    @Override
    public void U0(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, Object holder) {
        bindLayout(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (DataBindingHolder) holder);
    }

    @Override
    public void V0(int visibilityState, Object holder) {
        bindVisibility(visibilityState, (DataBindingHolder) holder);
    }

    @Override
    public void a1(Object holder) {
        p1((DataBindingHolder) holder);
    }

    @Override
    public boolean equals(Object obj) {
        if (obj == this) {
            return true;
        }
        if (!(obj instanceof InitialProgressBindingModel)) {
            return false;
        }
        if (!super.equals(obj)) {
            return false;
        }
        InitialProgressBindingModel initialProgressBindingModel = (InitialProgressBindingModel) obj;
        // Listener instances are not compared, only their presence. Swapping one non-null listener
        // for another leaves the models equal.
        return (this.boundListener == null) == (initialProgressBindingModel.boundListener == null) && (this.unboundListener == null) == (initialProgressBindingModel.unboundListener == null) && (this.visibilityListener == null) == (initialProgressBindingModel.visibilityListener == null);
    }

    @Override
    public void g1(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, EpoxyHolder epoxyHolder) {
        bindLayout(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (DataBindingHolder) epoxyHolder);
    }

    @Override
    public void h1(int visibilityState, EpoxyHolder epoxyHolder) {
        bindVisibility(visibilityState, (DataBindingHolder) epoxyHolder);
    }

    @Override
    public int hashCode() {
        // Each listener adds 1 if present before the next multiply by 31. With every listener null
        // the result is super.hashCode() times 31^4 (923521), and int overflow wraps silently.
        return (((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.unboundListener != null ? 1 : 0)) * 31) + (this.visibilityListener != null ? 1 : 0)) * 31) + 0;
    }

    @Override
    protected void m1(ViewDataBinding binding) {
    }

    @Override
    protected void n1(ViewDataBinding binding, EpoxyModel previouslyBoundModel) {
        if (!(previouslyBoundModel instanceof InitialProgressBindingModel)) {
            m1(binding);
        }
    }

    @Override
    public void o0(EpoxyViewHolder viewHolder, Object holder, int position) {
        reportChangeBeforeBind(viewHolder, (DataBindingHolder) holder, position);
    }

    @Override
    public void p1(DataBindingHolder holder) {
        // The superclass p1 runs before the unbound listener is told, so the listener sees the
        // holder after the base unbind.
        super.p1(holder);
        com.airbnb.epoxy.OnModelUnboundListener listener = this.unboundListener;
        if (listener != null) {
            listener.a(this, holder);
        }
    }

    public void bindModel(DataBindingHolder holder, int position) {
        com.airbnb.epoxy.OnModelBoundListener listener = this.boundListener;
        if (listener != null) {
            listener.a(this, holder, position);
        }
        // This runs after the bound listener, so it comes after anything that listener does.
        b1("The model was changed during the bind call.", position);
    }

    public void reportChangeBeforeBind(EpoxyViewHolder viewHolder, DataBindingHolder holder, int position) {
        b1("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public InitialProgressBindingModel  K0(long id) {
        super.K0(id);
        return this;
    }

    @Override
    public InitialProgressBindingModel  withId(CharSequence charSequence) {
        super.L0(charSequence);
        return this;
    }

    @Override
    public String toString() {
        return "InitialProgressBindingModel_{}" + super.toString();
    }

    public void bindLayout(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingHolder holder) {
        super.g1(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    public void bindVisibility(int visibilityState, DataBindingHolder holder) {
        // The listener is notified before the superclass handles the visibility state.
        com.airbnb.epoxy.OnModelVisibilityStateChangedListener listener = this.visibilityListener;
        if (listener != null) {
            listener.a(this, holder, visibilityState);
        }
        super.h1(visibilityState, holder);
    }

    @Override
    public void w0(EpoxyController controller) {
        super.w0(controller);
        x0(controller);
    }

    @Override
    public InitialProgressBindingModel  Y0(boolean value) {
        super.Y0(value);
        return this;
    }
}
