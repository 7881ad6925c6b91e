/*
 * Defines an Epoxy data-binding header row model with no data of its own: its layout is inflated
 * as it is and no binding variables are set. Equality and hashing depend only on the base class
 * and on which optional listeners are present. Bind, unbind and visibility callbacks forward to
 * those listeners, and the pre- and post-bind checks compare the model's state with what it held
 * when addTo ran.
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

public class TransferDetailListHeaderColsGopBindingModel
    extends DataBindingEpoxyModel
    implements GeneratedModel<DataBindingHolder>,
    CharSequenceModelBuilder {
  private OnModelBoundListener<TransferDetailListHeaderColsGopBindingModel, DataBindingHolder> boundListener;

  private OnModelUnboundListener<TransferDetailListHeaderColsGopBindingModel, DataBindingHolder> unboundListener;

  private OnModelVisibilityStateChangedListener<TransferDetailListHeaderColsGopBindingModel, DataBindingHolder> visibilityListener;

  @Override
  protected int getDefaultLayout() {
    // Resource id of the layout this model inflates by default.
    return 2131493476;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) return true;
    if (!(o instanceof TransferDetailListHeaderColsGopBindingModel)) return false;
    // With no fields of its own, equality comes down to the base class plus the presence of each
    // listener.
    if (!super.equals(o)) return false;
    TransferDetailListHeaderColsGopBindingModel that = (TransferDetailListHeaderColsGopBindingModel) o;
    if ((boundListener == null) != (that.boundListener == null)) return false;
    if ((unboundListener == null) != (that.unboundListener == null)) return false;
    if ((visibilityListener == null) != (that.visibilityListener == null)) return false;
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (boundListener != null ? 1 : 0);
    result = 31 * result + (unboundListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    // The final multiply by 31 is where data fields would be mixed in; with none, the result stays
    // consistent with equals.
    return 31 * result;
  }

  /**
   * Left empty because the model holds no values to pass to the layout, so a full bind sets
   * nothing.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
    // A previous model of another type leads to the empty full bind; a previous model of the same
    // type has no differing values, so nothing happens in either case.
    if (!(previousModel instanceof TransferDetailListHeaderColsGopBindingModel)) {
      setDataBindingVariables(binding);
    }
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    // The base unbind runs before the optional listener is told.
    super.unbind(holder);
    if (unboundListener != null) {
      unboundListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void handlePostBind(DataBindingHolder holder, int position) {
    // The listener is called before validation so that any change it makes to the model is
    // detected.
    if (boundListener != null) {
      boundListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder info, DataBindingHolder holder,
      int position) {
    // Throws when the model was changed after addTo but before being bound.
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public TransferDetailListHeaderColsGopBindingModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public TransferDetailListHeaderColsGopBindingModel id(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public String toString() {
    return "TransferDetailListHeaderColsGopBindingModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public void onVisibilityChanged(float width, float height, int widthSpec, int heightSpec,
      DataBindingHolder object) {
    super.onVisibilityChanged(width, height, widthSpec, heightSpec, object);
  }

  @Override
  public void onVisibilityStateChanged(int position, DataBindingHolder object) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityStateChanged(this, object, position);
    }
    // The base class handles the visibility state after the optional listener has been called.
    super.onVisibilityStateChanged(position, object);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The base addTo runs first; addWithDebugValidation then records the state that the pre- and
    // post-bind checks compare against.
    addWithDebugValidation(controller);
  }

  @Override
  public TransferDetailListHeaderColsGopBindingModel show(boolean show) {
    super.show(show);
    return this;
  }
}
