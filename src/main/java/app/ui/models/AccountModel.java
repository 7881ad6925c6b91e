/*
 * Epoxy list model that binds a name string, a click listener and a text colour into a
 * data-binding layout through setVariable. Chained setters call onMutation and fill the three
 * fields. equals and hashCode cover those fields plus whether each of the three Epoxy callbacks is
 * set, and addTo records that state so the bind hooks can detect later changes. When Epoxy rebinds
 * a view that last held another AccountModel, the two-argument setDataBindingVariables pushes only
 * the values that differ; otherwise it sets all three and throws if the layout lacks one.
 */
package app.ui.models;

import com.airbnb.epoxy.DataBindingEpoxyModel;

import android.view.View;

import androidx.databinding.ViewDataBinding;

public class AccountModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel {

    /**
     * Optional Epoxy callbacks; equals and hashCode look only at whether each one is set, not at
     * which instance it is.
     */
    private com.airbnb.epoxy.OnModelBoundListener boundListener;
    private com.airbnb.epoxy.OnModelUnboundListener unboundListener;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityChangedListener;
    private String name;
    /**
     * Compared in equals and in the diff binding only by null-ness, so replacing one non-null
     * listener with another leaves the models equal and does not rebind it.
     */
    private View.OnClickListener listener;
    private Integer textColor;

    @Override
    public void handlePostBind(Object object, int position) {
        // Generic hook from GeneratedModel; the cast throws ClassCastException for any other
        // holder type.
        notifyBound((DataBindingEpoxyModel.DataBindingHolder) object, position);
    }

    @Override
    protected int getDefaultLayout() {
        // Layout resource Epoxy inflates for this model when no other layout is chosen.
        return 2131493352;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AccountModel)) {
            return false;
        }
        // The base model's own state must match before the fields here are checked.
        if (!super.equals(o)) {
            return false;
        }
        AccountModel that = (AccountModel) o;
        // Callbacks count only by presence: two models with different non-null callbacks are still
        // equal.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        // Null-safe comparison: two nulls match, one null against a value does not.
        if (name != null ? !name.equals(that.name) : that.name != null) {
            return false;
        }
        if ((listener == null) != (that.listener == null)) {
            return false;
        }
        if (textColor != null ? !textColor.equals(that.textColor) : that.textColor != null) {
            return false;
        }
        return true;
    }

    @Override
    public void onVisibilityChanged(float width, float height, int widthSpec, int heightSpec, DataBindingHolder holder) {
        bindWithSize(width, height, widthSpec, heightSpec, (DataBindingEpoxyModel.DataBindingHolder) holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState, DataBindingHolder holder) {
        visibilityStateChanged(visibilityState, (DataBindingEpoxyModel.DataBindingHolder) holder);
    }

    @Override
    public int hashCode() {
        // Mixes the same fields in the same order as equals, so models that are equal hash alike;
        // the listeners add 1 or 0 by presence only.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        // extra factor of 31 for a slot without a value
        result = 31 * result;
        result = 31 * result + (name != null ? name.hashCode() : 0);
        result = 31 * result + (listener != null ? 1 : 0);
        result = 31 * result + (textColor != null ? textColor.hashCode() : 0);
        return result;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding dataBinding) {
        // setVariable returns false when the layout declares no variable with this id, and that is
        // turned into an exception at bind time; a failure here leaves the later variables unset.
        if (!dataBinding.setVariable(74, name)) {
            throw new IllegalStateException("The attribute name was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBinding.setVariable(66, listener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
        if (!dataBinding.setVariable(115, textColor)) {
            throw new IllegalStateException("The attribute textColor was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }

    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding dataBinding, com.airbnb.epoxy.EpoxyModel previousModel) {
        // A previous model of another class gives nothing to diff against, so all three variables
        // are set as in the one-argument version, with its exceptions.
        if (!(previousModel instanceof AccountModel)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        AccountModel that = (AccountModel) previousModel;
        // Only values that differ from the previous model's are pushed, and setVariable's return
        // value is ignored on this path.
        if (name != null ? !name.equals(that.name) : that.name != null) {
            dataBinding.setVariable(74, name);
        }
        // Rebound only when the listener appears or disappears, matching how equals compares it.
        if ((listener == null) != (that.listener == null)) {
            dataBinding.setVariable(66, listener);
        }
        if (textColor != null ? !textColor.equals(that.textColor) : that.textColor != null) {
            dataBinding.setVariable(115, textColor);
        }
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder controller, Object object, int position) {
        notifyChangedBeforeBind(controller, (DataBindingEpoxyModel.DataBindingHolder) object, position);
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        // The superclass unbinds first, then the unbound callback gets the same holder.
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
    }

    public void notifyBound(DataBindingEpoxyModel.DataBindingHolder object, int position) {
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        // Runs after the bound callback, so a change made inside that callback is caught as well.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void notifyChangedBeforeBind(com.airbnb.epoxy.EpoxyViewHolder controller, DataBindingEpoxyModel.DataBindingHolder object, int position) {
        // Called before binding; the controller and holder are not used, only the position goes
        // into the check.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public AccountModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Setters return this for chaining, and each calls onMutation() before writing its field.
     */
    public AccountModel listener(View.OnClickListener listener) {
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public String toString() {
        // Lists the three bound fields, then appends the superclass text.
        return "AccountBindingModel_{" +
                "name=" + name +
                ", listener=" + listener +
                ", textColor=" + textColor +
                "}" +
                super.toString();
    }

    public AccountModel name(String name) {
        onMutation();
        this.name = name;
        return this;
    }

    public void bindWithSize(float width, float height, int widthSpec, int heightSpec, DataBindingEpoxyModel.DataBindingHolder object) {
        // Reached from onVisibilityChanged after the holder cast; it hands the size change to the
        // base handling.
        super.onVisibilityChanged(width, height, widthSpec, heightSpec, object);
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController modelView) {
        super.addTo(modelView);
        // addWithDebugValidation stores the state that validateStateHasNotChangedSinceAdded later
        // compares against, so fields should be set before the model is added.
        addWithDebugValidation(modelView);
    }

    public void visibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder object) {
        if (visibilityChangedListener != null) {
            // The model's own callback runs before the base class handles the new visibility
            // state.
            visibilityChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public AccountModel show(boolean hide) {
        super.show(hide);
        return this;
    }

    public AccountModel textColor(Integer textColor) {
        onMutation();
        this.textColor = textColor;
        return this;
    }
}
