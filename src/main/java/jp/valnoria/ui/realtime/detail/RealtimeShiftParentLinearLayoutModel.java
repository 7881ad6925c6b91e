/*
 * Describes one full-width list item whose ShiftView is built in code and which carries an
 * optional RealtimeShifts. That value starts null, setShiftHorizontalScrollViews accepts null, and
 * addTo performs no presence check, so bindShifts may receive null. A previous model of this class
 * lets rebindModel skip bindShifts when the value is unchanged. equals and hashCode cover the
 * shifts and which listeners are present, and hashCode drives the checks that the model did not
 * change after being added or during binding.
 */
package jp.valnoria.ui.realtime.detail;

import app.realtime.RealtimeShifts;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

public class RealtimeShiftParentLinearLayoutModel
    extends EpoxyModel
    implements GeneratedModel {

  /**
   * This is optional and passed to bindShifts as is, null included.
   */
  private RealtimeShifts shiftHorizontalScrollViews = null;

  private OnModelBoundListener onBindListener;
  private OnModelUnboundListener onUnbindListener;
  private OnModelVisibilityStateChangedListener onVisibilityChangedListener;

  @Override
  public void handlePostBind(Object object, int position) {
    onModelBound((ShiftView) object, position);
  }

  @Override
  protected int getDefaultLayout() {
    // The view comes from buildView, so asking for a layout throws.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item always takes every column, for example 2 of 2.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // A fixed view type keeps the type lookup from reaching getDefaultLayout, which throws.
    return 0;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight,
      float percentVisibleWidth,
      int visibleTop,
      int visibleBottom,
      Object object) {

    dispatchVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom, (ShiftView) object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Object object) {

    dispatchVisibilityStateChanged(visibilityState, (ShiftView) object);
  }

  @Override
  public void unbind(Object object) {
    dispatchUnbind((ShiftView) object);
  }

  public void bindModel(ShiftView object) {
    super.bind(object);
    // The base bind runs before the shifts reach the view.
    object.bindShifts(shiftHorizontalScrollViews);
  }

  public void rebindModel(ShiftView object,
      com.airbnb.epoxy.EpoxyModel previousModel) {
    // A previous model of another class cannot be diffed, so the full bind is used.
    if (!(previousModel instanceof RealtimeShiftParentLinearLayoutModel)) {
      bindModel(object);
      return;
    }
    RealtimeShiftParentLinearLayoutModel that = (RealtimeShiftParentLinearLayoutModel) previousModel;
    super.bind(object);
    // bindShifts runs only on a change. An equal RealtimeShifts skips it, while null before and
    // set now, or the reverse, calls it.
    if ((shiftHorizontalScrollViews != null) ? !shiftHorizontalScrollViews.equals(that.shiftHorizontalScrollViews) : that.shiftHorizontalScrollViews != null) {
      object.bindShifts(shiftHorizontalScrollViews);
    }
  }

  @Override
  public ShiftView buildView(ViewGroup parent) {
    ShiftView view = new ShiftView(parent.getContext());
    // The view matches the parent's width and wraps its content's height.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof RealtimeShiftParentLinearLayoutModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RealtimeShiftParentLinearLayoutModel that = (RealtimeShiftParentLinearLayoutModel) o;
    // Listeners are compared only by presence, so replacing one non-null listener with another
    // leaves the models equal.
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if ((shiftHorizontalScrollViews != null) ? !shiftHorizontalScrollViews.equals(that.shiftHorizontalScrollViews) : that.shiftHorizontalScrollViews != null) {
      return false;
    }
    return true;
  }

  public void onModelBound(ShiftView object, int position) {
    OnModelBoundListener cb = onBindListener;
    if (cb != null) {
      cb.onModelBound(this, object, position);
    }
    // This runs after the bind listener, so a listener that changes the shifts fails here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void checkAddedBeforeBind(com.airbnb.epoxy.EpoxyViewHolder parentController,
      ShiftView targetView, int index) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
  }

  @Override
  public RealtimeShiftParentLinearLayoutModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + 0;
    // A null value adds 0. Any change to the shifts after add shifts this hash and trips the
    // validation.
    result = 31 * result + ((shiftHorizontalScrollViews != null) ? shiftHorizontalScrollViews.hashCode() : 0);
    return result;
  }

  public RealtimeShiftParentLinearLayoutModel setId(CharSequence key) {
    super.id(key);
    return this;
  }

  public void dispatchVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int top, int bottom, ShiftView view) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, top, bottom, view);
  }

  public void dispatchVisibilityStateChanged(int visibilityState, ShiftView shiftView) {
    OnModelVisibilityStateChangedListener listener = onVisibilityChangedListener;
    if (listener != null) {
      // The listener is notified before the base class handles the state.
      listener.onVisibilityStateChanged(this, shiftView, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, shiftView);
  }

  public RealtimeShiftParentLinearLayoutModel setShiftHorizontalScrollViews(
      RealtimeShifts shiftHorizontalScrollViews) {
    // onMutation is called before the field is replaced.
    onMutation();
    this.shiftHorizontalScrollViews = shiftHorizontalScrollViews;
    return this;
  }

  @Override
  public RealtimeShiftParentLinearLayoutModel show(boolean show) {
    super.show(show);
    return this;
  }

  public void dispatchUnbind(ShiftView shiftView) {
    // The base unbind happens first, then the listener.
    super.unbind(shiftView);
    OnModelUnboundListener listener = onUnbindListener;
    if (listener != null) {
      listener.onModelUnbound(this, shiftView);
    }
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder,
      Object object, int position) {
    checkAddedBeforeBind(holder, (ShiftView) object, position);
  }

  @Override
  public String toString() {
    // The shifts value is printed between the class tag and the base text.
    return "RealtimeShiftParentLinearLayoutModel_{"
        + "shiftHorizontalScrollViews_RealtimeShifts=" + shiftHorizontalScrollViews
        + "}"
        + super.toString();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    // The model is added with no required-field check, since the shifts value is optional.
    addWithDebugValidation(controller);
  }

  @Override
  public void bind(Object object) {
    // These two bind overloads cast the view and route to bindModel or rebindModel.
    bindModel((ShiftView) object);
  }

  @Override
  public void bind(Object object,
      com.airbnb.epoxy.EpoxyModel previousModel) {
    rebindModel((ShiftView) object, previousModel);
  }
}
