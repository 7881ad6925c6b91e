/*
 * An Epoxy data-binding model for one fixed layout that sets no layout variables and implements no
 * builder interface. Its chaining calls are id, identifier and show. Epoxy runs handlePreBind,
 * then the parent bind, then handlePostBind. Each of the first and last of these compares the
 * model's state with what addTo recorded. Visibility callbacks pass through an optional listener
 * to the parent. Equality looks only at the parent state and at which of the three listeners are
 * set.
 */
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

public class DailyReportLaborExplainNoDataBindingModel extends DataBindingEpoxyModel implements GeneratedModel {
    /**
     * Invoked from dispatchBound with the model, holder and position once binding is done.
     */
    private OnModelBoundListener boundListener;
    /**
     * Invoked from unbind after the parent class finishes unbinding.
     */
    private OnModelUnboundListener attachListener;
    private OnModelVisibilityStateChangedListener visibilityListener;

    @Override
    public void handlePostBind(Object tHolder, int i) {
        // The holder comes from Epoxy as Object; it is cast to this model's DataBindingHolder
        // type.
        dispatchBound((DataBindingHolder) tHolder, i);
    }

    @Override
    protected int getDefaultLayout() {
        // Default layout resource for this row; it is used unless a layout is set on the model.
        return 2131493395;
    }

    public void dispatchBound(DataBindingHolder holder, int i) {
        OnModelBoundListener boundListener = this.boundListener;
        if (boundListener != null) {
            boundListener.onModelBound(this, holder,i);
        }
        // Compares the current state with the state recorded at addTo. A bound listener that
        // changes the model is therefore caught after it returns.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public DailyReportLaborExplainNoDataBindingModel id(long j) {
        // Overrides only to narrow the return type for chaining.
        super.id(j);
        return this;
    }

    public DailyReportLaborExplainNoDataBindingModel identifier(CharSequence charSequence) {
        // Not an override: the CharSequence is passed to the parent id overload and this model is
        // returned.
        super.id(charSequence);
        return this;
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DailyReportLaborExplainNoDataBindingModel)) {
            return false;
        }
        // The parent comparison must pass before the listener fields are examined.
        if (!super.equals(o)) {
            return false;
        }
        DailyReportLaborExplainNoDataBindingModel that = (DailyReportLaborExplainNoDataBindingModel) o;
        // Only null versus non-null matters here, so two different listener instances still make
        // the models equal.
        if ((this.boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((this.attachListener == null) != (that.attachListener == null)) {
            return false;
        }
        if ((this.visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }

        return true;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // When the previous model has the same type, no variable could differ, so the binding is
        // left untouched.
        if (!(previousModel instanceof DailyReportLaborExplainNoDataBindingModel)) {
            setDataBindingVariables(binding);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object o, int i) {
        // Checks, before the bind, that the model was not changed between addTo and this point.
        warnChangedBeforeBind(viewHolder, (DataBindingHolder) o,i);
    }

    public void warnChangedBeforeBind(EpoxyViewHolder viewHolder, DataBindingHolder holder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    public void bindWithOffsets(float topOffsetPx, float bottomOffsetPx, int currentPosition, int previousPosition, DataBindingHolder holder) {
        // Forwards the offsets and positions unchanged to the parent; no listener here sees this
        // event.
        super.onVisibilityChanged(topOffsetPx, bottomOffsetPx, currentPosition, previousPosition, holder);
    }

    public void dispatchVisibilityChanged(int visibilityPercentage,
                                          DataBindingHolder holder) {
        OnModelVisibilityStateChangedListener visibilityListener = this.visibilityListener;
        if (visibilityListener != null) {
            visibilityListener.onVisibilityStateChanged(this, holder,visibilityPercentage);
        }
        // The optional listener sees the percentage first, then the parent class receives it.
        super.onVisibilityStateChanged(visibilityPercentage, holder);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Adds 1 for a present listener and 0 for a missing one, mirroring equals.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (attachListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        // Multiplies by 31 with nothing added. Example: a running value of 2 becomes 62.
        result = 31 * result;
        return result;
    }

    @Override
    public void unbind(DataBindingHolder holder) {
        // The parent runs its unbind before the listener is told.
        super.unbind(holder);
        if (attachListener != null) {
            attachListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public void onVisibilityChanged(float v, float v1, int i, int i1, DataBindingHolder holder) {
        bindWithOffsets(v,v1,i,i1,(DataBindingHolder)holder);
    }

    @Override
    public void onVisibilityStateChanged(int i, DataBindingHolder holder) {
        dispatchVisibilityChanged(i,(DataBindingHolder)holder);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // After the parent adds the model, its state is stored for the bind-time checks. A change
        // made after this line fails those checks.
        addWithDebugValidation(controller);
    }

    @Override
    public DailyReportLaborExplainNoDataBindingModel show(boolean z) {
        super.show(z);
        return this;
    }

    @Override
    public String toString() {
        // Prints no own fields, so the braces stay empty before the parent's text.
        return "DailyReportLaborExplainNoDataBindingModel_{}" + super.toString();
    }
}
