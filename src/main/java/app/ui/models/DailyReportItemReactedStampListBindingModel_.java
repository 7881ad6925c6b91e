/*
 * Describes one row of an Epoxy list backed by a data-binding layout. Fluent setters store a daily
 * report, a note, a stamp count and a callbacks object, and binding pushes those four values into
 * the layout's variables. Each setter calls onMutation first, and handlePreBind and handlePostBind
 * check that the model did not change after it was added. equals and hashCode decide whether
 * diffing sees a new model as changed. The two-argument setDataBindingVariables uses the same
 * field comparisons to rewrite only the variables that differ from the previously bound model.
 */
package app.ui.models;

import androidx.databinding.ViewDataBinding;

import app.dailyreport.note.Note2;
import dailyreport.note.DailyReportCallbacks;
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

public class DailyReportItemReactedStampListBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder> {
  /**
   * Optional hooks for bind, unbind and visibility-state changes. equals and hashCode look only at
   * whether each hook is set, never at which instance it is.
   */
  private OnModelBoundListener<DailyReportItemReactedStampListBindingModel_, DataBindingHolder> onModelBoundListener;
  private OnModelUnboundListener<DailyReportItemReactedStampListBindingModel_, DataBindingHolder> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<DailyReportItemReactedStampListBindingModel_, DataBindingHolder> onModelVisibilityChangedListener;
  private DailyReport dailyReport_DailyReport;
  private Note2 note_Note2;
  /**
   * A boxed Integer, so it may be null. It is compared with Integer.equals, so two separate boxes
   * holding 3 count as equal.
   */
  private Integer numOfStamp_Integer;
  /**
   * Compared only by whether it is null, both in equals and in the incremental binding path.
   */
  private DailyReportCallbacks callbacks_DailyReportCallbacks;

  @Override
  public void onVisibilityChanged(float positionOffset, float offsetPixels, int offsetPixels1,
      int width, DataBindingHolder object) {
    super.onVisibilityChanged(positionOffset, offsetPixels, offsetPixels1, width, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingHolder object) {
    // The hook is told before the base class handles the new visibility state.
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  protected int getDefaultLayout() {
    // Epoxy inflates this layout resource when no other layout is given. Every binding variable
    // set below must be declared in it, or binding throws.
    return 2131493387;
  }

  @Override
  public DailyReportItemReactedStampListBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DailyReportItemReactedStampListBindingModel_)) {
      return false;
    }
    // Base-model state is checked before any field of this class.
    if (!super.equals(o)) {
      return false;
    }
    DailyReportItemReactedStampListBindingModel_ that = (DailyReportItemReactedStampListBindingModel_) o;
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    // Fields compared by value: two models holding distinct but equal DailyReport objects compare
    // equal, so diffing sees no change. A null field matches only a null field.
    if (dailyReport_DailyReport != null ? !dailyReport_DailyReport.equals(that.dailyReport_DailyReport) : that.dailyReport_DailyReport != null) {
      return false;
    }
    if (note_Note2 != null ? !note_Note2.equals(that.note_Note2) : that.note_Note2 != null) {
      return false;
    }
    if (numOfStamp_Integer != null ? !numOfStamp_Integer.equals(that.numOfStamp_Integer) : that.numOfStamp_Integer != null) {
      return false;
    }
    // Replacing one non-null callbacks object with another leaves the two models equal, so that
    // swap alone does not make diffing see a change.
    if ((callbacks_DailyReportCallbacks == null) != (that.callbacks_DailyReportCallbacks == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // A hook adds 1 when set and 0 when null, matching equals' null-only test. Value fields add
    // their own hashCode, or 0 when null, so models that are equal also hash equal.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    // empty slot
    result = 31 * result;
    result = 31 * result + (dailyReport_DailyReport != null ? dailyReport_DailyReport.hashCode() : 0);
    result = 31 * result + (note_Note2 != null ? note_Note2.hashCode() : 0);
    result = 31 * result + (numOfStamp_Integer != null ? numOfStamp_Integer.hashCode() : 0);
    result = 31 * result + (callbacks_DailyReportCallbacks != null ? 1 : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable with the given id, here the
    // dailyReport variable named in the message. Throwing exposes a mismatch between model and
    // layout at the first full bind.
    if(!binding.setVariable(20, dailyReport_DailyReport)) {
      throw new IllegalStateException("The attribute dailyReport was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if(!binding.setVariable(77, note_Note2)) {
      throw new IllegalStateException("The attribute note was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if(!binding.setVariable(82, numOfStamp_Integer)) {
      throw new IllegalStateException("The attribute numOfStamp was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if(!binding.setVariable(12, callbacks_DailyReportCallbacks)) {
      throw new IllegalStateException("The attribute callbacks was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
    // With no previous model of this type there is nothing to compare against, so all four
    // variables are set.
    if (!(previousModel instanceof DailyReportItemReactedStampListBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    DailyReportItemReactedStampListBindingModel_ that = (DailyReportItemReactedStampListBindingModel_) previousModel;

    // Only values that differ from the previous model are pushed, and the rest keep their bound
    // value. Example: if only numOfStamp went from 2 to 3, only variable 82 is set.
    if(dailyReport_DailyReport != null ? !dailyReport_DailyReport.equals(that.dailyReport_DailyReport) : that.dailyReport_DailyReport != null) {
      binding.setVariable(20, dailyReport_DailyReport);
    }
    if(note_Note2 != null ? !note_Note2.equals(that.note_Note2) : that.note_Note2 != null) {
      binding.setVariable(77, note_Note2);
    }
    if(numOfStamp_Integer != null ? !numOfStamp_Integer.equals(that.numOfStamp_Integer) : that.numOfStamp_Integer != null) {
      binding.setVariable(82, numOfStamp_Integer);
    }
    // Pushed only when callbacks goes from null to set or back. A swap between two non-null
    // objects is not sent through this path.
    if((callbacks_DailyReportCallbacks == null) != (that.callbacks_DailyReportCallbacks == null)) {
      binding.setVariable(12, callbacks_DailyReportCallbacks);
    }


  }

  @Override
  public void unbind(DataBindingHolder holder) {
    super.unbind(holder);
    // The base unbind runs before the unbind hook is told.
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, holder);
    }
  }

  public DailyReportItemReactedStampListBindingModel_ callbacks(DailyReportCallbacks callbacks) {
    // Called before the field changes, so an edit made after the model was added to a controller
    // is caught.
    onMutation();
    this.callbacks_DailyReportCallbacks = callbacks;
    return this;
  }

  public DailyReportItemReactedStampListBindingModel_ dailyReport(DailyReport dailyReport) {
    onMutation();
    this.dailyReport_DailyReport = dailyReport;
    return this;
  }

  @Override
  public void handlePostBind(DataBindingHolder holder, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, holder, position);
    }
    // Runs after the bound hook, so a hook that changes the model during bind is also reported.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, DataBindingHolder dataBindingHolder, int position) {
    // Compares the current state against the state recorded when the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public String toString() {
    return "DailyReportItemReactedStampListBindingModel_{" + "dailyReport=" + dailyReport_DailyReport + ", " + "note=" + note_Note2 + ", " + "numOfStamp=" + numOfStamp_Integer + ", " + "callbacks=" + callbacks_DailyReportCallbacks + "}" + super.toString();
  }

  @Override
  public DailyReportItemReactedStampListBindingModel_ hide() {
    super.hide();
    return this;
  }

  @Override
  public DailyReportItemReactedStampListBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time, which the bind-time validation later compares
    // against.
    addWithDebugValidation(controller);
  }

  /**
   * Passes the text to super.id(CharSequence), which derives the model's numeric id from it.
   */
  public DailyReportItemReactedStampListBindingModel_ stringId(CharSequence base) {
    super.id(base);
    return this;
  }

  public DailyReportItemReactedStampListBindingModel_ note(Note2 note) {
    onMutation();
    this.note_Note2 = note;
    return this;
  }

  public DailyReportItemReactedStampListBindingModel_ numOfStamp(Integer numOfStamp) {
    onMutation();
    this.numOfStamp_Integer = numOfStamp;
    return this;
  }

  public DailyReportItemReactedStampListBindingModel_ onModelBoundListener(
      OnModelBoundListener<DailyReportItemReactedStampListBindingModel_, DataBindingHolder> onModelBoundListener) {
    onMutation();
    this.onModelBoundListener = onModelBoundListener;
    return this;
  }
}
