/*
 * An Epoxy data-binding model for a row whose layout receives no data variables, so binding
 * inflates the fixed layout and runs listener hooks only. Epoxy's pre- and post-bind hooks cast
 * the holder and forward to dispatch methods that check the model against its state when it was
 * added. Visibility callbacks reach the superclass through bindWithSize and bindWithPosition, with
 * the visibility listener first. unbind notifies the unbound listener after the superclass. equals
 * and hashCode depend only on the superclass and on which listeners are non-null.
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

public class TopicProgressModel extends DataBindingEpoxyModel implements GeneratedModel {
  /**
   * Run by dispatchBind after each bind when non-null.
   */
  private OnModelBoundListener clickListener;
  private OnModelUnboundListener visibilityStateChangedListener;
  private OnModelVisibilityStateChangedListener visibilityChangedListener;

  @Override
  public void handlePostBind(Object dataBindingOnBindListener, int position) {
    // The cast fails with ClassCastException for any other holder type.
    dispatchBind((DataBindingEpoxyModel.DataBindingHolder) dataBindingOnBindListener, position);
  }

  @Override
  protected int getDefaultLayout() {
    // Fixed layout resource id, used when no other layout is given.
    return 2131493470;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TopicProgressModel)) {
      return false;
    }
    // Base state is compared before the listener checks.
    if (!super.equals(o)) {
      return false;
    }
    TopicProgressModel that = (TopicProgressModel) o;
    // Presence only: two different non-null listeners compare equal.
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    if ((visibilityStateChangedListener == null) != (that.visibilityStateChangedListener == null)) {
      return false;
    }
    if ((visibilityChangedListener == null) != (that.visibilityChangedListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public void onVisibilityChanged(float dx, float dy, int totalScrolledX, int totalScrolledY, DataBindingHolder dataBindingOnBindListener) {
    bindWithSize(dx, dy, totalScrolledX, totalScrolledY, (DataBindingEpoxyModel.DataBindingHolder) dataBindingOnBindListener);
  }

  @Override
  public void onVisibilityStateChanged(int position, DataBindingHolder dataBindingOnBindListener) {
    bindWithPosition(position, (DataBindingEpoxyModel.DataBindingHolder) dataBindingOnBindListener);
  }

  @Override
  public int hashCode() {
    int __result = super.hashCode();
    // Each set listener adds 1. With base hash 2 and none set, the steps give 62, 1922, 59582 and
    // then 1847042.
    __result = 31 * __result + (clickListener != null ? 1 : 0);
    __result = 31 * __result + (visibilityStateChangedListener != null ? 1 : 0);
    __result = 31 * __result + (visibilityChangedListener != null ? 1 : 0);
    // slot that always contributes 0
    __result = 31 * __result;
    return __result;
  }

  /**
   * Nothing to write: the layout gets no variables from this model.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // Either branch leaves the binding untouched, since the full write is empty.
    if (!(previousModel instanceof TopicProgressModel)) {
      setDataBindingVariables(binding);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder boundDataBindingHolder, Object currentDataBindingHolder, int position) {
    dispatchBindMismatch(boundDataBindingHolder, (DataBindingEpoxyModel.DataBindingHolder) currentDataBindingHolder, position);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
    // Superclass unbind runs first, then the unbound listener if set.
    super.unbind(dataBindingHolder);
    if (visibilityStateChangedListener != null) {
      visibilityStateChangedListener.onModelUnbound(this, dataBindingHolder);
    }
  }

  /**
   * Notifies the listener, then checks that the model was not changed during binding.
   */
  public void dispatchBind(DataBindingEpoxyModel.DataBindingHolder dataBindingHolder, int position) {
    if (clickListener != null) {
      clickListener.onModelBound(this, dataBindingHolder, position);
    }
    // After the listener, so the check covers any change made in onModelBound.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Checks that the model was not changed since it was added to the controller.
   */
  public void dispatchBindMismatch(EpoxyViewHolder boundDataBindingHolder,
                                   DataBindingEpoxyModel.DataBindingHolder dataBindingHolder,
                                   int position) {
    // Only the position is passed on; both holders are ignored.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public TopicProgressModel id(long id) {
    // Returns this model typed as TopicProgressModel for chaining.
    super.id(id);
    return this;
  }

  public void bindWithSize(float dx, float dy, int totalScrolledX, int totalScrolledY,
                           DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
    super.onVisibilityChanged(dx, dy, totalScrolledX, totalScrolledY, dataBindingHolder);
  }

  @Override
  public String toString() {
    // Empty field list, then the superclass text.
    return "TopicProgressBindingModel_{"
      + "}" + super.toString();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Sets up the reference state for the validate calls once the superclass has added the model.
    addWithDebugValidation(controller);
  }

  public void bindWithPosition(int position, DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
    if (visibilityChangedListener != null) {
      // The visibility listener sees the change before the superclass.
      visibilityChangedListener.onVisibilityStateChanged(this, dataBindingHolder, position);
    }
    super.onVisibilityStateChanged(position, dataBindingHolder);
  }

  @Override
  public TopicProgressModel show(boolean changesSupported) {
    // Returns this for chaining.
    super.show(changesSupported);
    return this;
  }
}
