/*
 * Describes an Epoxy list row whose only data is a click listener bound into a data-binding
 * layout. Callers set the listener, then add the model to an EpoxyController; the setter calls
 * onMutation first so changes after the add can be refused. Because equals and hashCode look at
 * the listener only by nullness, two footers that differ only in which non-null listener they hold
 * count as the same row. A full bind writes variable 66 and throws if the layout lacks it, while a
 * rebind against a previous footer writes it only when it appears or disappears.
 */
package app.ui.models;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;

public class TopicMoreFooterBindingModel extends DataBindingEpoxyModel implements GeneratedModel {

    /**
     * The three Epoxy callbacks are fired from dispatchBind, unbind and applyVisibilityChanged
     * respectively, and each is skipped while null.
     */
    private OnModelBoundListener onBindListener;
    private OnModelUnboundListener onUnbindListener;
    private OnModelVisibilityStateChangedListener onVisibilityChangedListener;
    /**
     * The footer's one bound value, written to layout variable 66; toString and the error message
     * call it listener.
     */
    private View.OnClickListener clickListener;

    /**
     * A and U0 cast the holder to DataBindingEpoxyModel.DataBindingHolder, so any other holder type throws ClassCastException
     * here.
     */
    @Override
    public void handlePostBind(Object object, int position) {
        dispatchBind((DataBindingEpoxyModel.DataBindingHolder) object, position);
    }

    /**
     * Epoxy inflates this layout when no other is chosen; it must declare variable 66 or the full
     * bind throws.
     */
    @Override
    protected int getDefaultLayout() {
        // layout resource id
        return 2131493469;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof TopicMoreFooterBindingModel)) {
            return false;
        }
        // The base model's own state, such as its id, is checked first, so footers with different
        // ids are unequal.
        if (!super.equals(o)) {
            return false;
        }
        TopicMoreFooterBindingModel that = (TopicMoreFooterBindingModel) o;
        if ((onBindListener == null) != (that.onBindListener == null)) {
            return false;
        }
        if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
            return false;
        }
        if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
            return false;
        }
        // Only presence matters: footers holding listener A and listener B are equal, so diffing
        // does not rebind when the listener is merely replaced.
        if ((clickListener == null) != (that.clickListener == null)) {
            return false;
        }
        return true;
    }

    @Override
    public void onVisibilityChanged(float visibleHeightRatio, float visibleWidthRatio, int visibleHeight, int visibleWidth, DataBindingHolder holder) {
        applySizeChanged(visibleHeightRatio, visibleWidthRatio, visibleHeight, visibleWidth, (DataBindingEpoxyModel.DataBindingHolder) holder);
    }

    @Override
    public void onVisibilityStateChanged(int previousVisibleState, DataBindingHolder holder) {
        applyVisibilityChanged(previousVisibleState, (DataBindingEpoxyModel.DataBindingHolder) holder);
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each listener adds 1 when present and 0 when absent, matching equals; with no listeners
        // set, the result depends only on the base hash.
        result = 31 * result + (onBindListener != null ? 1 : 0);
        result = 31 * result + (onUnbindListener != null ? 1 : 0);
        result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
        result = 31 * 31 * result + (clickListener != null ? 1 : 0);
        return result;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding module) {
        // setVariable returns false when the layout has no variable 66, and that becomes an
        // IllegalStateException.
        if (!module.setVariable(66, clickListener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding module, com.airbnb.epoxy.EpoxyModel previousModel) {
        // Without a previous footer to compare with, the full bind writes the listener and checks
        // that the layout has the variable.
        if (!(previousModel instanceof TopicMoreFooterBindingModel)) {
            setDataBindingVariables(module);
            return;
        }
        TopicMoreFooterBindingModel that = (TopicMoreFooterBindingModel) previousModel;
        // Written only when the listener goes from null to non-null or back; replacing one
        // non-null listener with another leaves variable 66 as it was.
        if ((clickListener == null) != (that.clickListener == null)) {
            module.setVariable(66, clickListener);
        }
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, Object object, int position) {
        dispatchBindAfterChange(viewHolder, (DataBindingEpoxyModel.DataBindingHolder) object, position);
    }

    @Override
    public void unbind(DataBindingHolder holder) {
        // The base unbind runs before the unbind listener, so the listener is told only after the
        // base class has unbound the holder.
        super.unbind(holder);
        OnModelUnboundListener unbindListener = this.onUnbindListener;
        if (unbindListener != null) {
            unbindListener.onModelUnbound(this, holder);
        }
    }

    public void dispatchBind(DataBindingHolder holder, int position) {
        OnModelBoundListener bindListener = this.onBindListener;
        if (bindListener != null) {
            bindListener.onModelBound(this, holder, position);
        }
        // The check runs after the bound listener, so a listener that changes this model during
        // the bind is reported with this message.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void dispatchBindAfterChange(com.airbnb.epoxy.EpoxyViewHolder viewHolder, DataBindingHolder holder, int position) {
        // Only validation happens here; viewHolder and holder are not used.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public TopicMoreFooterBindingModel id(long id) {
        super.id(id);
        return this;
    }

    public TopicMoreFooterBindingModel setText(CharSequence charSequence) {
        // The char sequence is used only to set the model id through the base id(CharSequence); no
        // text is bound to the layout.
        super.id(charSequence);
        return this;
    }

    @Override
    public String toString() {
        return "TopicMoreFooterBindingModel_{listener=" + clickListener +
                "}" + super.toString();
    }

    public TopicMoreFooterBindingModel setClickListener(View.OnClickListener view) {
        onMutation();
        this.clickListener = view;
        return this;
    }

    public void applySizeChanged(float visibleHeightRatio, float visibleWidthRatio, int visibleHeight, int visibleWidth, DataBindingHolder holder) {
        super.onVisibilityChanged(visibleHeightRatio, visibleWidthRatio, visibleHeight, visibleWidth, holder);
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The model is added first and then passed to debug validation, which, when the controller
        // has it enabled, records the state that the bind-time checks compare against.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    public void applyVisibilityChanged(int visibleState, DataBindingHolder holder) {
        com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibleChange = this.onVisibilityChangedListener;
        // The visibility listener hears the new state before the base class handles it.
        if (visibleChange != null) {
            visibleChange.onVisibilityStateChanged(this, holder, visibleState);
        }
        super.onVisibilityStateChanged(visibleState, holder);
    }

    @Override
    public TopicMoreFooterBindingModel show(boolean value) {
        super.show(value);
        return this;
    }
}
