/*
 * Carries the data for one daily report row in an Epoxy list and writes it into a data-binding
 * layout. Callers chain the setters and then add the model to an EpoxyController through addTo.
 * Epoxy later runs handlePreBind, one of the setDataBindingVariables overloads and handlePostBind,
 * and calls unbind when the view is released. The report, note and edit flag are compared by
 * value. The callbacks and delegate count only by whether they are null, both in equals and when
 * deciding what to rebind, and the listeners also count only by presence.
 */
package app.ui.models;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import dailyreport.note.DailyReportCallbacks;
import dailyreport.note.DailyReportNoteActions;
import jp.valnoria.domain.model.dailyreport.DailyReport;
import app.dailyreport.note.Note2;

/**
 * A class automatically created using a data binding layout file.
 */
public class DailyReportItemBindingModel extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder> {
    /**
     * Invoked from handlePostBind after every bind; only its presence affects equals and hashCode.
     */
    private OnModelBoundListener<DailyReportItemBindingModel, DataBindingHolder> boundListener;
    /**
     * Invoked from unbind, after the superclass has released the holder.
     */
    private OnModelUnboundListener<DailyReportItemBindingModel, DataBindingHolder> attachListener;
    private OnModelVisibilityStateChangedListener<DailyReportItemBindingModel, DataBindingHolder> visibilityListener;

    @Override
    protected int getDefaultLayout() {
        // Epoxy inflates this layout by default; it must declare every data variable that
        // setDataBindingVariables writes, or the full bind throws.
        return 2131493376;
    }

    @Override
    public void handlePostBind(DataBindingHolder holder, int i) {
        // The listener runs before the check below, so that check also covers any change the
        // listener makes to the model.
        if (this.boundListener != null) {
            this.boundListener.onModelBound(this, holder, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder epoxyViewHolder, DataBindingHolder holder, int i) {
        // Catches edits made after addTo but before the view is bound; i is the item's adapter
        // position, used in the error.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    public DailyReportItemBindingModel setBoundListener(OnModelBoundListener<DailyReportItemBindingModel, DataBindingHolder> onModelBoundListener) {
        // onMutation runs before the field is written, letting Epoxy reject changes to a model
        // that a controller already holds; every setter here follows the same order.
        this.onMutation();
        this.boundListener = onModelBoundListener;
        return this;
    }

    @Override
    public DailyReportItemBindingModel id(long l) {
        super.id(l);
        return this;
    }

    /**
     * Epoxy hashes the characters into the long id, so equal text gives equal ids and the items
     * are matched as one in diffing.
     */
    public DailyReportItemBindingModel withId(CharSequence id) {
        super.id(id);
        return this;
    }

    /**
     * Folds the numbers in order into one id, so the same numbers in a different order can give a
     * different id.
     */
    public DailyReportItemBindingModel withIds(Number... numbers) {
        super.id(numbers);
        return this;
    }

    @Override
    public String toString() {
        // Prints the five bound fields followed by the base class's own text.
        return "DailyReportItemBindingModel_{"
                + "dailyReport=" + dailyReport
                + ", note=" + note
                + ", isEditable=" + isEditable
                + ", callbacks=" + callbacks
                + ", delegate=" + delegate
                + "}" + super.toString();
    }


    private DailyReport dailyReport;

    public DailyReportItemBindingModel setDailyReport(DailyReport dailyReport) {
        this.onMutation();
        this.dailyReport = dailyReport;
        return this;
    }

    private Note2 note;

    public DailyReportItemBindingModel setNote(Note2 note) {
        this.onMutation();
        this.note = note;
        return this;
    }

    /**
     * A nullable wrapper: null is written to the binding as is, and two nulls count as equal.
     */
    private Boolean isEditable;

    public DailyReportItemBindingModel setIsEditable(Boolean isEditable) {
        this.onMutation();
        this.isEditable = isEditable;
        return this;
    }

    /**
     * Compared only by nullness, so replacing one non-null callbacks object with another changes
     * neither equality nor what gets rebound.
     */
    private DailyReportCallbacks callbacks;

    public DailyReportItemBindingModel setCallbacks(DailyReportCallbacks callbacks) {
        this.onMutation();
        this.callbacks = callbacks;
        return this;
    }

    private DailyReportNoteActions delegate;

    public DailyReportItemBindingModel setDelegate(DailyReportNoteActions delegate) {
        this.onMutation();
        this.delegate = delegate;
        return this;
    }

    @Override
    public void onVisibilityChanged(float v, float v1, int i, int i1, DataBindingHolder holder) {
        super.onVisibilityChanged(v, v1, i, i1, holder);
    }

    @Override
    public void addTo(EpoxyController controller) {
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public void onVisibilityStateChanged(int i, DataBindingHolder holder) {
        if (this.visibilityListener != null) {
            this.visibilityListener.onVisibilityStateChanged(this, holder, i);
        }
        super.onVisibilityStateChanged(i, holder);
    }

    @Override
    public DailyReportItemBindingModel show(boolean b) {
        super.show(b);
        return this;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding) {
        // setVariable returns false when the layout has no variable with that id. The checks run
        // in order, so the first missing variable throws and the later ones are not set.
        if (!binding.setVariable(20, this.dailyReport))
            throw new IllegalStateException("The attribute dailyReport was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        if (!binding.setVariable(77, this.note))
            throw new IllegalStateException("The attribute note was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        if (!binding.setVariable(49, this.isEditable))
            throw new IllegalStateException("The attribute isEditable was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        if (!binding.setVariable(12, this.callbacks))
            throw new IllegalStateException("The attribute callbacks was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        if (!binding.setVariable(26, this.delegate))
            throw new IllegalStateException("The attribute delegate was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
        // Partial rebind for a view that last showed previousModel; any other model type,
        // including null, gets the full bind above.
        if (!(previousModel instanceof DailyReportItemBindingModel)) {
            setDataBindingVariables(binding);
            return;
        }
        DailyReportItemBindingModel that = ((DailyReportItemBindingModel) previousModel);
        // Writes a variable only when it differs from the previous model's. For example, a null
        // report followed by a non-null one rebinds, while two equal reports are skipped.
        if (this.dailyReport != null ? !this.dailyReport.equals(that.dailyReport) : that.dailyReport != null)
            binding.setVariable(20, this.dailyReport);
        if (this.note != null ? !this.note.equals(that.note) : that.note != null)
            binding.setVariable(77, this.note);
        if (this.isEditable != null ? !this.isEditable.equals(that.isEditable) : that.isEditable != null)
            binding.setVariable(49, this.isEditable);
        // Only a switch between null and non-null rebinds the callbacks or the delegate.
        if ((this.callbacks == null) != (that.callbacks == null))
            binding.setVariable(12, this.callbacks);
        if ((this.delegate == null) != (that.delegate == null))
            binding.setVariable(26, this.delegate);
    }


    @Override
    public void unbind(DataBindingHolder holder) {
        super.unbind(holder);
        if (this.attachListener != null) {
            this.attachListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DailyReportItemBindingModel)) return false;
        // Base-class state is compared first; the fields below decide only once it matches.
        if (!super.equals(o)) return false;
        DailyReportItemBindingModel that = (DailyReportItemBindingModel) o;
        // Listeners are compared by presence only, so two models holding different listener
        // objects can still be equal.
        if ((this.boundListener == null) != (that.boundListener == null)) return false;
        if ((this.attachListener == null) != (that.attachListener == null)) return false;
        if ((this.visibilityListener == null) != (that.visibilityListener == null)) return false;
        if (this.dailyReport != null ? !this.dailyReport.equals(that.dailyReport) : that.dailyReport != null)
            return false;
        if (this.note != null ? !this.note.equals(that.note) : that.note != null) return false;
        if (this.isEditable != null ? !this.isEditable.equals(that.isEditable) : that.isEditable != null)
            return false;
        if ((this.callbacks == null) != (that.callbacks == null)) return false;
        if ((this.delegate == null) != (that.delegate == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        int result = super.hashCode();
        // Each step is 31 times the running value plus the next field. With a base of 0 and only
        // boundListener set, the first three steps give 1, 31 and 961, and later steps wrap
        // silently on int overflow.
        result = 31 * result + (boundListener != null ? 1 : 0);
        result = 31 * result + (attachListener != null ? 1 : 0);
        result = 31 * result + (visibilityListener != null ? 1 : 0);
        // reserved slot, adds nothing to the hash
        result = 31 * result;
        result = 31 * result + (dailyReport != null ? dailyReport.hashCode() : 0);
        result = 31 * result + (note != null ? note.hashCode() : 0);
        result = 31 * result + (isEditable != null ? isEditable.hashCode() : 0);
        result = 31 * result + (callbacks != null ? 1 : 0);
        result = 31 * result + (delegate != null ? 1 : 0);
        return result;
    }

}
