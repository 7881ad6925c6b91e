/*
 * Shows a loading row that carries no data of its own: its layout gets no binding variables, so
 * binding does nothing. Equality rests on the base model plus which of the three lifecycle
 * listeners are set. The lifecycle order matches the other models here: addTo registers the model
 * with a controller, the pre-bind hook checks it was not changed since, and the post-bind hook
 * calls the bound listener before repeating that check.
 */
package app.ui.models;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;

public class BottomLoadingModel extends DataBindingEpoxyModel implements com.airbnb.epoxy.GeneratedModel<DataBindingEpoxyModel.DataBindingHolder> {
  private com.airbnb.epoxy.OnModelBoundListener<BottomLoadingModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;

  private com.airbnb.epoxy.OnModelUnboundListener<BottomLoadingModel, DataBindingEpoxyModel.DataBindingHolder> unbindListener;

  private com.airbnb.epoxy.OnModelVisibilityStateChangedListener<BottomLoadingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityListener;

  @Override
  protected int getDefaultLayout() {
    // layout resource id
    return 2131493365;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof BottomLoadingModel)) {
      return false;
    }
    // The base model's own state decides first; after that, only listener presence can tell two
    // loading rows apart.
    if (!super.equals(o)) {
      return false;
    }
    BottomLoadingModel that = (BottomLoadingModel) o;
    // Listeners count only by whether they are set, not by which instance they are.
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unbindListener == null) != (that.unbindListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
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
    // trailing always-empty slot
    result = 31 * result;
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding,
      EpoxyModel<?> previousModel) {
    // Both branches end in no change, since the full bind sets nothing; the type check only routes
    // a foreign previous model to the one-argument form.
    if (!(previousModel instanceof BottomLoadingModel)) {
      setDataBindingVariables(binding);
    }
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    // The bound listener runs first, so any change it makes to the model is caught by this check.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder,
      DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    // Runs before binding, so a model changed after addTo is detected before any view is touched.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public BottomLoadingModel id(long id) {
    super.id(id);
    return this;
  }

  public BottomLoadingModel withId(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public String toString() {
      // No fields are listed, because the model holds none beyond the base model's state.
      return "BottomLoadingBindingModel_{"
          + "}"
          + super.toString();
  }

  @Override
  public void onVisibilityChanged(float modelWidth, float modelHeight,
      int parentViewWidth, int parentViewHeight, DataBindingEpoxyModel.DataBindingHolder holder) {
    super.onVisibilityChanged(modelWidth, modelHeight, parentViewWidth, parentViewHeight, holder);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState,
      DataBindingEpoxyModel.DataBindingHolder holder) {
    if (visibilityListener != null) {
      // The listener is told before the base model handles the new state.
      visibilityListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public BottomLoadingModel show(boolean show) {
    super.show(show);
    return this;
  }

}
