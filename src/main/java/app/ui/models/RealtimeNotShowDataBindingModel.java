/*
 * Binds a single ViewType value into a data-binding layout as an Epoxy row. The value is set with
 * setViewType before the model is added to a controller. addTo records the model's state, and the
 * pre- and post-bind hooks reject any later change. When the previous model in the slot is the
 * same class, only a changed viewType is pushed to the binding; otherwise the variable is bound
 * afresh.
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

import app.status.ViewType;

public class RealtimeNotShowDataBindingModel
    extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingEpoxyModel.DataBindingHolder>
{

  /**
   * Counts in equals and hashCode only as set or unset, never by which listener it is.
   */
  private OnModelBoundListener<RealtimeNotShowDataBindingModel, DataBindingEpoxyModel.DataBindingHolder> boundListener;

  private OnModelUnboundListener<RealtimeNotShowDataBindingModel, DataBindingEpoxyModel.DataBindingHolder> unbindListener;

  private OnModelVisibilityStateChangedListener<RealtimeNotShowDataBindingModel, DataBindingEpoxyModel.DataBindingHolder> visibilityListener;

  private ViewType viewType;

  @Override
  public  RealtimeNotShowDataBindingModel id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Identity comes from the given text through the base class's CharSequence id; it returns this
   * type so calls can chain.
   */
  public RealtimeNotShowDataBindingModel setKey( CharSequence value) {
    super.id(value);
    return this;
  }

  @Override
  protected int getDefaultLayout() {
    return 2131493420;
  }

  @Override
  protected  void setDataBindingVariables(ViewDataBinding binder) {
    // A false return means the layout declares no variable at this index, which turns a layout
    // mismatch into an IllegalStateException on the first full bind.
    if (!binder.setVariable(155, viewType)) {
      throw new IllegalStateException("The attribute viewType was defined in"
          + " your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel)"
          + " but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected  void setDataBindingVariables(ViewDataBinding binder,  EpoxyModel<?> lastModel) {
    // A previous model of another class has no viewType to compare, so the full bind runs.
    if (!(lastModel instanceof RealtimeNotShowDataBindingModel)) {
      setDataBindingVariables(binder);
      return;
    }
    RealtimeNotShowDataBindingModel that = (RealtimeNotShowDataBindingModel)
        lastModel;
    // Pushes viewType only when exactly one side is null or equals reports a difference; an equal
    // value leaves the view as it is.
    if (viewType != null ? !viewType.equals(that.viewType)
        : that.viewType != null) {
      binder.setVariable(155, viewType);
    }
  }

  @Override
  public RealtimeNotShowDataBindingModel show(boolean show) {
    super.show(show);
    return this;
  }

  public  RealtimeNotShowDataBindingModel setViewType( ViewType viewType) {
    // Must come before the write so that Epoxy can reject changes to a model that is already
    // added.
    onMutation();
    this.viewType = viewType;
    return this;
  }

  @Override
  public String toString() {
    return "RealtimeNotShowDataBindingModel_{"
        + "viewType=" + viewType
        + "}" + super.toString();
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof RealtimeNotShowDataBindingModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RealtimeNotShowDataBindingModel that = (RealtimeNotShowDataBindingModel) o;
    if ((boundListener == null) != (that.boundListener == null)) {
      return false;
    }
    if ((unbindListener == null) != (that.unbindListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    // viewType is compared with its own equals, the same test the partial rebind uses, so models
    // that compare equal never need this variable rebound.
    if (viewType != null ? !viewType.equals(that.viewType)
        : that.viewType != null) {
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
    result = 31 * result + 0;
    // With no listeners and a null viewType, the result reduces to the base hash times 31 to the
    // fifth; a non-null viewType adds its own hashCode in the last step.
    result = 31 * result + (viewType != null ? viewType.hashCode() : 0);
    return result;
  }

  @Override
  public void handlePreBind(EpoxyViewHolder holder, DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // Compares against the state addWithDebugValidation recorded in addTo, so a setViewType call
    // between adding and binding throws here.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void unbind( final DataBindingEpoxyModel.DataBindingHolder object) {
    // The base unbind runs first, then the listener, which therefore gets a holder that is already
    // unbound.
    super.unbind(object);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, object);
    }
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth, int visibleHeight,  int visibleWidth, DataBindingEpoxyModel.DataBindingHolder object) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleHeight, visibleWidth, object);
  }

  @Override
  public void addTo( final EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingEpoxyModel.DataBindingHolder object) {
    // The listener runs first, then the base class, so the listener sees the state before Epoxy's
    // own handling.
    if (visibilityListener != null) {
      visibilityListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void handlePostBind(DataBindingEpoxyModel.DataBindingHolder object, int position) {
    // The bound listener runs before validation, so a listener that alters viewType makes the
    // check throw.
    if (boundListener != null) {
      boundListener.onModelBound(this, object, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }
}
