/*
 * Supplies one list row whose layout receives a single click listener through data binding, and
 * follows it through Epoxy's add, bind, visibility and unbind callbacks. A caller sets the
 * listener with listener(...) and then adds the model to an EpoxyController. After addTo,
 * handlePreBind and handlePostBind reject any change made to the model since it was added. On
 * bind, setDataBindingVariables writes the listener into the layout: all of it, or, when given a
 * previous model of this type, only when the listener's presence differs. The three optional hook
 * fields and the listener count in equals and hashCode only by whether they are set.
 */
package app.ui.models;

import com.airbnb.epoxy.DataBindingEpoxyModel;

import android.view.View;

import androidx.databinding.ViewDataBinding;

/**
 * Epoxy data binding model for the account information web entry, bound to a click listener.
 */
public class AccountInformationMateWebModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel {
    /**
     * Optional hook invoked from handlePostBind once the view is bound; only whether it is set
     * affects equals and hashCode.
     */
    private com.airbnb.epoxy.OnModelBoundListener modelBoundListener_epoxyGeneratedModel;
    private com.airbnb.epoxy.OnModelUnboundListener unbinder_epoxyGeneratedModel;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener onModelVisibilityChangedListener_epoxyGeneratedModel;
    /**
     * Click handler pushed into the layout; may be null, and it is changed through listener(...)
     * so the mutation check sees the change.
     */
    private View.OnClickListener listener;

    public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder view) {
        // The hook hears the new state before the base class handles it.
        if (onModelVisibilityChangedListener_epoxyGeneratedModel != null) { onModelVisibilityChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, view, visibilityState); }
        super.onVisibilityStateChanged(visibilityState, view);
    }

    @Override
    protected int getDefaultLayout() {
        // layout resource id
        return 2131493358;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding env) {
        // 66: the layout's "listener" variable
        if (!env.setVariable(66, this.listener))
          throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }

    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder view) {
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, view);
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding env, com.airbnb.epoxy.EpoxyModel previous) {
        // A null or other-type previous model gives nothing to compare against, so the full bind
        // runs.
        if (!(previous instanceof AccountInformationMateWebModel)) {
            setDataBindingVariables(env);
            return;
        }
        final AccountInformationMateWebModel that = (AccountInformationMateWebModel) previous;
        // Listeners compare only by being set: replacing one non-null listener with another leaves
        // the bound value as it was, while going from null to set or back rebinds.
        if ((this.listener == null) != (that.listener == null)) env.setVariable(66, this.listener);
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder objectHolder) {
        super.unbind(objectHolder);
        if (unbinder_epoxyGeneratedModel != null) { unbinder_epoxyGeneratedModel.onModelUnbound(this, objectHolder); }
    }

    @Override
    public void handlePostBind(Object objectHolder, int position) {
        handlePostBind((DataBindingEpoxyModel.DataBindingHolder) objectHolder, position);
    }

    public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder objectHolder, int position) {
        if (modelBoundListener_epoxyGeneratedModel != null) { modelBoundListener_epoxyGeneratedModel.onModelBound(this, objectHolder, position); }
        // Runs after the bound hook, so a change that hook makes to this model is caught here.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController holder) {
        super.addTo(holder);
        // Comes after super.addTo so the later pre-bind and post-bind checks have the state at add
        // time to compare with.
        addWithDebugValidation(holder);
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, Object objectHolder, int position) {
        // The cast throws ClassCastException if the holder is not a DataBindingHolder.
        handlePreBind(viewHolder, (DataBindingEpoxyModel.DataBindingHolder) objectHolder, position);
    }

    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder objectHolder, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public AccountInformationMateWebModel id(long id) {
        super.id(id);
        return this;
    }

    public AccountInformationMateWebModel listener(View.OnClickListener listener) {
        // Runs before the assignment so the base class can refuse a change once the model has been
        // added.
        onMutation();
        this.listener = listener;
        return this;
    }

    @Override
    public AccountInformationMateWebModel show(boolean show) {
        super.show(show);
        return this;
    }

    @Override
    public String toString() {
        return "AccountInformationMateWebBindingModel_{"
                + "listener=" + listener
                + "}"
                + super.toString();
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each hook adds 0 or 1. For example, with no hooks and a listener set the result is
        // h*31^5 + 1, where h is super.hashCode(), wrapping on int overflow.
        result = 31 * result + (modelBoundListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (unbinder_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result + (onModelVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
        result = 31 * result;
        result = 31 * result + (listener != null ? 1 : 0);
        return result;
    }

    @Override
    public boolean equals(Object o) {
        if (this == o) return true;
        if (!(o instanceof AccountInformationMateWebModel)) return false;
        if (!super.equals(o)) return false;

        AccountInformationMateWebModel that = (AccountInformationMateWebModel) o;

        if ((modelBoundListener_epoxyGeneratedModel == null) != (that.modelBoundListener_epoxyGeneratedModel == null)) return false;
        if ((unbinder_epoxyGeneratedModel == null) != (that.unbinder_epoxyGeneratedModel == null)) return false;
        if ((onModelVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onModelVisibilityChangedListener_epoxyGeneratedModel == null)) return false;
        // Two models holding different non-null listeners are equal here, in line with the
        // presence-only rebind in the diff bind.
        if ((listener == null) != (that.listener == null)) return false;

        return true;
    }
}
