/*
 * Defines an Epoxy data-binding row model that shows a single LocalDate, passed to its layout as
 * binding variable 9. A full bind pushes the date and fails if the layout has no such variable. A
 * rebind against an earlier model of the same type pushes it only when the dates differ by equals.
 * Bind, unbind and visibility callbacks forward to optional listeners, and the pre- and post-bind
 * checks compare the model's state with what it held when addTo ran.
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

import java.time.LocalDate;

public class AlertBindingModel
    extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingHolder> {
  /**
   * The date can be null. Unlike a listener, it is compared by value in equals, hashCode and
   * rebinding.
   */
  private LocalDate batchDate;

  private OnModelBoundListener<AlertBindingModel, DataBindingHolder> boundListener;

  private OnModelUnboundListener<AlertBindingModel, DataBindingHolder> unboundListener;

  private OnModelVisibilityStateChangedListener<AlertBindingModel, DataBindingHolder> visibilityListener;

  @Override
  protected int getDefaultLayout() {
    // Resource id of the layout this model inflates by default.
    return 2131493360;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof AlertBindingModel)) return false;
    if (!super.equals(o)) return false;
    AlertBindingModel that = (AlertBindingModel) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
    // A null date only equals another null date, and two separate LocalDate objects for the same
    // day compare equal.
    if (batchDate != null ? !batchDate.equals(that.batchDate) : that.batchDate != null) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * 31 * result + (batchDate != null ? batchDate.hashCode() : 0);
    return result;
  }

  /**
   * A false return from setVariable means the layout declares no variable with this id, so the
   * bind stops with an exception.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    if (!binding.setVariable(9, batchDate)) {
      throw new IllegalStateException("The attribute batchDate was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  /**
   * Rebind path: for example, a previous model holding the same date as this one pushes nothing,
   * while a change from null to a date pushes variable 9. A previous model of any other type gets
   * the full bind instead.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
    if (!(previousModel instanceof AlertBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    AlertBindingModel that = (AlertBindingModel) previousModel;
    if (batchDate != null ? !batchDate.equals(that.batchDate) : that.batchDate != null) {
      binding.setVariable(9, batchDate);
    }
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void handlePostBind(DataBindingHolder holder, int position) {
    // The bound listener is called before validation, so any change it makes to the model fails
    // the check that follows.
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder info, DataBindingHolder holder,
      int position) {
    // Detects a change between addTo and binding by comparing the current state with the snapshot
    // taken when the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public AlertBindingModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void onVisibilityChanged(float width, float height, int widthSpec, int heightSpec,
      DataBindingHolder object) {
    super.onVisibilityChanged(width, height, widthSpec, heightSpec, object);
  }

  @Override
  public String toString() {
    return "AlertBindingModel_{"
        + "batchDate=" + batchDate
        + "}"
        + super.toString();
  }

  @Override
  public void onVisibilityStateChanged(int position, DataBindingHolder object) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityStateChanged(this, object, position);
    }
    // The visibility listener runs before the base class records the state.
    super.onVisibilityStateChanged(position, object);
  }

  @Override
  public AlertBindingModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The base addTo comes first; the debug validation then stores the state that handlePreBind
    // and handlePostBind check.
    addWithDebugValidation(controller);
  }
}
