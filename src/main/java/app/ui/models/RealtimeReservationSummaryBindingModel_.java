/*
 * Describes a list row that shows a reservation detail together with a view type, binding both
 * into its layout. The setters call onMutation and store their values. equals and hashCode compare
 * both values by equality, and the incremental binding path pushes only values that differ from
 * the previously bound model. Hook listeners are compared only by presence, and the bind hooks
 * check that no field changed after the model was added.
 */
package app.ui.models;

import androidx.databinding.ViewDataBinding;

import app.realtime.RealtimeReserveDetail;
import app.status.ViewType;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class RealtimeReservationSummaryBindingModel_ extends DataBindingEpoxyModel implements GeneratedModel<DataBindingHolder> {
  private OnModelBoundListener<RealtimeReservationSummaryBindingModel_, DataBindingHolder> onModelBoundListener;
  private OnModelUnboundListener<RealtimeReservationSummaryBindingModel_, DataBindingHolder> onModelUnboundListener;
  private OnModelVisibilityStateChangedListener<RealtimeReservationSummaryBindingModel_, DataBindingHolder> onModelVisibilityChangedListener;
  /**
   * Compared with equals, so an equal but distinct detail object does not count as a change.
   */
  private RealtimeReserveDetail realtimeReserveDetail;
  /**
   * May be null. A null view type matches only another null one.
   */
  private ViewType viewType;

  @Override
  protected int getDefaultLayout() {
    // The layout Epoxy inflates by default. It must declare both variables set below.
    return 2131493423;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof RealtimeReservationSummaryBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RealtimeReservationSummaryBindingModel_ that = (RealtimeReservationSummaryBindingModel_) o;
    if ((onModelBoundListener == null) != (that.onModelBoundListener == null)) {
      return false;
    }
    if ((onModelUnboundListener == null) != (that.onModelUnboundListener == null)) {
      return false;
    }
    if ((onModelVisibilityChangedListener == null) != (that.onModelVisibilityChangedListener == null)) {
      return false;
    }
    // Example: if only the detail changed, equals returns false here and diffing rebinds the row.
    if (realtimeReserveDetail != null ? !realtimeReserveDetail.equals(that.realtimeReserveDetail) : that.realtimeReserveDetail != null) {
      return false;
    }
    if (viewType != null ? !viewType.equals(that.viewType) : that.viewType != null) {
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
    // Null contributes 0, and non-null values contribute their own hashCode, keeping equal models
    // equal in hash.
    result = 31 * result + (realtimeReserveDetail != null ? realtimeReserveDetail.hashCode() : 0);
    result = 31 * result + (viewType != null ? viewType.hashCode() : 0);
    return result;
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // Throws when the layout has no realtimeReserveDetail variable (id 91), so a mismatch shows on
    // the first full bind.
    if(!binding.setVariable(91, realtimeReserveDetail)) {
      throw new IllegalStateException("The attribute realtimeReserveDetail was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
    // Same check for the viewType variable (id 155).
    if(!binding.setVariable(155, viewType)) {
      throw new IllegalStateException("The attribute viewType was defined in your data binding model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel<?> previousModel) {
    // Without a previous model of this type, both variables are set and checked for existence.
    if (!(previousModel instanceof RealtimeReservationSummaryBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    RealtimeReservationSummaryBindingModel_ that = (RealtimeReservationSummaryBindingModel_) previousModel;

    // Example: if viewType changed but the detail is equal, only variable 155 is set and variable
    // 91 keeps its bound value.
    if(realtimeReserveDetail != null ? !realtimeReserveDetail.equals(that.realtimeReserveDetail) : that.realtimeReserveDetail != null) {
      binding.setVariable(91, realtimeReserveDetail);
    }
    if(viewType != null ? !viewType.equals(that.viewType) : that.viewType != null) {
      binding.setVariable(155, viewType);
    }


  }

  @Override
  public void unbind(DataBindingHolder holder) {
    super.unbind(holder);
    // The base unbind runs before the unbind hook is told.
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
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public RealtimeReservationSummaryBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  public RealtimeReservationSummaryBindingModel_ stringId(CharSequence base) {
    // Passes the text to super.id(CharSequence), which derives the numeric id from it.
    super.id(base);
    return this;
  }

  @Override
  public String toString() {
    return "RealtimeReservationSummaryBindingModel_{" + "realtimeReserveDetail=" + realtimeReserveDetail + ", " + "viewType=" + viewType + "}" + super.toString();
  }

  @Override
  public void onVisibilityChanged(float positionOffset, float offsetPixels, int offsetPixels1,
      int width, DataBindingHolder object) {
    super.onVisibilityChanged(positionOffset, offsetPixels, offsetPixels1, width, object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingHolder object) {
    if (onModelVisibilityChangedListener != null) {
      onModelVisibilityChangedListener.onVisibilityStateChanged(this, object, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, object);
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // Records the state the bind-time checks compare against.
    addWithDebugValidation(controller);
  }

  public RealtimeReservationSummaryBindingModel_ realtimeReserveDetail(
      RealtimeReserveDetail realtimeReserveDetail) {
    // Runs before the field changes so an edit made after the model was added is caught.
    onMutation();
    this.realtimeReserveDetail = realtimeReserveDetail;
    return this;
  }

  @Override
  public RealtimeReservationSummaryBindingModel_ show(boolean show) {
    super.show(show);
    return this;
  }

  public RealtimeReservationSummaryBindingModel_ viewType(ViewType viewType) {
    onMutation();
    this.viewType = viewType;
    return this;
  }
}
