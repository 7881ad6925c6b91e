/*
 * Describes a list row whose only data is a click listener. setListener stores the listener, and
 * binding pushes it into the layout's listener variable. equals and hashCode see only whether this
 * listener and the three hook listeners are set. Diffing therefore treats any two models whose
 * listeners are both non-null as having the same content. Setting the listener calls onMutation,
 * and the bind hooks check that the model did not change after it was added.
 */
package app.ui.models;

import android.view.View;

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

public class RealtimeReservationDetailMoreBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder>, RealtimeReservationDetailMoreBindingModelBuilder {
  private OnModelBoundListener<RealtimeReservationDetailMoreBindingModel_, DataBindingHolder> onModelBoundListener;
  private OnModelUnboundListener<RealtimeReservationDetailMoreBindingModel_, DataBindingHolder> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<RealtimeReservationDetailMoreBindingModel_, DataBindingHolder> onModelVisibilityChangedListener;
  /**
   * Compared by presence only, never by identity or value.
   */
  private View.OnClickListener clickListener;

  @Override
  protected int getDefaultLayout() {
    // The layout Epoxy inflates by default. It must declare the listener variable set below.
    return 2131493422;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof RealtimeReservationDetailMoreBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RealtimeReservationDetailMoreBindingModel_ that = (RealtimeReservationDetailMoreBindingModel_) o;
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    // Example: a model with listener x and one with listener y compare equal here, so swapping
    // listeners alone does not make diffing see a change.
    if ((clickListener == null) != (that.clickListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onModelBoundListener != null ? 1 : 0);
    result = 31 * result + (onModelUnboundListener != null ? 1 : 0);
    result = 31 * result + (onModelVisibilityChangedListener != null ? 1 : 0);
    // empty slot
    result = 31 * result;
    // Adds 1 when set and 0 when null, matching the presence test in equals.
    result = 31 * result + (clickListener != null ? 1 : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // Throws when the layout has no listener variable (id 66), so a mismatch between model and
    // layout shows on the first full bind.
    if(!binding.setVariable(66, clickListener)) {
      throw new IllegalStateException("The attribute listener was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
    // With no previous model of this type, the listener is set without any comparison.
    if (!(previousModel instanceof RealtimeReservationDetailMoreBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    RealtimeReservationDetailMoreBindingModel_ that = (RealtimeReservationDetailMoreBindingModel_) previousModel;

    // Rebinds only when the listener goes from null to set or back.
    if((clickListener == null) != (that.clickListener == null)) {
      binding.setVariable(66, clickListener);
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
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder epoxyHolder, DataBindingHolder dataBindingHolder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public RealtimeReservationDetailMoreBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RealtimeReservationDetailMoreBindingModel_ idText(CharSequence base) {
    super.id(base);
    return this;
  }

  @Override
  public String toString() {
    return "RealtimeReservationDetailMoreBindingModel_{" + "listener=" + clickListener + "}" + super.toString();
  }

  @Override
  public RealtimeReservationDetailMoreBindingModel_ setListener(View.OnClickListener listener) {
    // Runs before the assignment so an edit made after the model was added to a controller is
    // caught.
    onMutation();
    this.clickListener = listener;
    return this;
  }

  @Override
  public void onVisibilityChanged(float positionOffset, float offsetPixels, int offsetPixels1,
      int width, DataBindingHolder object) {
    super.onVisibilityChanged(positionOffset, offsetPixels, offsetPixels1, width, object);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state that handlePreBind and handlePostBind later validate against.
    addWithDebugValidation(controller);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingHolder object) {
    // The visibility hook is told before the base class handles the state change.
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public RealtimeReservationDetailMoreBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }
}
