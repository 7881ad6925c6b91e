/*
 * Backs one data-bound list row holding a title string and a click listener, filled through
 * chained setters that return the model. Each setter calls onMutation before writing, so Epoxy can
 * flag edits made after the model was added to a controller, and addTo arms the matching debug
 * checks. At bind time the two values go into the layout's listener and title variables. All of
 * them are set on a first bind, but against a previous model of this type only those that differ
 * are set. Bound, unbound and visibility-state callbacks are notified around the matching
 * base-class calls.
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

public class DailyReportCrossSellModel extends DataBindingEpoxyModel implements GeneratedModel {

    /**
     * Optional lifecycle callbacks; each is null-checked before use, and equals and hashCode look
     * only at whether it is set, not at which instance it holds.
     */
    private com.airbnb.epoxy.OnModelBoundListener boundListener;
    private com.airbnb.epoxy.OnModelUnboundListener unbindListener;
    private com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityListener;

    /**
     * Goes to the layout's listener variable; like the callbacks above, only its presence counts
     * in equality and in the partial rebind.
     */
    private View.OnClickListener clickListener;
    /**
     * Goes to the layout's title variable and is compared by value in equals, hashCode and the
     * partial rebind.
     */
    private String title;

    @Override
    public void onVisibilityChanged(float width, float height, int widthPx, int heightPx, DataBindingHolder object) {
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

    public void dispatchBind(DataBindingHolder object, int position) {
        // The callback fires before the check, so a callback that mutates this model makes the
        // check fail with the during-bind message.
        if (boundListener != null) {
            boundListener.onModelBound(this, object, position);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
    }
    public void dispatchAddedBind(EpoxyViewHolder controller, DataBindingHolder object, int position) {
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
    }

    @Override
    public void onVisibilityStateChanged(int position, DataBindingHolder object) {
        dispatchVisibilityChanged(position, (DataBindingHolder) object);
    }

    public void dispatchVisibilityChanged(int position, DataBindingHolder object) {
        // The callback sees the new state first; the base class is told afterwards.
        if (visibilityListener != null) {
            visibilityListener.onVisibilityStateChanged(this, object, position);
        }
        super.onVisibilityStateChanged(position, object);
    }

    @Override
    public void unbind(DataBindingHolder object) {
        // The unbound callback runs only after the base-class unbind has finished.
        super.unbind(object);
        if (unbindListener != null) {
            unbindListener.onModelUnbound(this, object);
        }
    }

    @Override
    public DailyReportCrossSellModel id(long id) {
        super.id(id);
        return this;
    }

    /**
     * Takes the given text as the model id through super.id(CharSequence), so two rows built with
     * the same text share an id; the title field is left as it was.
     */
    public DailyReportCrossSellModel setTitleText(CharSequence titleText) {
        super.id(titleText);
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // layout resource id
        return 2131493373;
    }

    @Override
    public DailyReportCrossSellModel show(boolean show) {
        super.show(show);
        return this;
    }

    public DailyReportCrossSellModel setClickListener(View.OnClickListener clickListener) {
        // Calling onMutation before the write lets Epoxy flag this change if the model is already
        // added to a controller; the other setters follow the same order.
        onMutation();
        this.clickListener = clickListener;
        return this;
    }

    public DailyReportCrossSellModel setVisibilityListener(com.airbnb.epoxy.OnModelVisibilityStateChangedListener visibilityListener) {
        onMutation();
        this.visibilityListener = visibilityListener;
        return this;
    }

    public DailyReportCrossSellModel setTitle(String title) {
        onMutation();
        this.title = title;
        return this;
    }

    @Override
    public void addTo(EpoxyController holder) {
        // super.addTo registers the model, and addWithDebugValidation then enables the checks that
        // validateStateHasNotChangedSinceAdded and onMutation perform.
        super.addTo(holder);
        addWithDebugValidation(holder);
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, com.airbnb.epoxy.EpoxyModel previousModel) {
        // Without a previous model of this exact type there is nothing to diff against, so the
        // full bind sets every variable.
        if (!(previousModel instanceof DailyReportCrossSellModel)) {
            setDataBindingVariables(binding);
            return;
        }
        DailyReportCrossSellModel that = (DailyReportCrossSellModel)previousModel;
        // The listener is rebound only when it goes from null to set or back; two different
        // non-null listeners count as the same here, as in equals.
        if (this.clickListener == null != (that.clickListener == null)) {
            binding.setVariable(BR.listener, clickListener);
        }
        // Null-safe title comparison: with a previous title "A" and a new title "B", only BR.title
        // is set, and the listener variable is left alone when both listeners are set.
        if (this.title != null ? !this.title.equals(that.title) : that.title != null) {
            binding.setVariable(BR.title, title);
        }
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // setVariable returns false when the layout declares no such variable, and that becomes an
        // IllegalStateException; the listener is set and checked before the title.
        if (!binding.setVariable(BR.listener, clickListener)) {
            throw new IllegalStateException("The attribute listener was defined in your data binding model " +
                    "(com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name " +
                    "was not found in the layout.");
        }
        if (!binding.setVariable(BR.title, title)) {
            throw new IllegalStateException("The attribute title was defined in your data binding model " +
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
        if (!(o instanceof DailyReportCrossSellModel)) {
            return false;
        }
        // Base-class state is compared before this model's own fields.
        if (!super.equals(o)) {
            return false;
        }

        DailyReportCrossSellModel that = (DailyReportCrossSellModel) o;

        // Callbacks and the click listener match on presence only, not on identity.
        if ((boundListener == null) != (that.boundListener == null)) {
            return false;
        }
        if ((unbindListener == null) != (that.unbindListener == null)) {
            return false;
        }
        if ((visibilityListener == null) != (that.visibilityListener == null)) {
            return false;
        }
        if (clickListener == null != (that.clickListener == null)) {
            return false;
        }
        return title != null ? title.equals(that.title) : that.title == null;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Presence-only terms keep hashCode consistent with equals. Example: with a base hash of
        // 0, only clickListener set and title null, the steps give 0, 0, 0, then 961*0+1 = 1, then
        // 31*1+0 = 31.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (unbindListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        // 961 == 31 * 31
        result = 961 * result + (clickListener != null ? 1 : 0);
        result = 31 * result + (title != null ? title.hashCode() : 0);
        return result;
    }

    @Override
    public String toString() {
        // Lists only the click listener and title; base-class details follow after the closing
        // brace.
        return "DailyReportCrossSellBindingModel_{" +
                "listener=" + clickListener +
                ", title=" + title +
                "}" + super.toString();
    }
}
