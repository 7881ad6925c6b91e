/*
 * Describes one full-width list item bound to a RealtimeSeatStatusParentSeatFlexBoxLayout from a
 * layout resource, carrying an optional RealTimeSeatStatus under the name rows. Nothing requires
 * rows to be set: there is no flag, and addTo adds no presence check, so bindSeatStatus may
 * receive null. On rebind from an earlier model of this class, bindSeatStatus runs only when rows
 * differs. equals and hashCode cover rows and listener presence, and hashCode drives the change
 * checks at add and bind time.
 */
package jp.valnoria.ui.realtime.detail;

import app.realtime.RealTimeSeatStatus;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class RealtimeSeatStatusParentSeatFlexBoxLayoutModel
    extends EpoxyModel
    implements GeneratedModel {

  /**
   * This starts null and may stay null. setRows accepts null as well.
   */
  private RealTimeSeatStatus rows = null;

  private OnModelBoundListener onBindListener;
  private OnModelUnboundListener onUnbindListener;
  private OnModelVisibilityStateChangedListener onVisibilityChangedListener;

  @Override
  public void handlePostBind(Object object, int position) {
    onModelBound((RealtimeSeatStatusParentSeatFlexBoxLayout) object, position);
  }

  @Override
  protected int getDefaultLayout() {
    return 2131493511;
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item always spans the full row; in a 4-column grid it returns 4.
    return totalSpanCount;
  }

  @Override
  public void onVisibilityChanged(
      float percentVisibleHeight,
      float percentVisibleWidth,
      int visibleTop,
      int visibleBottom,
      Object object) {

    dispatchVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom, (RealtimeSeatStatusParentSeatFlexBoxLayout) object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Object object) {

    dispatchVisibilityStateChanged(visibilityState, (RealtimeSeatStatusParentSeatFlexBoxLayout) object);
  }

  @Override
  public void unbind(Object object) {
    dispatchUnbind((RealtimeSeatStatusParentSeatFlexBoxLayout) object);
  }

  /**
   * Here the parameter named rows is the view, while this.rows is the model's seat status.
   */
  public void bindModel(RealtimeSeatStatusParentSeatFlexBoxLayout rows) {
    super.bind(rows);
    // The field is passed through as is, including null when setRows was never called.
    rows.bindSeatStatus(this.rows);
  }

  public void rebindModel(RealtimeSeatStatusParentSeatFlexBoxLayout rows,
      com.airbnb.epoxy.EpoxyModel previousModel) {
    // Without a previous model of this class there is nothing to diff, so the full bind runs.
    if (!(previousModel instanceof RealtimeSeatStatusParentSeatFlexBoxLayoutModel)) {
      bindModel(rows);
      return;
    }
    RealtimeSeatStatusParentSeatFlexBoxLayoutModel that = (RealtimeSeatStatusParentSeatFlexBoxLayoutModel) previousModel;
    super.bind(rows);
    // The view is refreshed only on a real difference. An equal RealTimeSeatStatus skips
    // bindSeatStatus, and a change from set to null calls it with null.
    if ((this.rows != null) ? !this.rows.equals(that.rows) : that.rows != null) {
      rows.bindSeatStatus(this.rows);
    }
  }

  public void onModelBound(RealtimeSeatStatusParentSeatFlexBoxLayout object, int position) {
    OnModelBoundListener cb = onBindListener;
    if (cb != null) {
      cb.onModelBound(this, object, position);
    }
    // The check follows the listener call, so a listener that changes rows makes it fail.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof RealtimeSeatStatusParentSeatFlexBoxLayoutModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RealtimeSeatStatusParentSeatFlexBoxLayoutModel that = (RealtimeSeatStatusParentSeatFlexBoxLayoutModel) o;
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    // rows uses its own equals, while listeners count only by presence.
    if ((rows != null) ? !rows.equals(that.rows) : that.rows != null) {
      return false;
    }
    return true;
  }

  public void checkAddedBeforeBind(com.airbnb.epoxy.EpoxyViewHolder parentController,
      RealtimeSeatStatusParentSeatFlexBoxLayout targetView, int index) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
  }

  @Override
  public RealtimeSeatStatusParentSeatFlexBoxLayoutModel id(long id) {
    super.id(id);
    return this;
  }

  public RealtimeSeatStatusParentSeatFlexBoxLayoutModel setId(CharSequence key) {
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
    // A null rows contributes 0. With no listeners set, the last step is 31 * result + 0.
    result = 31 * result + ((rows != null) ? rows.hashCode() : 0);
    return result;
  }

  public void dispatchVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int top, int bottom, RealtimeSeatStatusParentSeatFlexBoxLayout view) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, top, bottom, view);
  }

  public void dispatchVisibilityStateChanged(int visibilityState,
      RealtimeSeatStatusParentSeatFlexBoxLayout rows) {
    OnModelVisibilityStateChangedListener listener = onVisibilityChangedListener;
    if (listener != null) {
      // The listener hears about the state change before the base class does.
      listener.onVisibilityStateChanged(this, rows, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, rows);
  }

  public RealtimeSeatStatusParentSeatFlexBoxLayoutModel setRows(RealTimeSeatStatus rows) {
    // onMutation precedes the write; a null argument is accepted and simply clears rows.
    onMutation();
    this.rows = rows;
    return this;
  }

  @Override
  public RealtimeSeatStatusParentSeatFlexBoxLayoutModel show(boolean show) {
    super.show(show);
    return this;
  }

  public void dispatchUnbind(RealtimeSeatStatusParentSeatFlexBoxLayout rows) {
    // The base unbind runs before the listener.
    super.unbind(rows);
    OnModelUnboundListener listener = onUnbindListener;
    if (listener != null) {
      listener.onModelUnbound(this, rows);
    }
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder,
      Object object, int position) {
    checkAddedBeforeBind(holder, (RealtimeSeatStatusParentSeatFlexBoxLayout) object, position);
  }

  @Override
  public String toString() {
    return "RealtimeSeatStatusParentSeatFlexBoxLayoutModel_{"
        + "rows_RealTimeSeatStatus=" + rows
        + "}"
        + super.toString();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // No required-field check follows, unlike models with required values, so a model without rows
    // is added normally.
    addWithDebugValidation(controller);
  }

  @Override
  public void bind(Object object) {
    // The cast to the flex-box layout type fails if a different view type is bound.
    bindModel((RealtimeSeatStatusParentSeatFlexBoxLayout) object);
  }

  @Override
  public void bind(Object object,
      com.airbnb.epoxy.EpoxyModel previousModel) {
    rebindModel((RealtimeSeatStatusParentSeatFlexBoxLayout) object, previousModel);
  }
}
