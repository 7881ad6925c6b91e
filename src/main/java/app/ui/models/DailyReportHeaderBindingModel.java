/*
 * Carries three strings and writes them into an Android data binding for an Epoxy list row.
 * Chained setters notify the base class before storing a value. A full bind writes all three
 * variables and throws if the layout lacks one, while a rebind against an earlier model of this
 * class rewrites only the values that differ. equals and hashCode cover the strings plus which
 * listeners are set, and the hash taken when the model is added to a controller is checked again
 * before and after binding, so a change made after handing the model over is reported.
 */
package app.ui.models;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class DailyReportHeaderBindingModel extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Values for the layout's year, date and day variables; null is passed to the binding as is and
   * counts as equal only to another null.
   */
  private String year_String;
  private String date_String;
  private String day_String;
  /**
   * Optional bind, unbind and visibility callbacks; equals and hashCode look only at whether each
   * is set, not at which object it is.
   */
  private OnModelBoundListener<DailyReportHeaderBindingModel, DataBindingEpoxyModel.DataBindingHolder> boundListener_EpoxyGeneratedModel;
  private OnModelUnboundListener<DailyReportHeaderBindingModel, DataBindingEpoxyModel.DataBindingHolder> unboundListener_EpoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<DailyReportHeaderBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityChangedListener_EpoxyGeneratedModel;

  /**
   * onMutation runs before the write so the base class can flag a change made after the model went
   * to a controller; returning this lets setYear, setDate and setDay be chained.
   */
  public DailyReportHeaderBindingModel setYear(String year) {
    onMutation();
    this.year_String = year;
    return this;
  }

  public DailyReportHeaderBindingModel setDate(String date) {
    onMutation();
    this.date_String = date;
    return this;
  }

  public DailyReportHeaderBindingModel setDay(String day) {
    onMutation();
    this.day_String = day;
    return this;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binder) {
    // setVariable returns false when the layout has no variable with this id, so a layout missing
    // any of the three fails loudly at the first bind rather than showing stale text.
    if (!binder.setVariable(159, year_String)) {
      throw new IllegalStateException(
          "The attribute year was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binder.setVariable(23, date_String)) {
      throw new IllegalStateException(
          "The attribute date was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binder.setVariable(25, day_String)) {
      throw new IllegalStateException(
          "The attribute day was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Rebind path for a view whose binding already holds values from previousModel, so unchanged
   * variables can be left alone.
   */
  @Override
  protected void setDataBindingVariables(final ViewDataBinding binder, final EpoxyModel<?> previousModel) {
    // A model of another class says nothing about what the binding holds, so every variable is
    // written and checked.
    if (!(previousModel instanceof DailyReportHeaderBindingModel)) {
      setDataBindingVariables(binder);
      return;
    }
    DailyReportHeaderBindingModel that = (DailyReportHeaderBindingModel) previousModel;
    // Null-safe difference test: year "a" against a previous "a" skips the write, while null
    // against a previous "a" writes null.
    if (year_String != null ? !year_String.equals(that.year_String)
            : that.year_String != null) {
      binder.setVariable(159, year_String);
    }
    if (date_String != null ? !date_String.equals(that.date_String)
            : that.date_String != null) {
      binder.setVariable(23, date_String);
    }
    if (day_String != null ? !day_String.equals(that.day_String)
            : that.day_String != null) {
      binder.setVariable(25, day_String);
    }
  }

  @Override
  protected int getDefaultLayout() {
    // layout resource id
    return 2131493375;
  }

  /**
   * Overridden only to narrow the return type so chained calls keep this class, as with both id
   * overloads below.
   */
  @Override
  public DailyReportHeaderBindingModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public void onVisibilityChanged(float x, float y, int width, int height,
      DataBindingEpoxyModel.DataBindingHolder boundObject) {
    super.onVisibilityChanged(x, y, width, height, boundObject);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      DataBindingEpoxyModel.DataBindingHolder boundObject) {
    // The listener runs before the base class handles the same visibility event.
    OnModelVisibilityStateChangedListener<DailyReportHeaderBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener = visibilityChangedListener_EpoxyGeneratedModel;
    if (listener != null) {
      listener.onVisibilityStateChanged(this, boundObject, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, boundObject);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder _boundModel,
      DataBindingEpoxyModel.DataBindingHolder viewDataBinding, int position) {
    // Compares the current hash with the one recorded when the model was added; any setter call in
    // between changes it and is reported with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder viewDataBinding, int position) {
    OnModelBoundListener<DailyReportHeaderBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener = boundListener_EpoxyGeneratedModel;
    if (listener != null) {
      listener.onModelBound(this, viewDataBinding, position);
    }
    // Runs after the bound listener, so a listener that changes the model is caught with this
    // second message.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    // Follows the base add and records the hash that the pre- and post-bind checks compare
    // against.
    addWithDebugValidation(holder);
  }

  @Override
  public DailyReportHeaderBindingModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public DailyReportHeaderBindingModel id(CharSequence text) {
    super.id(text);
    return this;
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder viewDataBinding) {
    // The base unbind runs before the unbound listener is told.
    super.unbind(viewDataBinding);
    OnModelUnboundListener<DailyReportHeaderBindingModel, DataBindingEpoxyModel.DataBindingHolder> listener = unboundListener_EpoxyGeneratedModel;
    if (listener != null) {
      listener.onModelUnbound(this, viewDataBinding);
    }
  }

  @Override
  public String toString() {
    return "DailyReportHeaderBindingModel_{year=" + year_String + ", date=" + date_String + ", day=" + day_String + "}" + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DailyReportHeaderBindingModel)) {
      return false;
    }
    // Base-class state must match before any field of this class is compared.
    if (!super.equals(o)) {
      return false;
    }
    DailyReportHeaderBindingModel that = (DailyReportHeaderBindingModel) o;
    if ((boundListener_EpoxyGeneratedModel == null) != (that.boundListener_EpoxyGeneratedModel == null)) {
      return false;
    }
    if ((unboundListener_EpoxyGeneratedModel == null) != (that.unboundListener_EpoxyGeneratedModel == null)) {
      return false;
    }
    if ((visibilityChangedListener_EpoxyGeneratedModel == null) != (that.visibilityChangedListener_EpoxyGeneratedModel == null)) {
      return false;
    }
    if ((year_String != null ? !year_String.equals(that.year_String) : that.year_String != null)) {
      return false;
    }
    if ((date_String != null ? !date_String.equals(that.date_String) : that.date_String != null)) {
      return false;
    }
    if ((day_String != null ? !day_String.equals(that.day_String) : that.day_String != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each step is 31 * result plus the next part, wrapping on int overflow; listeners add 1 when
    // set and 0 when null, mirroring equals.
    result = 31 * result + (boundListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (unboundListener_EpoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener_EpoxyGeneratedModel != null ? 1 : 0);
    // slot of a listener this model never sets
    result = 31 * result;
    // Example: with a base hash of 1 and no listeners, the four steps above give 31^4 = 923521,
    // and year "a" (hash 97) makes 923521 * 31 + 97 = 28629248 before date and day are folded in.
    result = 31 * result + (year_String != null ? year_String.hashCode() : 0);
    result = 31 * result + (date_String != null ? date_String.hashCode() : 0);
    result = 31 * result + (day_String != null ? day_String.hashCode() : 0);
    return result;
  }
}
