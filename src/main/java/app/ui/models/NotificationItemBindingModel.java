/*
 * Describes a notification row whose one bound value, isMarkedRead, is set through setCollapsed
 * and pushed into the layout's data binding variable. The setters implement a builder interface
 * and return this for chaining; setCollapsed and setOnBindListener call onMutation first, so
 * changes belong before the model is added to an Epoxy controller. equals and hashCode include
 * isMarkedRead and the nullness of the three listener fields, which Epoxy's diff and its pre- and
 * post-bind validation rely on. A partial rebind writes the variable only when it differs from the
 * previous model's.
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

public class NotificationItemBindingModel extends DataBindingEpoxyModel implements NotificationItemBindingModelBuilder, GeneratedModel<DataBindingHolder> {
  private OnModelBoundListener<NotificationItemBindingModel, DataBindingHolder> onBindListener_epoxyGeneratedModel;
  private OnModelUnboundListener<NotificationItemBindingModel, DataBindingHolder> onUnbindListener_epoxyGeneratedModel;
  private OnModelVisibilityStateChangedListener<NotificationItemBindingModel, DataBindingHolder> onVisibilityChangedListener_epoxyGeneratedModel;
  private Boolean isMarkedRead;

  @Override
  protected int getDefaultLayout() {
    // Layout resource inflated for this row unless another layout is set on the model.
    return 2131493417;
  }

  @Override
  public NotificationItemBindingModel setCollapsed(Boolean isMarkedRead) {
    onMutation();
    this.isMarkedRead = isMarkedRead;
    return this;
  }

  @Override
  public void handlePreBind(final EpoxyViewHolder holder, final DataBindingHolder dataBinding,
      final int position) {
    // Before binding, compares the current hashCode with the one recorded at addTo and reports a
    // mismatch with this message.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePostBind(final DataBindingHolder holder, int position) {
    if (onBindListener_epoxyGeneratedModel != null) {
      // The bind listener runs before the check below, so a listener that mutates the model is
      // reported as a change during the bind call.
      onBindListener_epoxyGeneratedModel.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    // Base unbind runs first, so the unbind listener sees the holder after the base class has
    // finished with it.
    super.unbind(holder);
    if (onUnbindListener_epoxyGeneratedModel != null) {
      onUnbindListener_epoxyGeneratedModel.onModelUnbound(this, holder);
    }
  }

  @Override
  public NotificationItemBindingModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public NotificationItemBindingModel setIdentifier(CharSequence key) {
    // Keys the model by a CharSequence through the base id; two models given the same key get the
    // same id and are treated by Epoxy as the same item across diffs.
    super.id(key);
    return this;
  }

  @Override
  public String toString() {
    return "NotificationItemBindingModel_{"
        + "isMarkedRead=" + isMarkedRead
        + "}"
        + super.toString();
  }

  @Override
  public NotificationItemBindingModel setOnBindListener(
      OnModelBoundListener<NotificationItemBindingModel, DataBindingHolder> listener) {
    onMutation();
    // The bind listener enters equals and hashCode only by nullness, so replacing one non-null
    // listener with another does not change either.
    this.onBindListener_epoxyGeneratedModel = listener;
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Stores the controller and the current hashCode as the baseline for the bind-time checks when
    // debug validation is on.
    addWithDebugValidation(controller);
  }

  @Override
  public void onVisibilityChanged(float width, float height, int dynamicWidthSpec, int dynamicHeightSpec,
      DataBindingHolder holder) {
    super.onVisibilityChanged(width, height, dynamicWidthSpec, dynamicHeightSpec, holder);
  }

  @Override
  public void onVisibilityStateChanged(final int visibility, final DataBindingHolder holder) {
    if (this.onVisibilityChangedListener_epoxyGeneratedModel != null) {
      // The visibility listener is told first; the base class handles the state change afterwards.
      this.onVisibilityChangedListener_epoxyGeneratedModel.onVisibilityStateChanged(this, holder, visibility);
    }
    super.onVisibilityStateChanged(visibility, holder);
  }

  @Override
  public NotificationItemBindingModel show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof NotificationItemBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    NotificationItemBindingModel that = (NotificationItemBindingModel) o;
    if ((onBindListener_epoxyGeneratedModel == null) != (that.onBindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onUnbindListener_epoxyGeneratedModel == null) != (that.onUnbindListener_epoxyGeneratedModel == null)) {
      return false;
    }
    if ((onVisibilityChangedListener_epoxyGeneratedModel == null) != (that.onVisibilityChangedListener_epoxyGeneratedModel == null)) {
      return false;
    }
    // Boolean.equals with null handling: null matches null, while null against false or true does
    // not.
    if (isMarkedRead != null ? !isMarkedRead.equals(that.isMarkedRead) : that.isMarkedRead != null) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onUnbindListener_epoxyGeneratedModel != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener_epoxyGeneratedModel != null ? 1 : 0);
    // slot of a listener that is always null
    result = 31 * result;
    // Boolean.hashCode gives 1231 for true and 1237 for false and null adds 0, so each of the
    // three states leaves a different hash for the bind checks and the diff.
    result = 31 * result + (isMarkedRead != null ? isMarkedRead.hashCode() : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // 55 is the data binding variable id of isMarkedRead
    if (!binding.setVariable(55, isMarkedRead)) {
      // setVariable returned false, meaning the inflated binding has no variable with id 55;
      // failing here surfaces a mismatch between layout and model at the first full bind.
      throw new IllegalStateException("The attribute isMarkedRead was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previouslyBoundModel) {
    // A previous model of another type gives nothing to compare with, so the variable is written
    // in full.
    if (!(previouslyBoundModel instanceof NotificationItemBindingModel)) {
      setDataBindingVariables(binding);
      return;
    }
    NotificationItemBindingModel that = (NotificationItemBindingModel) previouslyBoundModel;
    // Example: previous false and now true writes 55; previous null and now false writes 55;
    // previous true and now true writes nothing and leaves the view as it was.
    if (isMarkedRead != null ? !isMarkedRead.equals(that.isMarkedRead) : that.isMarkedRead != null) {
      binding.setVariable(55, this.isMarkedRead);
    }
  }
}
