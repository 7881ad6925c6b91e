/*
 * Fills a row layout with a WeeklyReport and a click listener, both set through the builder
 * methods itemData and listener before the model is added to a controller. A full bind sets both
 * variables and throws if the layout lacks either one. A rebind against a previous model of the
 * same class sets only what changed. The report is compared by value and the listener only by
 * whether it is set, and addTo records the state that both bind hooks check.
 */
package app.ui.models;

import android.view.View;

import androidx.databinding.ViewDataBinding;

import app.batch.WeeklyReport;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

/**
 * Epoxy model that binds a WeeklyReport and a click listener into a data-binding layout. The list
 * rebinds a row only when equals says it changed, so any field that should trigger a rebind must
 * take part in equals and hashCode.
 */
public class WeeklyReportItemBindingModel
    extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>, WeeklyReportItemBindingModelBuilder
{

  /**
   * The three lifecycle listeners count in equals and hashCode only by whether each is set.
   */
  private OnModelBoundListener<WeeklyReportItemBindingModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;

  private OnModelUnboundListener<WeeklyReportItemBindingModel, DataBindingEpoxyModel.DataBindingHolder> unbindListener;

  private OnModelVisibilityStateChangedListener<WeeklyReportItemBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityListener;

  private WeeklyReport weeklyReport;

  /**
   * Compared and hashed only as set or unset, so swapping one non-null listener for another is not
   * treated as a change.
   */
  private View.OnClickListener listener;

  @Override
  public  WeeklyReportItemBindingModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public WeeklyReportItemBindingModel id( CharSequence value) {
    super.id(value);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return 2131493493;
  }

  @Override
  protected  void setDataBindingVariables(ViewDataBinding binder) {
    // setVariable returns false for an index the layout does not declare. Each variable is checked
    // in turn, so the first missing one stops the bind with an exception.
    if (!binder.setVariable(158, weeklyReport)) {
      throw new IllegalStateException("The attribute weeklyReport was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    if (!binder.setVariable(66, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected  void setDataBindingVariables(ViewDataBinding binder,  EpoxyModel<?> lastModel) {
    // A previous model of another class cannot be compared field by field, so both variables are
    // bound afresh.
    if (!(lastModel instanceof WeeklyReportItemBindingModel)) {
      setDataBindingVariables(binder);
      return;
    }
    WeeklyReportItemBindingModel that = (WeeklyReportItemBindingModel) lastModel;
    // Re-sets the report when exactly one side is null or when equals reports a difference.
    if (weeklyReport != null ? !weeklyReport.equals(that.weeklyReport) : that.weeklyReport != null) {
      binder.setVariable(158, weeklyReport);
    }
    // The listener is pushed only when it changes from set to unset or back; when both models hold
    // a non-null listener, the binding keeps the one it already has, even if the new instance
    // differs.
    if ((listener == null) != (that.listener == null)) {
      binder.setVariable(66, listener);
    }
  }

  @Override
  public  WeeklyReportItemBindingModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public  WeeklyReportItemBindingModel itemData( WeeklyReport weeklyReport) {
    // onMutation runs before the write so that Epoxy can catch a change to a model that is already
    // added to a controller.
    onMutation();
    this.weeklyReport = weeklyReport;
    return this;
  }

  @Override
  public WeeklyReportItemBindingModel listener(View.OnClickListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  @Override
  public String toString() {
    return "WeeklyReportItemBindingModel_{"
        + "weeklyReport=" + weeklyReport
        + ", listener=" + listener
        + "}" + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof WeeklyReportItemBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    WeeklyReportItemBindingModel that = (WeeklyReportItemBindingModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unbindListener == null) != (that.unbindListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    // The report is the only field compared by value, with the same null-safe test the partial
    // rebind uses.
    if (weeklyReport != null ? !weeklyReport.equals(that.weeklyReport) : that.weeklyReport != null) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    // This slot always adds zero; it still multiplies the earlier parts by 31.
    result = 31 * result + 0;
    result = 31 * result + (weeklyReport != null ? weeklyReport.hashCode() : 0);
    // Adds 1 if a listener is set, matching equals, which also checks only presence. For example,
    // two models with equal reports and different non-null listeners compare equal and hash the
    // same.
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Checks against the state captured when the model was added. Altering the WeeklyReport
    // object after adding therefore also fails here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind( final DataBindingEpoxyModel.DataBindingHolder object) {
    // The base unbind runs first, so the listener receives a holder that is already unbound.
    super.unbind(object);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void addTo( final EpoxyController controller) {
    super.addTo(controller);
    // Records the state at add time that both validation calls compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder object) {
    // The listener is told before the base class handles the change.
    if (visibilityListener != null) {
      visibilityListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,  int visibleWidth, DataBindingEpoxyModel.DataBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // The bound listener runs before the check, so a listener that calls itemData or listener on
    // this model makes the check throw.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }
}
