/*
 * An Epoxy data-binding model for one list row whose layout takes no data variables, so binding
 * only inflates the layout and runs hooks. Epoxy calls handlePreBind and handlePostBind around a
 * bind. Each casts the holder and forwards to a dispatch method that checks the model was not
 * altered after being added. Visibility callbacks go through bindWithSize and bindWithPosition to
 * the superclass, and unbind notifies the unbound listener. Setters call onMutation before
 * writing, and equals and hashCode look only at whether each listener is set.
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

public class AbtBannerHolderModel extends DataBindingEpoxyModel implements GeneratedModel, AbtBannerModelBuilder {
  /**
   * Called from dispatchBind with this model, the holder and the adapter position after each bind;
   * equals and hashCode see only whether it is null.
   */
  private OnModelBoundListener clickListener;
  /**
   * Holds an OnModelUnboundListener that unbind invokes after super.unbind returns.
   */
  private OnModelUnboundListener visibilityStateChangedListener;
  /**
   * Notified from bindWithPosition, ahead of the superclass, when the row's visibility state
   * changes.
   */
  private OnModelVisibilityStateChangedListener visibilityChangedListener;

  @Override
  public void handlePostBind(Object dataBindingOnBindListener, int position) {
    // The cast throws ClassCastException if any other holder type is passed, so dispatchBind never
    // sees it.
    dispatchBind((DataBindingEpoxyModel.DataBindingHolder) dataBindingOnBindListener, position);
  }

  @Override
  protected int getDefaultLayout() {
    // Fixed layout resource id, used when no other layout is given to the model.
    return 2131493351;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof AbtBannerHolderModel)) {
      return false;
    }
    // The superclass comparison runs first, so differing base state rejects equality before any
    // listener is checked.
    if (!super.equals(o)) {
      return false;
    }
    AbtBannerHolderModel that = (AbtBannerHolderModel) o;
    // Listeners are compared only by presence: two models holding different non-null click
    // listeners are still equal, so swapping one listener for another does not change equals.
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
    // Each listener adds 1 if set, matching equals. With base hash 1 and only clickListener set,
    // the steps give 31+1=32, then 992, then 30752, and the zero slot gives 953312.
    __result = 31 * __result + (clickListener != null ? 1 : 0);
    __result = 31 * __result + (visibilityStateChangedListener != null ? 1 : 0);
    __result = 31 * __result + (visibilityChangedListener != null ? 1 : 0);
    // slot that always contributes 0
    __result = 31 * __result;
    return __result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of another type gets the full variable write, which is empty here. A
    // previous AbtBannerHolderModel has no variables to diff, so nothing runs.
    if (!(previousModel instanceof AbtBannerHolderModel)) {
      setDataBindingVariables(binding);
    }
  }

  @Override
  public void handlePreBind(EpoxyViewHolder boundDataBindingHolder, Object currentDataBindingHolder, int position) {
    dispatchBindMismatch(boundDataBindingHolder, (DataBindingEpoxyModel.DataBindingHolder) currentDataBindingHolder, position);
  }

  @Override
  public void unbind(DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
    // The superclass unbinds first, so the listener runs only after that has finished.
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
    // Runs after the listener, so the check also covers any change the listener made to this
    // model.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Checks that the model was not changed since it was added to the controller.
   */
  public void dispatchBindMismatch(EpoxyViewHolder boundDataBindingHolder,
                                   DataBindingEpoxyModel.DataBindingHolder dataBindingHolder,
                                   int position) {
    // Only validation happens here. Neither holder is read, and the message names the window
    // between addTo and binding.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public AbtBannerHolderModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public AbtBannerHolderModel setTitle(CharSequence title) {
    // The title becomes the model's id through the CharSequence overload of id. No field keeps it,
    // and toString does not show it.
    super.id(title);
    return this;
  }

  public void bindWithSize(float dx, float dy, int totalScrolledX, int totalScrolledY,
                           DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
    // Forwards straight to the superclass visibility handler; no listener is involved for size
    // changes.
    super.onVisibilityChanged(dx, dy, totalScrolledX, totalScrolledY, dataBindingHolder);
  }

  @Override
  public String toString() {
    // Prints an empty field list followed by the superclass description.
    return "AbtBannerHolderBindingModel_{"
      + "}" + super.toString();
  }

  @Override
  public AbtBannerHolderModel setClickListener(
      OnModelBoundListener clickListener) {
    // The mutation hook is called before the field changes. Since equals tracks only presence,
    // switching between two non-null listeners leaves equals and hashCode unchanged.
    onMutation();
    this.clickListener = clickListener;
    return this;
  }

  @Override
  public AbtBannerHolderModel setVisibilityStateChangedListener(
      OnModelUnboundListener visibilityStateChangedListener) {
    onMutation();
    this.visibilityStateChangedListener = visibilityStateChangedListener;
    return this;
  }

  public void bindWithPosition(int position, DataBindingEpoxyModel.DataBindingHolder dataBindingHolder) {
    // The listener runs before the superclass so it observes the state change first; a null
    // listener is skipped.
    if (visibilityChangedListener != null) {
      visibilityChangedListener.onVisibilityStateChanged(this, dataBindingHolder, position);
    }
    super.onVisibilityStateChanged(position, dataBindingHolder);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The superclass adds the model first. addWithDebugValidation then sets up the state that
    // validateStateHasNotChangedSinceAdded later compares against.
    addWithDebugValidation(controller);
  }

  @Override
  public AbtBannerHolderModel show(boolean changesSupported) {
    // Returns this so the call can sit in a setter chain.
    super.show(changesSupported);
    return this;
  }
}
