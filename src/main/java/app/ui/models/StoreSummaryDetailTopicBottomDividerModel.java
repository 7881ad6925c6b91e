/*
 * Describes a list row whose data-binding layout receives no variables, so binding only runs the
 * shared hooks. addTo registers the model with an EpoxyController. handlePreBind and
 * handlePostBind check that the model has not changed since it was added. Unbind and visibility
 * events go to optional listeners alongside the superclass. With no data fields, equals and
 * hashCode rest on the superclass state and on which listener fields are set.
 */
package app.ui.models;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;

public class StoreSummaryDetailTopicBottomDividerModel extends DataBindingEpoxyModel implements GeneratedModel, StoreSummaryDetailTopicBottomDividerModelBuilder {
  /**
   * Called from dispatchBind after each bind, if set.
   */
  private OnModelBoundListener bindListener;

  /**
   * Called from unbind after the superclass unbind, if set.
   */
  private OnModelUnboundListener modelBoundListener;

  /**
   * Called from dispatchVisibilityChange before the superclass, if set.
   */
  private OnModelVisibilityStateChangedListener visibilityChangedListener;

  @Override
  public StoreSummaryDetailTopicBottomDividerModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public StoreSummaryDetailTopicBottomDividerModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public StoreSummaryDetailTopicBottomDividerModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public void addTo(EpoxyController holder) {
    super.addTo(holder);
    // Calling addWithDebugValidation after super.addTo sets the baseline for the later "changed
    // since added" checks.
    addWithDebugValidation(holder);
  }

  @Override
  protected int getDefaultLayout() {
    // Layout resource used when no other is set on the model.
    return 2131493459;
  }

  /**
   * Left empty because this model sends no variables to the layout.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of the same class needs nothing, because there are no values to diff. Any
    // other kind falls back to the empty full bind.
    if (!(previousModel instanceof StoreSummaryDetailTopicBottomDividerModel)) {
      setDataBindingVariables(binding);
      return;
    }
  }

  @Override
  public void handlePostBind(Object binding, int position) {
    // The cast is unchecked: a binding that is not a DataBindingEpoxyModel.DataBindingHolder throws ClassCastException.
    dispatchBind((DataBindingEpoxyModel.DataBindingHolder) binding, position);
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,
      int visibleWidth, DataBindingHolder holder) {
    // dispatchLayoutChange only hands the sizes on to the superclass.
    dispatchLayoutChange(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, (DataBindingEpoxyModel.DataBindingHolder) holder);
  }

  @Override
  public void onVisibilityStateChanged(int position, DataBindingHolder holder) {
    // dispatchVisibilityChange tells the listener first and then the superclass.
    dispatchVisibilityChange(position, (DataBindingEpoxyModel.DataBindingHolder) holder);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    // With no unbind listener set, only the superclass unbind runs.
    if (modelBoundListener != null) {
      modelBoundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof StoreSummaryDetailTopicBottomDividerModel)) return false;
    // super.equals compares the base model's state, such as its id, and this class adds only
    // listener presence.
    if (!super.equals(o)) return false;
    StoreSummaryDetailTopicBottomDividerModel that = (StoreSummaryDetailTopicBottomDividerModel) o;
    // Presence alone counts, so two rows with different non-null listeners compare equal.
    if ((bindListener == null) != (that.bindListener == null)) return false;
    if ((modelBoundListener == null) != (that.modelBoundListener == null)) return false;
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener field adds 1 when set. Example: with super hash h and no listeners, the result
    // is 31^4*h, which is 923521*h, with int wrap-around.
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (modelBoundListener != null ? 1 : 0);
    result = 31 * result + (visibilityChangedListener != null ? 1 : 0);
    result = 31 * result;
    return result;
  }

  @Override
  public String toString() {
    // The braces are empty because the model carries no values, and the superclass text follows.
    return "StoreSummaryDetailTopicBottomDividerBindingModel_{}" + super.toString();
  }

  @Override
  public void handlePreBind(EpoxyViewHolder controller, Object object, int position) {
    // Runs before binding, so a change made after addTo is reported first.
    reportChangedBeforeBind(controller, (DataBindingEpoxyModel.DataBindingHolder) object, position);
  }

  public void dispatchBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // The listener runs first and the check second, so a change made by the listener is caught at
    // once.
    if (bindListener != null) {
      bindListener.onModelBound(StoreSummaryDetailTopicBottomDividerModel.this, object, position);
    }

    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void reportChangedBeforeBind(EpoxyViewHolder controller, DataBindingEpoxyModel.DataBindingHolder object, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  public void dispatchLayoutChange(float percentVisibleHeight, float percentVisibleWidth,
      int visibleHeight, int visibleWidth, DataBindingEpoxyModel.DataBindingHolder object) {
    // Calls the superclass method directly, so this cannot loop back into this class's
    // onVisibilityChanged override.
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  public void dispatchVisibilityChange(int buffer, DataBindingEpoxyModel.DataBindingHolder object) {
    // The listener runs before the superclass sees the new state.
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityStateChanged(StoreSummaryDetailTopicBottomDividerModel.this, object, buffer);
    }

    super.onVisibilityStateChanged(buffer, object);
  }
}
