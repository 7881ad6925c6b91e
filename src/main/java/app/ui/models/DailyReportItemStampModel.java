/*
 * Epoxy list model that binds one NoteStamp2 value into a data-binding layout. The value is set
 * through setEventListener, and setTitle turns its text into the model id. equals, hashCode and
 * the diffing setDataBindingVariables all hinge on that single value plus whether each Epoxy
 * callback is set. addTo stores the model's state, and the pre-bind and post-bind hooks check that
 * it has not changed since, so the value should be set before the model is added.
 */
package app.ui.models;

import com.airbnb.epoxy.DataBindingEpoxyModel;

import androidx.databinding.ViewDataBinding;

import app.dailyreport.note.NoteStamp2;

public class DailyReportItemStampModel extends com.airbnb.epoxy.DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel, TextEventBuilder {

    private com.airbnb.epoxy.OnModelBoundListener boundListener;
    private com.airbnb.epoxy.OnModelUnboundListener unboundListener;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityChangedListener;
    /**
     * The only bound value; it is compared with NoteStamp2.equals, so the diff and the change
     * checks rely on that class's equals and hashCode.
     */
    private NoteStamp2 noteStamp;

    @Override
    public void handlePostBind(Object object, int position) {
        // The cast throws ClassCastException if the object is not a DataBindingEpoxyModel.DataBindingHolder. The other Object
        // overloads below cast the same way.
        notifyBound((DataBindingEpoxyModel.DataBindingHolder) object, position);
    }

    @Override
    protected int getDefaultLayout() {
        // Fixed layout resource that Epoxy inflates for this row.
        return 2131493393;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) {
            return true;
        }
        if (!(o instanceof DailyReportItemStampModel)) {
            return false;
        }
        if (!super.equals(o)) {
            return false;
        }
        DailyReportItemStampModel that = (DailyReportItemStampModel) o;
        // Callbacks are compared by presence only, not by instance.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unboundListener == null) != (that.unboundListener == null)) {
            return false;
        }
        if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
            return false;
        }
        // Null-safe: two nulls match, and a null against a stamp does not.
        if (noteStamp != null ? !noteStamp.equals(that.noteStamp) : that.noteStamp != null) {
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
        // Follows equals field by field, so equal models hash alike; a null stamp adds 0 in the
        // last step.
        int result = super.hashCode();
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        // extra factor of 31 for a slot without a value
        result = 31 * result;
        result = 31 * result + (noteStamp != null ? noteStamp.hashCode() : 0);
        return result;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding dataBinding) {
        // A layout without a variable for this id makes setVariable return false, which surfaces
        // here as an exception at bind time.
        if (!dataBinding.setVariable(80, noteStamp)) {
            throw new IllegalStateException("The attribute noteStamp was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        }
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding dataBinding, com.airbnb.epoxy.EpoxyModel previousModel) {
        // Without a previous model of this class there is nothing to diff against, so the full
        // bind runs, including its exception.
        if (!(previousModel instanceof DailyReportItemStampModel)) {
            setDataBindingVariables(dataBinding);
            return;
        }
        DailyReportItemStampModel that = (DailyReportItemStampModel) previousModel;
        // Rebinds only when the stamp differs by equals, so an equal stamp leaves the view's
        // variable untouched.
        if (noteStamp != null ? !noteStamp.equals(that.noteStamp) : that.noteStamp != null) {
            dataBinding.setVariable(80, noteStamp);
        }
    }

    @Override
    public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder controller, Object object, int position) {
        // The cast fails the same way as in handlePostBind; only the position reaches the check.
        notifyChangedBeforeBind(controller, (DataBindingEpoxyModel.DataBindingHolder) object, position);
    }

    @Override
    public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
        // Superclass unbinding comes before the unbound callback.
        super.unbind(object);
        if (unboundListener != null) {
            unboundListener.onModelUnbound(this, object);
        }
    }

    public void notifyBound(DataBindingEpoxyModel.DataBindingHolder object, int position) {
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        // Checked after the bound callback, so edits made inside it are caught too.
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }

    public void notifyChangedBeforeBind(com.airbnb.epoxy.EpoxyViewHolder controller, DataBindingEpoxyModel.DataBindingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public DailyReportItemStampModel id(long id) {
        super.id(id);
        return this;
    }

    @Override
    public DailyReportItemStampModel setTitle(CharSequence title) {
        // The title text becomes the model id; no field keeps it and it is not bound to the
        // layout.
        super.id(title);
        return this;
    }

    @Override
    public String toString() {
        return "DailyReportItemStampBindingModel_{" +
                "noteStamp=" + noteStamp +
                "}" +
                super.toString();
    }

    @Override
    public DailyReportItemStampModel setEventListener(NoteStamp2 noteStamp) {
        // Stores the value that setDataBindingVariables binds; onMutation runs first so a change
        // after addTo can be detected.
        onMutation();
        this.noteStamp = noteStamp;
        return this;
    }

    public void bindWithSize(float width, float height, int widthSpec, int heightSpec, DataBindingEpoxyModel.DataBindingHolder object) {
        super.onVisibilityChanged(width, height, widthSpec, heightSpec, object);
    }

    @Override
    public void addTo(com.airbnb.epoxy.EpoxyController modelView) {
        super.addTo(modelView);
        // Records the state that the pre-bind and post-bind checks compare against.
        addWithDebugValidation(modelView);
    }

    public void visibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder object) {
        // The model's callback fires before the base visibility handling.
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityStateChanged(this, object, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, object);
    }

    @Override
    public DailyReportItemStampModel show(boolean hide) {
        super.show(hide);
        return this;
    }
}
