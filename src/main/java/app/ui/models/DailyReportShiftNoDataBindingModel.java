/*
 * Describes an Epoxy row with a data-binding layout and no bound variables, so binding it only
 * shows the inflated layout. Callers give it an id, numeric or through key, and add it to a
 * controller. addTo sets up debug checks, and the pre-bind and post-bind hooks throw if the model
 * changed after it was added. Optional bind, unbind and visibility hooks are held in fields and
 * called only when non-null. Equality and hashing depend on the base model state plus which hooks
 * are present.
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

public class DailyReportShiftNoDataBindingModel
    extends DataBindingEpoxyModel implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  /**
   * Optional hooks called from handlePostBind, unbind and onVisibilityStateChanged; null means no
   * call.
   */
  private OnModelBoundListener<DailyReportShiftNoDataBindingModel, DataBindingEpoxyModel.DataBindingHolder> onBindListener;

  private OnModelUnboundListener<DailyReportShiftNoDataBindingModel, DataBindingEpoxyModel.DataBindingHolder> onUnbindListener;

  private OnModelVisibilityStateChangedListener<DailyReportShiftNoDataBindingModel, DataBindingEpoxyModel.DataBindingHolder> onVisibilityStateChangedListener;

  public DailyReportShiftNoDataBindingModel() {
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state at add time, which the two bind-time validations compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder,
      final DataBindingEpoxyModel.DataBindingHolder object, final int position) {
    // Throws if the model was mutated after addTo; the position goes into the failure.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // The bind hook runs before the post-bind validation, so a hook that changes the model makes
    // it throw.
    if (onBindListener != null) {
      onBindListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  protected int getDefaultLayout() {
    // Layout resource inflated for this row.
    return 2131493398;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // the model has no attributes to bind
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // There is nothing to diff: a model of another class triggers the full bind, which sets
    // nothing, and a model of the same class skips it.
    if (!(previousModel instanceof DailyReportShiftNoDataBindingModel)) {
      setDataBindingVariables(binding);
    }
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder object) {
    // The superclass unbind runs before the hook is told.
    super.unbind(object);
    if (onUnbindListener != null) {
      onUnbindListener.onModelUnbound(this, object);
    }
  }

  @Override
  public DailyReportShiftNoDataBindingModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public DailyReportShiftNoDataBindingModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * A string-keyed id: Epoxy hashes the CharSequence into the model's long id, so equal text
   * always yields the same id.
   */
  public DailyReportShiftNoDataBindingModel key(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder object) {
    // The hook sees the new state before the superclass processes it.
    if (onVisibilityStateChangedListener != null) {
      onVisibilityStateChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof DailyReportShiftNoDataBindingModel)) {
      return false;
    }
    // Base Epoxy state, such as id and layout, decides first; only then is the presence of each
    // hook compared.
    if (!super.equals(o)) {
      return false;
    }
    DailyReportShiftNoDataBindingModel that = (DailyReportShiftNoDataBindingModel) o;
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
    return (onVisibilityStateChangedListener == null) == (that.onVisibilityStateChangedListener == null);
  }

  @Override
  public int hashCode() {
    // the trailing factor is one further slot that always counts as 0
    return (((super.hashCode() * 31 + (onBindListener != null ? 1 : 0)) * 31
        + (onUnbindListener != null ? 1 : 0)) * 31
        + (onVisibilityStateChangedListener != null ? 1 : 0)) * 31;
  }

  @Override
  public String toString() {
    // There are no attributes to print, so only the base model's text follows the braces.
    return "DailyReportShiftNoDataBindingModel_{}" + super.toString();
  }
}
