/*
 * An Epoxy list model that binds a fixed layout through data binding but gives that layout no
 * variables of its own. Epoxy calls handlePreBind before binding and handlePostBind after it.
 * Visibility events go through onVisibilityChanged and onVisibilityStateChanged to the parent
 * class. The three listener fields count in equals and hashCode only by whether they are null. The
 * state recorded when addTo runs is checked again around each bind, so callers must finish
 * configuring the model before adding it to a controller.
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

public class AccountBorderBindingModel extends DataBindingEpoxyModel implements GeneratedModel,
        AccountBorderBuilder {
    /**
     * Called after each bind with the model, holder and position.
     */
    private OnModelBoundListener boundListener;
    /**
     * Notified from unbind, after the parent class has run its own unbind.
     */
    private OnModelUnboundListener attachListener;
    /**
     * Receives each visibility percentage before the parent class handles it.
     */
    private OnModelVisibilityStateChangedListener visibilityListener;

    @Override
    public void handlePostBind(Object tHolder, int i) {
        // Epoxy passes the holder untyped; the cast holds because this model's holder type is
        // DataBindingHolder.
        dispatchBound((DataBindingHolder) tHolder, i);
    }

    @Override
    protected int getDefaultLayout() {
        // Layout resource Epoxy inflates for this model when no other layout has been set.
        return 2131493353;
    }

    public void dispatchBound(DataBindingHolder holder, int i) {
        OnModelBoundListener boundListener = this.boundListener;
        if (boundListener != null) {
            boundListener.onModelBound(this, holder,i);
        }
        // This check runs after the listener, so a listener that alters the model during the bind
        // call is caught here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public AccountBorderBindingModel id(long j) {
        // Returns this class instead of the parent type so chained calls keep this class's methods
        // in reach.
        super.id(j);
        return this;
    }

    @Override
    public AccountBorderBindingModel setIdentifier(CharSequence charSequence) {
        // Meets the builder interface by forwarding to the parent's CharSequence id overload, so
        // the given text becomes the model id.
        super.id(charSequence);
        return this;
    }


    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof AccountBorderBindingModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        AccountBorderBindingModel that = (AccountBorderBindingModel) o;
        // Listeners compare by presence only: two models holding different bound listeners still
        // count as equal, so swapping one listener for another is not a change to diffing.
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
        // A previous model of this same type leaves nothing to refresh; any other type falls back
        // to the full, empty setup.
        if (!(previousModel instanceof AccountBorderBindingModel)) {
            setDataBindingVariables(binding);
        }
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, Object o, int i) {
        warnChangedBeforeBind(viewHolder, (DataBindingHolder) o,i);
    }

    public void warnChangedBeforeBind(EpoxyViewHolder viewHolder, DataBindingHolder holder, int i) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    public void bindWithOffsets(float topOffsetPx, float bottomOffsetPx, int currentPosition, int previousPosition, DataBindingHolder holder) {
        super.onVisibilityChanged(topOffsetPx, bottomOffsetPx, currentPosition, previousPosition, holder);
    }

    public void dispatchVisibilityChanged(int visibilityPercentage,
                                          DataBindingHolder holder) {
        OnModelVisibilityStateChangedListener visibilityListener = this.visibilityListener;
        if (visibilityListener != null) {
            visibilityListener.onVisibilityStateChanged(this, holder,visibilityPercentage);
        }
        super.onVisibilityStateChanged(visibilityPercentage, holder);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 or 0, matching equals. Example: with only the visibility listener
        // set, the result is 31*(31*(31*h+0)+0)+1, where h is the parent hash.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (attachListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        result = 31 * result;
        return result;
    }

    @Override
    public void unbind(DataBindingHolder holder) {
        // The parent unbinds first, so the listener runs after the holder has been unbound.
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
        // Records the model's state after it is added; the checks in handlePreBind and
        // dispatchBound compare against this baseline.
        addWithDebugValidation(controller);
    }

    @Override
    public AccountBorderBindingModel show(boolean z) {
        super.show(z);
        return this;
    }

    @Override
    public String toString() {
        // The braces are empty because no own fields are printed before the parent's text.
        return "AccountBorderBindingModel_{}" + super.toString();
    }
}
