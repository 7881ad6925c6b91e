/*
 * Backs a data-bound row with an icon drawable, a title and a click listener, filled through the
 * ButtonModelBuilder setters, each of which calls onMutation before storing its value. The model
 * id comes from id(long) or from setKey's text. On bind the three values go to the layout's
 * varIcon, varClickListener and varTitle variables. All three are set on a first bind, but only
 * the changed ones when the previous model has this type. Icon and title count by value in equals,
 * hashCode and that diff, while the click listener and the three lifecycle callbacks count only by
 * presence.
 */
package app.ui.models;

import jp.valnoria.BR;

import android.graphics.drawable.Drawable;
import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;

public class StoreSummaryDetailLinkModel extends DataBindingEpoxyModel implements GeneratedModel, ButtonModelBuilder {

    /**
     * Optional lifecycle callbacks; each is null-checked before use and takes part in equality
     * only by presence.
     */
    private com.airbnb.epoxy.OnModelBoundListener boundListener;
    private com.airbnb.epoxy.OnModelUnboundListener unbindListener;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityListener;
    /**
     * Bound to varIcon and compared with equals, null-safe, in the diff, equals and hashCode.
     */
    private Drawable icon;
    /**
     * Bound to varClickListener; only whether it is null matters to the diff, equals and hashCode.
     */
    private View.OnClickListener clickListener;
    /**
     * Bound to varTitle and compared by value, null-safe, like the icon.
     */
    private CharSequence title;

    @Override
    public void onVisibilityChanged(float width, float height, int widthPx, int heightPx, DataBindingHolder object) {
        // Size-based visibility changes pass unchanged to the base class through bindWithDims.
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
        // The callback runs before the check, so a callback that edits this model triggers the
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
        // The visibility callback is notified ahead of the base class.
        if (visibilityListener != null) {
            visibilityListener.onVisibilityStateChanged(this, object, position);
        }
        super.onVisibilityStateChanged(position, object);
    }

    @Override
    public void unbind(DataBindingHolder object) {
        // The unbound callback runs only after the base-class unbind has returned.
        super.unbind(object);
        if (unbindListener != null) {
            unbindListener.onModelUnbound(this, object);
        }
    }

    @Override
    public StoreSummaryDetailLinkModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public StoreSummaryDetailLinkModel setKey(CharSequence key) {
        super.id(key);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // layout resource id
        return 2131493451;
    }

    @Override
    public StoreSummaryDetailLinkModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public StoreSummaryDetailLinkModel setClickListener(View.OnClickListener clickListener) {
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    @Override
    public StoreSummaryDetailLinkModel setIcon(Drawable icon) {
        onMutation();
        this.icon = icon;
        return this;
    }

    @Override
    public StoreSummaryDetailLinkModel setTitle(CharSequence title) {
        onMutation();
        this.title = title;
        return this;
    }

    @Override
    public void addTo(EpoxyController holder) {
        // super.addTo registers the model; addWithDebugValidation then turns on the checks run by
        // onMutation and the pre- and post-bind steps.
        super.addTo(holder);
        addWithDebugValidation(holder);
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, com.airbnb.epoxy.EpoxyModel previousModel) {
        // With no previous model of this type to diff against, the full bind sets all three
        // variables.
        if (!(previousModel instanceof StoreSummaryDetailLinkModel)) {
            setDataBindingVariables(binding);
            return;
        }
        StoreSummaryDetailLinkModel that = (StoreSummaryDetailLinkModel)previousModel;
        // Null-safe icon comparison; the variable is set only when the icons differ.
        if (this.icon != null ? !this.icon.equals(that.icon) : that.icon != null) {
            binding.setVariable(BR.varIcon, icon);
        }
        // The listener is rebound only when its presence changes; two different non-null listeners
        // count as equal here, as in equals.
        if (this.clickListener == null != (that.clickListener == null)) {
            binding.setVariable(BR.varClickListener, clickListener);
        }
        // Example: previous title "A" and new title "B" with the same icon and both listeners set
        // sets only varTitle.
        if (this.title != null ? !this.title.equals(that.title) : that.title != null) {
            binding.setVariable(BR.varTitle, title);
        }
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // Each setVariable returning false means the layout lacks that variable and raises an
        // IllegalStateException; the variables are set in the order icon, listener, title, so an
        // earlier failure stops the later ones.
        if (!binding.setVariable(BR.varIcon, icon)) {
            throw new IllegalStateException("The attribute varIcon was defined in your data binding model " +
                    "(com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name " +
                    "was not found in the layout.");
        }
        if (!binding.setVariable(BR.varClickListener, clickListener)) {
            throw new IllegalStateException("The attribute varClickListener was defined in your data binding model " +
                    "(com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name " +
                    "was not found in the layout.");
        }
        if (!binding.setVariable(BR.varTitle, title)) {
            throw new IllegalStateException("The attribute varTitle was defined in your data binding model " +
                    "(com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name " +
                    "was not found in the layout.");
        }
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) {
            return true;
        }
        // instanceof also rejects null, so equals(null) returns false.
        if (!(o instanceof StoreSummaryDetailLinkModel)) {
            return false;
        }
        // Base-class state must match before this model's fields are compared.
        if (!super.equals(o)) {
            return false;
        }

        StoreSummaryDetailLinkModel that = (StoreSummaryDetailLinkModel) o;

        // Callbacks match on presence only, not on identity.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unbindListener == null) != (that.unbindListener == null)) {
            return false;
        }
        if ((visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        // Icon and title are compared by value, null-safe; the click listener in between is
        // compared by presence.
        if (icon != null ? !icon.equals(that.icon) : that.icon != null) {
            return false;
        }
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        if (title != null ? !title.equals(that.title) : that.title != null) {
            return false;
        }

        return true;
    }

    @Override
    public int hashCode() {
        // Example: with a base hash of 0, no callbacks, a null icon, a set clickListener and a
        // null title, the steps give 0, 0, 0, 961*0+0 = 0, 31*0+1 = 1, then 31*1+0 = 31.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        // 961 == 31 * 31
        result = 961 * result + (icon != null ? icon.hashCode() : 0);
        result = 31 * result + (clickListener != null ? 1 : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Shows the three bound values under their layout variable names, then the base-class
        // description.
        return "StoreSummaryDetailLinkBindingModel_{" +
                "varIcon=" + icon +
                ", varClickListener=" + clickListener +
                ", varTitle=" + title +
                "}" + super.toString();
    }
}
