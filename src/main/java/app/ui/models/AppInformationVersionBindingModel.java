/*
 * Epoxy list model that binds one version string into a data-binding layout. The controller calls
 * addTo, which stores the model's hash. handlePreBind checks that hash before the base bind pushes
 * version through setDataBindingVariables, and handlePostBind runs the bound callback and checks
 * it again. The hash covers version and whether each callback is set, so setVersion must be called
 * before the model is added.
 */
package app.ui.models;

import jp.valnoria.BR;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;

public class AppInformationVersionBindingModel extends DataBindingEpoxyModel implements GeneratedModel {

    /**
     * Only data field. null is allowed and equals only another null.
     */
    private String version;
    /**
     * Callbacks for bind, unbind and visibility-state changes. equals and hashCode look only at
     * whether each one is set.
     */
    private OnModelBoundListener boundListener;
    private OnModelUnboundListener visibilityChangedListener;
    private OnModelVisibilityStateChangedListener visibilityStateChangedListener;

    /**
     * The cast throws ClassCastException if the object is not an DataBindingHolder. The same holds for the other
     * overrides that take Object or EpoxyHolder.
     */
    @Override
    public void handlePostBind(Object object, int i) {
        // The bound callback runs before the post-bind hash check, so it sees the holder and
        // position i of the finished bind.
        onBindInternal((DataBindingHolder) object, i);
    }

    @Override
    protected int getDefaultLayout() {
        return 2131493362;
    }

    @Override
    public boolean equals(Object object) {
        if (object == this) {
            return true;
        }
        if (!(object instanceof AppInformationVersionBindingModel)) {
            return false;
        }
        AppInformationVersionBindingModel other = (AppInformationVersionBindingModel) object;
        // Base-class state must match before the fields here are compared.
        if (!super.equals(object)) {
            return false;
        }
        if ((this.boundListener == null) != (other.boundListener == null)) {
            return false;
        } else if ((this.visibilityChangedListener == null) != (other.visibilityChangedListener == null)) {
            return false;
        } else if ((this.visibilityStateChangedListener == null) != (other.visibilityStateChangedListener == null)) {
            return false;
        } else if (this.version != null) {
            if (!this.version.equals(other.version)) {
                return false;
            }
            return true;
        } else if (other.version == null) {
            return true;
        } else {
            return false;
        }
    }

    @Override
    public void onVisibilityChanged(float widthDp, float heightDp, int widthPx, int heightPx, DataBindingHolder holder) {
        bindSizedInternal(widthDp, heightDp, widthPx, heightPx, (DataBindingHolder) holder);
    }

    @Override
    public void onVisibilityStateChanged(int i, DataBindingHolder holder) {
        bindPositionedInternal(i, (DataBindingHolder) holder);
    }

    @Override
    public int hashCode() {
        // Folds the base hash h and the presence bits a, b, c of the bound, unbound and
        // visibility-state callbacks with factor 31, wrapping on overflow, then adds the version
        // hash. The result is h*31^5 + a*31^4 + b*31^3 + c*31^2 + version hash. With h = 0 and no
        // callbacks, version "1" (hash 49) gives 49, and a null version gives 0.
        int hashCode = (((((((super.hashCode() * 31) + (this.boundListener != null ? 1 : 0)) * 31) + (this.visibilityChangedListener != null ? 1 : 0)) * 31) + (this.visibilityStateChangedListener == null ? 0 : 1)) * 31) + 0;
        int i = 0;
        if (this.version != null) {
            i = this.version.hashCode();
        }
        return hashCode * 31 + i;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // setVariable returns false when the layout has no such variable, and that is turned into
        // an exception rather than ignored.
        if (!binding.setVariable(153/*BR.version*/, version)) {
            throw new IllegalStateException("The attribute version was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
        // Without a previous model of this class there is nothing to diff, so the full bind runs.
        if (!(previousModel instanceof AppInformationVersionBindingModel)) {
            setDataBindingVariables(binding);
            return;
        }
        AppInformationVersionBindingModel previous = (AppInformationVersionBindingModel) previousModel;
        // version is pushed only when it differs, compared null-safely. "1.0" after "1.0" sets
        // nothing; null after "1.0" sets null.
        if (this.version != null) {
            if (!this.version.equals(previous.version)) {
                binding.setVariable(153/*BR.version*/, version);
            }
        } else if (previous.version != null) {
            binding.setVariable(153/*BR.version*/, version);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object object, int i) {
        onBindChangedBeforeBind(viewHolder, (DataBindingHolder) object, i);
    }

    @Override
    public void unbind(DataBindingHolder holder) {
        // Base unbind runs before the unbound callback is notified.
        super.unbind(holder);
        if (this.visibilityChangedListener != null) {
            this.visibilityChangedListener.onModelUnbound(this, holder);
        }
    }

    public void onBindInternal(DataBindingHolder holder, int i) {
        if (this.boundListener != null) {
            this.boundListener.onModelBound(this, holder, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    public void onBindChangedBeforeBind(EpoxyViewHolder viewHolder, DataBindingHolder holder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public AppInformationVersionBindingModel id(long id) {
        super.id(id);
        return this;
    }

    public void bindSizedInternal(float widthDp, float heightDp, int widthPx, int heightPx, DataBindingHolder holder) {
        super.onVisibilityChanged(widthDp, heightDp, widthPx, heightPx, holder);
    }

    @Override
    public String toString() {
        return "AppInformationVersionBindingModel_{version=" + this.version + "}" + super.toString();
    }

    public void bindPositionedInternal(int i, DataBindingHolder holder) {
        // The state callback runs first, then the base class handles the new visibility state i.
        if (this.visibilityStateChangedListener != null) {
            this.visibilityStateChangedListener.onVisibilityStateChanged(this, holder, i);
        }
        super.onVisibilityStateChanged(i, holder);
    }

    @Override
    public AppInformationVersionBindingModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        // After the base add, the hash is recorded so later bind checks can detect a mutation.
        addWithDebugValidation(controller);
    }

    public AppInformationVersionBindingModel setVersion(String version) {
        // Called before the write so the base class can refuse changes once the model is in a
        // controller.
        onMutation();
        this.version = version;
        return this;
    }
}
