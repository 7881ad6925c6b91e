/*
 * Binds one DailyReportItem into a data-binding layout as an Epoxy list row. Callers set the item
 * with setDisassembledPerformance and an id with id or setKey, then add the model to a controller.
 * addTo records the model's state, and handlePreBind and handlePostBind throw if any field counted
 * in equals changes after that. On a rebind against a previous model of the same class, only a
 * changed item is pushed to the binding; a previous model of any other class gets a full bind.
 * Listeners count in equals and hashCode only by whether they are set.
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

import app.dailyreport.note.DailyReportData.DailyReportItem;

public class DailyReportItemPerformanceSalesDetailBindingModel
    extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>
{

  /**
   * Called from handlePostBind after the row is bound, ahead of the post-bind check; onBind sets
   * it.
   */
  private OnModelBoundListener<DailyReportItemPerformanceSalesDetailBindingModel, DataBindingEpoxyModel.DataBindingHolder>
      boundListener;

  private OnModelUnboundListener<DailyReportItemPerformanceSalesDetailBindingModel, DataBindingEpoxyModel.DataBindingHolder>
      unbindListener;

  private OnModelVisibilityStateChangedListener<DailyReportItemPerformanceSalesDetailBindingModel, DataBindingEpoxyModel.DataBindingHolder>
      visibilityListener;

  private DailyReportItem disassembledPerformance;

  @Override
  public DailyReportItemPerformanceSalesDetailBindingModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Uses the text as the row's identity through the base class's CharSequence id, and returns this
   * subtype so calls can chain.
   */
  public DailyReportItemPerformanceSalesDetailBindingModel setKey(
      CharSequence value) {
    super.id(value);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return 2131493384;
  }

  @Override
  protected void setDataBindingVariables(final ViewDataBinding binder) {
    // setVariable returns false when the layout declares no variable at this index, so a layout
    // that does not match fails with an exception at the first full bind instead of showing an
    // empty row.
    if (!binder.setVariable(30, disassembledPerformance)) {
      throw new IllegalStateException("The attribute disassembledPerformance"
          + " was defined in your data binding model"
          + " (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of"
          + " that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(final ViewDataBinding binder,
      final EpoxyModel<?> lastModel) {
    if (!(lastModel instanceof DailyReportItemPerformanceSalesDetailBindingModel)) {
      setDataBindingVariables(binder);
      return;
    }
    DailyReportItemPerformanceSalesDetailBindingModel
        that = (DailyReportItemPerformanceSalesDetailBindingModel) lastModel;
    // Null-safe comparison: the variable is re-set when exactly one side is null or when equals
    // reports a difference, and an equal item leaves the existing binding untouched.
    if (disassembledPerformance != null ? !disassembledPerformance
        .equals(that.disassembledPerformance)
        : that.disassembledPerformance != null) {
      binder.setVariable(30, disassembledPerformance);
    }
  }

  @Override
  public DailyReportItemPerformanceSalesDetailBindingModel show(boolean show) {
    super.show(show);
    return this;
  }

  public DailyReportItemPerformanceSalesDetailBindingModel
      setDisassembledPerformance(
      final DailyReportItem disassembledPerformance) {
    // onMutation runs before the write so that Epoxy can catch a change to a model that is already
    // added to a controller, instead of letting it silently alter a displayed row.
    onMutation();
    this.disassembledPerformance = disassembledPerformance;
    return this;
  }

  public DailyReportItemPerformanceSalesDetailBindingModel onBind(
      OnModelBoundListener<DailyReportItemPerformanceSalesDetailBindingModel, DataBindingEpoxyModel.DataBindingHolder>
          boundListener) {
    onMutation();
    this.boundListener = boundListener;
    return this;
  }

  @Override
  public String toString() {
    return "DailyReportItemPerformanceSalesDetailBindingModel_{"
        + "disassembledPerformance=" + disassembledPerformance + "}" + super
        .toString();
  }

  @Override
  public boolean equals(final Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DailyReportItemPerformanceSalesDetailBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    DailyReportItemPerformanceSalesDetailBindingModel
        that = (DailyReportItemPerformanceSalesDetailBindingModel) o;
    // Listeners are compared only by whether each is set, so replacing one listener with another
    // keeps the models equal and causes no rebind.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unbindListener == null) != (that.unbindListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    if (disassembledPerformance != null ? !disassembledPerformance
        .equals(that.disassembledPerformance)
        : that.disassembledPerformance != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each slot multiplies the result by 31 and adds its own part. With no listeners and a null
    // item, the result is h times 31 to the fifth, 28629151 times h, where h is the base hash.
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    // This slot always adds zero, so it only multiplies the earlier parts by one more factor of
    // 31.
    result = 31 * result + 0;
    result = 31 * result + (disassembledPerformance != null
        ? disassembledPerformance.hashCode() : 0);
    return result;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    // Compares against the state that addWithDebugValidation recorded in addTo, so calling
    // setDisassembledPerformance on a model that is already added makes this throw.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being"
        + " bound.", position);
  }

  @Override
  public void unbind(
      final DataBindingEpoxyModel.DataBindingHolder object) {
    // The base unbind runs first, so the listener receives a holder that is already unbound.
    super.unbind(object);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void addTo(
      final EpoxyController controller) {
    super.addTo(controller);
    // Records the model's state at add time; both validation calls compare against it.
    addWithDebugValidation(controller);
  }

  @Override
  public void onVisibilityStateChanged(final int visibilityState,
      final DataBindingEpoxyModel.DataBindingHolder object) {
    // The listener is told before the base class handles the change.
    if (visibilityListener != null) {
      visibilityListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void onVisibilityChanged(final float percentVisibleHeight,
      final float percentVisibleWidth,
      final int visibleHeight,
      final int visibleWidth,
      final DataBindingEpoxyModel.DataBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight,
        visibleWidth, object);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object,
      final int position) {
    // The listener runs before the check below, so a listener that changes a field counted in
    // equals makes that check throw.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }
}
