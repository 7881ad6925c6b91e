/*
 * An Epoxy list model for a data-binding layout that takes no data variables, so its state is only
 * the base-class state plus whether each of three optional listeners is set. setText, from
 * RealtimeItemDividerModelBuilder, turns a character sequence into the model id. addTo records the
 * model, and the pre- and post-bind hooks check through validateStateHasNotChangedSinceAdded that
 * nothing has changed since. Bound, unbound and visibility callbacks run the matching listener
 * when it is present.
 */
package app.ui.models;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class RealtimeItemDividerModel extends DataBindingEpoxyModel implements GeneratedModel, RealtimeItemDividerModelBuilder {
  private OnModelBoundListener onModelBoundListener;
  private OnModelUnboundListener onModelUnboundListener;
  private OnModelVisibilityStateChangedListener onModelVisibilityChangedListener;

  @Override
  public void handlePostBind(Object holder, int position) {
    dispatchBind((DataBindingEpoxyModel.DataBindingHolder) holder, position);
  }

  @Override
  protected int getDefaultLayout() {
    return 2131493419;
  }

  /**
   * Beyond the base comparison only listener presence is compared, so two dividers with equal base
   * state are equal when the same listeners are set.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof RealtimeItemDividerModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RealtimeItemDividerModel that = (RealtimeItemDividerModel) o;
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
  public void onVisibilityChanged(float width, float height, int position, int total, DataBindingHolder holder) {
    bindWithSize(width, height, position, total, (DataBindingEpoxyModel.DataBindingHolder) holder);
  }

  @Override
  public void onVisibilityStateChanged(int index, DataBindingHolder holder) {
    notifyVisibilityChanged(index, (DataBindingEpoxyModel.DataBindingHolder) holder);
  }

  /**
   * With no listeners set the result is 31^4 times the base hash: the three zero contributions and
   * the empty slot each multiply by 31.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result; // empty slot
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    // No data variables to bind.
  }

  /**
   * A different previous type falls back to the full bind, which sets nothing. For the same type
   * there is nothing to compare, so both paths leave the binding as it is.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel prev) {
    if (!(prev instanceof RealtimeItemDividerModel)) {
      setDataBindingVariables(binding);
      return;
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
    handleChangeBeforeBind(viewHolder, (DataBindingEpoxyModel.DataBindingHolder) holder, position);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * Runs the bound listener, then checks that the model has not changed since it was added.
   */
  public void dispatchBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Pre-bind check for changes made between adding the model to the controller and binding it.
   */
  public void handleChangeBeforeBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public RealtimeItemDividerModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Uses the character sequence as the model id through super.id and returns this for chaining.
   */
  @Override
  public RealtimeItemDividerModel setText(CharSequence charSequence) {
    super.id(charSequence);
    return this;
  }

  @Override
  public String toString() {
    return "RealtimeItemDividerBindingModel_{"
        + "}"
        + super.toString();
  }

  public void bindWithSize(float width, float height, int position, int total, DataBindingEpoxyModel.DataBindingHolder holder) {
    super.onVisibilityChanged(width, height, position, total, holder);
  }

  /**
   * The listener is called before the base-class visibility handling.
   */
  public void notifyVisibilityChanged(int index, DataBindingEpoxyModel.DataBindingHolder holder) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityStateChanged(this, holder, index);
    }
    super.onVisibilityStateChanged(index, holder);
  }

  /**
   * The model is added to the controller before addWithDebugValidation records its state.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public RealtimeItemDividerModel show(boolean show) {
    super.show(show);
    return this;
  }
}
