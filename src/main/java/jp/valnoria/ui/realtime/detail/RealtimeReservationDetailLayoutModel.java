/*
 * Describes one full-width list item bound to a RealtimeReservationDetailLayout from a layout
 * resource, carrying one required ReserveContent. setReserveContent rejects null and sets bit 0 of
 * requiredFlags, and addTo throws if it was never called. A fresh view gets the content through
 * bindModel. A view rebound from an earlier model of this class gets it only when the content
 * differs. equals and hashCode cover the content and which listeners are present, and hashCode is
 * what the add-time and bind-time change checks compare.
 */
package jp.valnoria.ui.realtime.detail;

import app.realtime.RealtimeReserveDetail;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

public class RealtimeReservationDetailLayoutModel
    extends EpoxyModel
    implements GeneratedModel {

  /**
   * This is non-null after setReserveContent, which refuses null.
   */
  private RealtimeReserveDetail.ReserveContent reserveContent;
  /**
   * Bit 0 is set by setReserveContent and read by addTo.
   */
  private final BitSet requiredFlags = new BitSet(1);

  private OnModelBoundListener onBindListener;
  private OnModelUnboundListener onUnbindListener;
  private OnModelVisibilityStateChangedListener onVisibilityChangedListener;

  @Override
  public void handlePostBind(Object object, int position) {
    onModelBound((RealtimeReservationDetailLayout) object, position);
  }

  @Override
  protected int getDefaultLayout() {
    return 2131493508;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item always spans all columns; with a total of 2 it returns 2.
    return totalSpanCount;
  }

  @Override
  public void onVisibilityChanged(
      float percentVisibleHeight,
      float percentVisibleWidth,
      int visibleTop,
      int visibleBottom,
      Object object) {

    dispatchVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom, (RealtimeReservationDetailLayout) object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Object object) {

    dispatchVisibilityStateChanged(visibilityState, (RealtimeReservationDetailLayout) object);
  }

  @Override
  public void unbind(Object object) {
    dispatchUnbind((RealtimeReservationDetailLayout) object);
  }

  public void bindModel(RealtimeReservationDetailLayout realtimeReservationDetailLayout) {
    super.bind(realtimeReservationDetailLayout);
    // The base bind runs first, then the content is pushed to the view.
    realtimeReservationDetailLayout.setReserveContent(reserveContent);
  }

  public void rebindModel(RealtimeReservationDetailLayout realtimeReservationDetailLayout,
      com.airbnb.epoxy.EpoxyModel previousModel) {
    // A previous model of another class gives no basis for a diff, so the full bind runs.
    if (!(previousModel instanceof RealtimeReservationDetailLayoutModel)) {
      bindModel(realtimeReservationDetailLayout);
      return;
    }
    RealtimeReservationDetailLayoutModel that = (RealtimeReservationDetailLayoutModel) previousModel;
    super.bind(realtimeReservationDetailLayout);
    // The content is pushed again only when it is not equal to the previous model's. An equal
    // ReserveContent leaves the view untouched, while a different one, or null before and set now,
    // triggers setReserveContent.
    if ((reserveContent != null) ? !reserveContent.equals(that.reserveContent) : that.reserveContent != null) {
      realtimeReservationDetailLayout.setReserveContent(reserveContent);
    }
  }

  public void onModelBound(RealtimeReservationDetailLayout object, int position) {
    OnModelBoundListener cb = onBindListener;
    if (cb != null) {
      cb.onModelBound(this, object, position);
    }
    // This runs after the bind listener, so any change that listener makes to this model fails the
    // check.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof RealtimeReservationDetailLayoutModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RealtimeReservationDetailLayoutModel that = (RealtimeReservationDetailLayoutModel) o;
    // Listeners compare only by whether they are null, matching the 1-or-0 terms in hashCode.
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if ((reserveContent != null) ? !reserveContent.equals(that.reserveContent) : that.reserveContent != null) {
      return false;
    }
    return true;
  }

  public void checkAddedBeforeBind(com.airbnb.epoxy.EpoxyViewHolder parentController,
      RealtimeReservationDetailLayout targetView, int index) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
  }

  @Override
  public RealtimeReservationDetailLayoutModel id(long id) {
    super.id(id);
    return this;
  }

  public RealtimeReservationDetailLayoutModel setId(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + 0;
    // The content's own hashCode feeds the result. Changing the content after add therefore
    // changes the hash that the validation checks compare.
    result = 31 * result + ((reserveContent != null) ? reserveContent.hashCode() : 0);
    return result;
  }

  public void dispatchVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int top, int bottom, RealtimeReservationDetailLayout view) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, top, bottom, view);
  }

  public void dispatchVisibilityStateChanged(int visibilityState,
      RealtimeReservationDetailLayout detailView) {
    OnModelVisibilityStateChangedListener listener = onVisibilityChangedListener;
    if (listener != null) {
      // The listener is notified before the base class's own handling.
      listener.onVisibilityStateChanged(this, detailView, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, detailView);
  }

  public RealtimeReservationDetailLayoutModel setReserveContent(
      RealtimeReserveDetail.ReserveContent reserveContent) {
    if (reserveContent == null) {
      // Rejecting null here means the flag is never set for a null call, so addTo still fails
      // afterwards.
      throw new IllegalArgumentException("reserveContent cannot be null");
    }
    this.requiredFlags.set(0);
    // onMutation is called before the field changes, so the base class sees the model in its old
    // state.
    onMutation();
    this.reserveContent = reserveContent;
    return this;
  }

  @Override
  public RealtimeReservationDetailLayoutModel show(boolean show) {
    super.show(show);
    return this;
  }

  public void dispatchUnbind(RealtimeReservationDetailLayout detailView) {
    // The base unbind precedes the listener callback.
    super.unbind(detailView);
    OnModelUnboundListener listener = onUnbindListener;
    if (listener != null) {
      listener.onModelUnbound(this, detailView);
    }
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder,
      Object object, int position) {
    checkAddedBeforeBind(holder, (RealtimeReservationDetailLayout) object, position);
  }

  @Override
  public String toString() {
    // Unlike some sibling models, this one includes the content in its text.
    return "RealtimeReservationDetailLayoutModel_{"
        + "reserveContent_ReserveContent=" + reserveContent
        + "}"
        + super.toString();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // This check runs after the model has been handed to the controller and validated, and it
    // fails when setReserveContent was never called.
    if (!requiredFlags.get(0)) {
      throw new IllegalStateException("A value is required for reserveContent");
    }
  }

  @Override
  public void bind(Object object) {
    // The cast to RealtimeReservationDetailLayout throws if another view type is bound to this
    // model.
    bindModel((RealtimeReservationDetailLayout) object);
  }

  @Override
  public void bind(Object object,
      com.airbnb.epoxy.EpoxyModel previousModel) {
    rebindModel((RealtimeReservationDetailLayout) object, previousModel);
  }
}
