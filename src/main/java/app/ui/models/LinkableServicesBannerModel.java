/*
 * Backs a data-bound list row whose only bound value is a click listener, set through a chained
 * setter that calls onMutation before writing. addTo registers the model with a controller and
 * enables Epoxy's debug checks, which then run before and after each bind to report changes.
 * Binding puts the listener into the layout's listener variable. That happens every time on a
 * first bind, but against a previous model of this type only when its presence changed. Bound,
 * unbound and visibility-state callbacks are notified around the matching base-class calls, and
 * equality counts all listeners by presence only.
 */
package app.ui.models;

import jp.valnoria.BR;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;

public class LinkableServicesBannerModel extends DataBindingEpoxyModel implements GeneratedModel {

    /**
     * Optional lifecycle callbacks, each null-checked before it is called; equals and hashCode use
     * only whether each is set.
     */
    private com.airbnb.epoxy.OnModelBoundListener boundListener;
    private com.airbnb.epoxy.OnModelUnboundListener unbindListener;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityListener;

    /**
     * The single value bound to the layout; only whether it is null matters to equals, hashCode
     * and the partial rebind.
     */
    private View.OnClickListener clickListener;

    @Override
    public void onVisibilityChanged(float width, float height, int widthPx, int heightPx, DataBindingHolder object) {
        // Size-based visibility changes are handed to the base class unchanged through
        // bindWithDims.
        bindWithDims(width, height, widthPx, heightPx, (DataBindingHolder) object);
    }

    public void bindWithDims(float width, float height, int widthPx, int heightPx, DataBindingHolder object) {
        super.onVisibilityChanged(width, height, widthPx, heightPx, object);
    }

    @Override
    public void handlePostBind(Object object, int position) {
        dispatchBind((DataBindingHolder) object, position);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder controller, Object object, int position) {
        dispatchAddedBind(controller, (DataBindingHolder) object, position);
    }

    public void dispatchAddedBind(EpoxyViewHolder controller, DataBindingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    public void dispatchBind(DataBindingHolder object, int position) {
        // Because the callback runs before the check, a callback that edits this model causes the
        // during-bind error.
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void onVisibilityStateChanged(int position, DataBindingHolder object) {
        dispatchVisibilityChanged(position, (DataBindingHolder) object);
    }

    public void dispatchVisibilityChanged(int position, DataBindingHolder object) {
        // The visibility callback is notified before the base class handles the new state.
        if (visibilityListener != null) {
            visibilityListener.onVisibilityStateChanged(this, object, position);
        }
        super.onVisibilityStateChanged(position, object);
    }

    @Override
    public void unbind(DataBindingHolder object) {
        // The base-class unbind completes before the unbound callback is told.
        super.unbind(object);
        if (unbindListener != null) {
            unbindListener.onModelUnbound(this, object);
        }
    }

    @Override
    public LinkableServicesBannerModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // layout resource id
        return 2131493414;
    }

    @Override
    public LinkableServicesBannerModel show(boolean show) {
        super.show(show);
        return this;
    }

    public LinkableServicesBannerModel setClickListener(View.OnClickListener clickListener) {
        // onMutation runs before the field changes so Epoxy can flag edits made after the model
        // was added to a controller.
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public void addTo(EpoxyController holder) {
        // Registration comes first; addWithDebugValidation then turns on the checks used by
        // onMutation and validateStateHasNotChangedSinceAdded.
        super.addTo(holder);
        addWithDebugValidation(holder);
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, com.airbnb.epoxy.EpoxyModel previousModel) {
        // A previous model of another type gives nothing to diff against, so the full bind sets
        // the listener.
        if (!(previousModel instanceof LinkableServicesBannerModel)) {
            setDataBindingVariables(binding);
            return;
        }
        LinkableServicesBannerModel that = (LinkableServicesBannerModel)previousModel;
        // Rebinds only when the listener goes from null to set or back; replacing one non-null
        // listener with another is not seen here, just as in equals.
        if (this.clickListener == null != (that.clickListener == null)) {
            binding.setVariable(BR.listener, clickListener);
        }
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // A false result means the layout has no listener variable, which is turned into an
        // IllegalStateException.
        if (!binding.setVariable(BR.listener, clickListener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model " +
                    "(com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name " +
                    "was not found in the layout.");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also fails for null, so equals(null) returns false.
        if (!(o instanceof LinkableServicesBannerModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }

        LinkableServicesBannerModel that = (LinkableServicesBannerModel) o;

        // After base-class equality, each listener is compared by presence only; with no value
        // fields, matching presence means equal.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unbindListener == null) != (that.unbindListener == null)) {
            return false;
        }
        if ((visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Presence flags keep this consistent with equals. Example: with a base hash of 0 and only
        // clickListener set, the steps give 0, 0, 0, then 961*0+1 = 1.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        // 961 == 31 * 31
        result = 961 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    public String toString() {
        // Shows the click listener, then appends the base-class description after the brace.
        return "LinkableServicesBannerBindingModel_{" +
                "listener=" + clickListener +
                "}" + super.toString();
    }
}
