/*
 * Describes a list row with no data of its own: it names its layout and carries the optional bind,
 * unbind and visibility hooks. Having no fields, two models differ only in base-model state or in
 * which hooks are set. Binding has no variables to push, though the bind hooks still check that
 * the model was not changed after being added.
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

public class TopicHeaderBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder> {
  private OnModelBoundListener<TopicHeaderBindingModel_, DataBindingHolder> onModelBoundListener;
  private OnModelUnboundListener<TopicHeaderBindingModel_, DataBindingHolder> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<TopicHeaderBindingModel_, DataBindingHolder> onModelVisibilityChangedListener;

  @Override
  protected int getDefaultLayout() {
    // The layout Epoxy inflates by default. It needs no binding variables from this model.
    return 2131493464;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TopicHeaderBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    TopicHeaderBindingModel_ that = (TopicHeaderBindingModel_) o;
    // Hooks are compared only by whether each one is set.
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each set hook adds 1 and each null hook adds 0, matching the presence test in equals.
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    // empty slot
    result = 31 * result;
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
    // Falls back to the full bind, which sets nothing. When the previous model is of this type
    // there is likewise nothing to compare.
    if (!(previousModel instanceof TopicHeaderBindingModel_)) {
      setDataBindingVariables(binding);
    }
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void handlePostBind(DataBindingHolder holder, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, holder, position);
    }
    // Runs after the bound hook, so a hook that changes the model during bind is reported.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, DataBindingHolder dataBindingHolder, int position) {
    // Compares the current state against the state recorded when the model was added.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public TopicHeaderBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public void onVisibilityChanged(float positionOffset, float offsetPixels, int offsetPixels1,
      int width, DataBindingHolder object) {
    super.onVisibilityChanged(positionOffset, offsetPixels, offsetPixels1, width, object);
  }

  @Override
  public String toString() {
    return "TopicHeaderBindingModel_{" + "}" + super.toString();
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingHolder object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public TopicHeaderBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the add-time state that handlePreBind and handlePostBind validate against.
    addWithDebugValidation(controller);
  }
}
