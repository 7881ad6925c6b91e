/*
 * An Epoxy list model that binds a DisplayItem, a Boolean flag and a click listener into a
 * data-binding layout, through chainable setters declared by
 * StoreSummaryItemCustomizeInvisibleModelBuilder. Each setter calls onMutation before writing its
 * field. addTo records the model so that the pre- and post-bind hooks can check, through
 * validateStateHasNotChangedSinceAdded, that its equals and hashCode state has not moved since it
 * was added. setDataBindingVariables pushes all three values on the first bind, and against a
 * previous model of the same type only the values that differ. The bound, unbound and visibility
 * hooks call optional listeners around the base-class behaviour.
 */
package app.ui.models;

import android.view.View;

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

import app.batch.DisplayItem;

/**
 * Listener fields take part in equality only by whether they are null, while item and the Boolean
 * are compared with equals. The same split is kept in hashCode and in the partial rebind.
 */
public class AddItemModel extends DataBindingEpoxyModel implements GeneratedModel, StoreSummaryItemCustomizeInvisibleModelBuilder {
  /**
   * Optional hook callbacks; each one is invoked only when it is non-null.
   */
  private OnModelBoundListener onModelBoundListener;
  private OnModelUnboundListener onModelUnboundListener;
  private OnModelVisibilityStateChangedListener onModelVisibilityChangedListener;
  private DisplayItem item;
  /**
   * Boxed, so null is a separate state: equals matches null only with null, and null is passed to
   * the layout as is.
   */
  private Boolean isShowGourmetOnlyLabel;
  private View.OnClickListener listener;

  /**
   * Called after the view is bound; it casts the holder to the data-binding holder type and
   * forwards to dispatchBind, so a holder of another type fails with ClassCastException.
   */
  @Override
  public void handlePostBind(Object holder, int position) {
    dispatchBind((DataBindingEpoxyModel.DataBindingHolder) holder, position);
  }

  /**
   * Layout resource inflated for this model when no other layout is set; the value is a fixed
   * resource id.
   */
  @Override
  protected int getDefaultLayout() {
    return 2131493461;
  }

  /**
   * Checks identity, type and base-class equality before any field, so models that differ in base
   * state are unequal before a field is read. Listeners count only by presence: two models holding
   * different non-null click listeners are equal.
   */
  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AddItemModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    AddItemModel that = (AddItemModel) o;
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    if (item != null ? !item.equals(that.item) : that.item != null) {
      return false;
    }
    if (isShowGourmetOnlyLabel != null ? !isShowGourmetOnlyLabel.equals(that.isShowGourmetOnlyLabel) : that.isShowGourmetOnlyLabel != null) {
      return false;
    }
    if ((listener == null) != (that.listener == null)) {
      return false;
    }
    return true;
  }

  /**
   * Forwards the size-based visibility callback to bindWithSize, which passes it unchanged to the
   * base implementation.
   */
  @Override
  public void onVisibilityChanged(float width, float height, int position, int total, DataBindingHolder holder) {
    bindWithSize(width, height, position, total, (DataBindingEpoxyModel.DataBindingHolder) holder);
  }

  @Override
  public void onVisibilityStateChanged(int index, DataBindingHolder holder) {
    notifyVisibilityChanged(index, (DataBindingEpoxyModel.DataBindingHolder) holder);
  }

  /**
   * Mirrors equals: each listener adds 1 if set and 0 if not, and objects add their own hash.
   * Example with base hash h and only the bound listener set: the three listener steps give 31h+1,
   * then 961h+31, then 29791h+961.
   */
  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result; // empty slot
    result = 31 * result + (item != null ? item.hashCode() : 0);
    result = 31 * result + (isShowGourmetOnlyLabel != null ? isShowGourmetOnlyLabel.hashCode() : 0);
    result = 31 * result + (listener != null ? 1 : 0);
    return result;
  }

  /**
   * Full bind. setVariable returns false when the layout declares no variable for that id, and
   * that is turned into IllegalStateException. The first missing variable stops the bind and
   * leaves the later values unset.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding dataBinding) {
    if (!dataBinding.setVariable(65, item)) {
      throw new IllegalStateException("The attribute item was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name" + " was not found in the layout.");
    }
    if (!dataBinding.setVariable(58, isShowGourmetOnlyLabel)) {
      throw new IllegalStateException("The attribute isShowGourmetOnlyLabel was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name" + " was not found in the layout.");
    }
    if (!dataBinding.setVariable(66, listener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name" + " was not found in the layout.");
    }
  }

  /**
   * Partial rebind against the model previously bound to this view. A prev of any other type, or
   * null, falls back to the full bind. Otherwise only the values whose comparison differs are
   * pushed. The listener is pushed only when it goes from null to set or back, so a replaced
   * non-null listener stays as it was bound.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel prev) {
    if (!(prev instanceof AddItemModel)) {
      setDataBindingVariables(binding);
      return;
    }
    AddItemModel that = (AddItemModel) prev;
    if (item != null ? !item.equals(that.item) : that.item != null) {
      binding.setVariable(65, item);
    }
    if (isShowGourmetOnlyLabel != null ? !isShowGourmetOnlyLabel.equals(that.isShowGourmetOnlyLabel) : that.isShowGourmetOnlyLabel != null) {
      binding.setVariable(58, isShowGourmetOnlyLabel);
    }
    if ((listener == null) != (that.listener == null)) {
      binding.setVariable(66, listener);
    }
  }

  /**
   * Runs before binding and checks that the model was not changed between being added to the
   * controller and being bound.
   */
  @Override
  public void handlePreBind(EpoxyViewHolder viewHolder, Object holder, int position) {
    handleChangeBeforeBind(viewHolder, (DataBindingEpoxyModel.DataBindingHolder) holder, position);
  }

  /**
   * Base unbind runs first, and the unbound listener is told only after it has finished.
   */
  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder holder) {
    super.unbind(holder);
    if (onModelUnboundListener != null) {
      onModelUnboundListener.onModelUnbound(this, holder);
    }
  }

  /**
   * The bound listener runs before the state check, so a listener that mutates the model during
   * bind is caught at this position.
   */
  public void dispatchBind(DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    if (onModelBoundListener != null) {
      onModelBoundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void handleChangeBeforeBind(EpoxyViewHolder viewHolder, DataBindingEpoxyModel.DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public AddItemModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AddItemModel setText(CharSequence charSequence) {
    super.id(charSequence);
    return this;
  }

  @Override
  public String toString() {
    return "StoreSummaryItemCustomizeInvisibleBindingModel_{" +
        "item=" + item +
        ", isShowGourmetOnlyLabel=" + isShowGourmetOnlyLabel +
        ", listener=" + listener +
        "}" + super.toString();
  }

  @Override
  public AddItemModel setIsShowGourmetOnlyLabel(Boolean isShowGourmetOnlyLabel) {
    onMutation();
    this.isShowGourmetOnlyLabel = isShowGourmetOnlyLabel;
    return this;
  }

  @Override
  public AddItemModel setItem(DisplayItem item) {
    onMutation();
    this.item = item;
    return this;
  }

  /**
   * Adds the model to the controller first; addWithDebugValidation then records its state for the
   * later validate calls.
   */
  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public AddItemModel setListener(View.OnClickListener listener) {
    onMutation();
    this.listener = listener;
    return this;
  }

  public void bindWithSize(float width, float height, int position, int total, DataBindingEpoxyModel.DataBindingHolder holder) {
    super.onVisibilityChanged(width, height, position, total, holder);
  }

  /**
   * The visibility listener, if present, is called before the base-class handling.
   */
  public void notifyVisibilityChanged(int index, DataBindingEpoxyModel.DataBindingHolder holder) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityStateChanged(this, holder, index);
    }
    super.onVisibilityStateChanged(index, holder);
  }

  @Override
  public AddItemModel show(boolean show) {
    super.show(show);
    return this;
  }
}
