/*
 * Holds a daily report, a note, an own stamp, callbacks and a stamp toggler for one Epoxy list
 * item, and binds them as variables into a data-binding layout. Callers fill it through the
 * chained setters, each of which calls onMutation before storing, and then add it with addTo.
 * equals and hashCode decide whether Epoxy sees the item as changed: report, note and stamp count
 * by value, while callbacks, toggler and the three hook listeners count only by being null or not.
 * On rebind, the two-argument setDataBindingVariables pushes only the values that differ from the
 * previous model.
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

import jp.valnoria.domain.model.dailyreport.DailyReport;
import jp.valnoria.ui.dailyreport.DailyReportStampToggler;

import dailyreport.note.DailyReportCallbacks;
import app.dailyreport.note.Note2;
import app.dailyreport.note.NoteStamp2;

public class DailyReportItemReactionModel extends DataBindingEpoxyModel
        implements GeneratedModel<DataBindingHolder>,
        DailyReportReactionModelSetter {
    /**
     * Optional hooks for bind, unbind and visibility-state events; each stays null unless set, and
     * equals and hashCode look only at whether it is null.
     */
    private OnModelBoundListener<DailyReportItemReactionModel, DataBindingHolder> onModelBoundListener;
    private OnModelUnboundListener<DailyReportItemReactionModel, DataBindingHolder> onModelUnboundListener;
    private OnModelVisibilityStateChangedListener<DailyReportItemReactionModel, DataBindingHolder> visibilityChangedListener;
    /**
     * Compared by value in equals, hashCode and the rebinding diff, so a different report makes
     * Epoxy rebind this item.
     */
    private DailyReport dailyReport;
    private Note2 note;
    private NoteStamp2 ownStamp;
    /**
     * Compared only by nullness, so swapping one non-null callbacks object for another leaves
     * equals true, and the diffing bind does not push the new one.
     */
    private DailyReportCallbacks callbacks;
    /**
     * Handled like callbacks: only a switch between null and non-null counts as a change.
     */
    private DailyReportStampToggler stampToggler;

    @Override
    public DailyReportItemReactionModel show(boolean shown) {
        super.show( shown );
        return this;
    }

    @Override
    public DailyReportItemReactionModel setStampToggler(DailyReportStampToggler dailyReportStampToggler) {
        // onMutation runs before the field changes so that Epoxy can catch a change made after the
        // model was added to a controller; the other setters follow the same order.
        this.onMutation();
        this.stampToggler = dailyReportStampToggler;
        return this;
    }

    @Override
    protected int getDefaultLayout() {
        // Epoxy inflates this layout resource; it must declare every variable set in
        // setDataBindingVariables, or binding throws.
        return 2131493388;
    }

    @Override
    public boolean equals(Object o) {
        if (o == this) return true;
        if (!(o instanceof DailyReportItemReactionModel)) return false;
        // super.equals covers the base model state, such as the id, before the fields of this
        // class are checked.
        if (!super.equals(o)) return false;
        DailyReportItemReactionModel that = (DailyReportItemReactionModel) o;
        // Listeners count only by presence, so two models with different non-null listeners are
        // still equal.
        if ((onModelBoundListener == null) !=
                (that.onModelBoundListener == null)) return false;
        if ((onModelUnboundListener == null) !=
                (that.onModelUnboundListener == null)) return false;
        if ((visibilityChangedListener == null) !=
                (that.visibilityChangedListener == null)) return false;
        // Null-safe value check: two null reports are equal, and a null on only one side is
        // unequal.
        if (dailyReport != null ? !dailyReport.equals(that.dailyReport) :
                that.dailyReport != null) return false;
        if (note != null ? !note.equals(that.note) : that.note != null) return false;
        if (ownStamp != null ? !ownStamp.equals(that.ownStamp) : that.ownStamp != null) return false;
        if ((callbacks == null) != (that.callbacks == null)) return false;
        if ((stampToggler == null) != (that.stampToggler == null)) return false;
        return true;
    }

    @Override
    public int hashCode() {
        // Folds the same fields as equals with a factor of 31, so equal models hash alike. With
        // every field null, the result is super.hashCode() multiplied by 31 nine times, wrapping
        // on int overflow.
        int result = super.hashCode();
        result = 31 * result + (onModelBoundListener != null ? 1 : 0);
        result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
        result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
        result = 31 * result; // slot without a field
        result = 31 * result + (dailyReport != null ? dailyReport.hashCode() : 0);
        result = 31 * result + (note != null ? note.hashCode() : 0);
        result = 31 * result + (ownStamp != null ? ownStamp.hashCode() : 0);
        result = 31 * result + (callbacks != null ? 1 : 0);
        result = 31 * result + ( stampToggler == null ? 0 : 1 );
        return result;
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding varModule) {
        // setVariable returns false when the layout has no variable with that id; that becomes an
        // IllegalStateException, and the variables after the failing one stay unset.
        if (!varModule.setVariable(20, dailyReport)) throw new IllegalStateException("The attribute dailyReport was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        if (!varModule.setVariable(77, note)) throw new IllegalStateException("The attribute note was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        if (!varModule.setVariable(85, ownStamp)) throw new IllegalStateException("The attribute ownStamp was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        if (!varModule.setVariable(12, callbacks)) throw new IllegalStateException("The attribute callbacks was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
        if (!varModule.setVariable(125, stampToggler)) throw new IllegalStateException("The attribute varDailyReportStampToggler was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }

    @Override
    protected void setDataBindingVariables(ViewDataBinding varModule, EpoxyModel<?> previousModel) {
        // A previous model of another class gives no basis for a diff, so every variable is set in
        // full.
        if (!(previousModel instanceof DailyReportItemReactionModel)) {
            setDataBindingVariables(varModule);
            return;
        }
        DailyReportItemReactionModel that = (DailyReportItemReactionModel) previousModel;
        // Only values that differ from the previous model are pushed, by the same rules equals
        // uses; here the setVariable result is not checked.
        if (dailyReport != null ? !dailyReport.equals(that.dailyReport) : that.dailyReport != null) varModule.setVariable(20, dailyReport);
        if (note != null ? !note.equals(that.note) : that.note != null) varModule.setVariable(77, note);
        if (ownStamp != null ? !ownStamp.equals(that.ownStamp) : that.ownStamp != null) varModule.setVariable(85, ownStamp);
        // Rebinds callbacks only when it switches between null and non-null, so a new non-null
        // instance is not pushed over an old one.
        if ( (callbacks == null) != (that.callbacks == null) ) varModule.setVariable(12, callbacks);
        if ( (stampToggler == null) != (that.stampToggler == null) ) varModule.setVariable(125, stampToggler);
    }

    @Override
    public void unbind(DataBindingHolder holder) {
        // The base class releases the binding first, then the unbound listener, if set, is told.
        super.unbind(holder);
        if (onModelUnboundListener != null) {
            onModelUnboundListener.onModelUnbound(this, holder);
        }
    }

    @Override
    public DailyReportItemReactionModel setCallbacks(DailyReportCallbacks callbacks) {
        this.onMutation();
        this.callbacks = callbacks;
        return this;
    }

    @Override
    public DailyReportItemReactionModel setDailyReport(DailyReport dailyReport) {
        this.onMutation();
        this.dailyReport = dailyReport;
        return this;
    }

    @Override
    public void handlePostBind(DataBindingHolder holder, int i) {
        // After binding, the bound listener gets the position, and then the model state is checked
        // for any change made during the bind.
        if (onModelBoundListener != null) {
            onModelBoundListener.onModelBound(this, holder, i);
        }
        validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", i);
    }

    @Override
    public void handlePreBind(EpoxyViewHolder viewHolder, DataBindingHolder holder, int i) {
        // Before binding, checks that the model state still matches what addTo recorded; position
        // i goes into the error report.
        validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", i);
    }

    @Override
    public String toString() {
        return "DailyReportItemReactionBindingModel_{" +
                "dailyReport=" + dailyReport +
                ", note=" + note +
                ", ownStamp=" + ownStamp +
                ", callbacks=" + callbacks +
                ", varDailyReportStampToggler=" + stampToggler +
                "}" + super.toString();
    }

    @Override
    public DailyReportItemReactionModel id(long id) {
        super.id( id );
        return this;
    }

    @Override
    public DailyReportItemReactionModel key(CharSequence key) {
        // The CharSequence key becomes the model id, so equal keys give equal ids and Epoxy treats
        // them as the same item.
        super.id( key );
        return this;
    }

    @Override
    public void addTo(EpoxyController controller) {
        // The base addTo puts the model into the controller first; addWithDebugValidation then
        // records its state for the pre- and post-bind checks.
        super.addTo(controller);
        addWithDebugValidation(controller);
    }

    @Override
    public DailyReportItemReactionModel setNote(Note2 note) {
        this.onMutation();
        this.note = note;
        return this;
    }

    @Override
    public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
                                    int visibleHeight, int visibleWidth,
                                    DataBindingHolder holder) {
        // Only forwards the event; unlike the state change below, no listener of this class is
        // notified.
        super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, holder);
    }

    @Override
    public void onVisibilityStateChanged(int visibilityState,
                                         DataBindingHolder holder) {
        // The listener hears the new state before the base class handles it.
        if (visibilityChangedListener != null) {
            visibilityChangedListener.onVisibilityStateChanged(this, holder, visibilityState);
        }
        super.onVisibilityStateChanged(visibilityState, holder);
    }

    @Override
    public DailyReportItemReactionModel setOwnStamp(NoteStamp2 own) {
        this.onMutation();
        this.ownStamp = own;
        return this;
    }
}
