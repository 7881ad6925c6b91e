/*
 * Describes one full-width list item whose view is a CrossSellBannerView built in code and which
 * carries one required kotlin Pair. The pair is pushed to the view through setupBanner.
 * setSetupBanner marks the pair present in requiredFlags, and addTo throws if that never happened.
 * A fresh view is filled by bindModel; when a previous model is supplied, rebindModel calls
 * setupBanner only if the pair changed. equals and hashCode cover the pair and whether each
 * listener is set, and hashCode is what the add-time and bind-time change checks compare.
 */
package jp.valnoria.ui.realtime.detail;

import android.view.ViewGroup;

import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;

import java.util.BitSet;

import kotlin.Pair;

public class RealtimeDetailCrossCellLayoutModel
    extends EpoxyModel
    implements GeneratedModel, RealtimeDetailCrossCellLayoutModelBuilder {

  /**
   * This is non-null once setSetupBanner has run, because that setter rejects null.
   */
  private Pair setupBanner;
  /**
   * Bit 0 records whether setSetupBanner has been called, and addTo reads it.
   */
  private final BitSet requiredFlags = new BitSet(1);

  private OnModelBoundListener onBindListener;
  private OnModelUnboundListener onUnbindListener;
  private OnModelVisibilityStateChangedListener onVisibilityChangedListener;

  @Override
  public void handlePostBind(Object object, int position) {
    onModelBound((CrossSellBannerView) object, position);
  }

  @Override
  protected int getDefaultLayout() {
    // Views come from buildView, so there is no layout to return, and any caller asking for one
    // gets this exception.
    throw new UnsupportedOperationException("Layout resources are unsupported for views created programmatically.");
  }

  @Override
  public int getSpanSize(int totalSpanCount, int position, int itemCount) {
    // The item always spans every column, for example 3 of 3 in a three-column grid, so the banner
    // sits on its own row.
    return totalSpanCount;
  }

  @Override
  protected int getViewType() {
    // Returning a fixed value keeps the view-type lookup from reaching getDefaultLayout, which
    // throws.
    return 0;
  }

  @Override
  public void onVisibilityChanged(float percentVisibleHeight,
      float percentVisibleWidth,
      int visibleTop,
      int visibleBottom,
      Object object) {

    dispatchVisibilityChanged(percentVisibleHeight, percentVisibleWidth, visibleTop, visibleBottom, (CrossSellBannerView) object);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, Object object) {

    dispatchVisibilityStateChanged(visibilityState, (CrossSellBannerView) object);
  }

  @Override
  public void unbind(Object object) {
    dispatchUnbind((CrossSellBannerView) object);
  }

  public void bindModel(CrossSellBannerView object) {
    // The base bind runs first, and then the view receives the pair.
    super.bind(object);
    object.setupBanner(setupBanner);
  }

  public void rebindModel(CrossSellBannerView object,
      com.airbnb.epoxy.EpoxyModel previousModel) {
    // Without a previous model of this class there is nothing to diff against, so the full bind
    // runs.
    if (!(previousModel instanceof RealtimeDetailCrossCellLayoutModel)) {
      bindModel(object);
      return;
    }
    RealtimeDetailCrossCellLayoutModel that = (RealtimeDetailCrossCellLayoutModel) previousModel;
    super.bind(object);
    // This is a null-safe inequality test. If the previous model holds an equal Pair, setupBanner
    // is skipped; a change from a null pair to a set one calls it.
    if ((setupBanner != null) ? !setupBanner.equals(that.setupBanner) : that.setupBanner != null) {
      object.setupBanner(setupBanner);
    }
  }

  @Override
  public CrossSellBannerView buildView(ViewGroup parent) {
    CrossSellBannerView view = new CrossSellBannerView(parent.getContext());
    // The view takes the parent's full width and a height that wraps its content.
    view.setLayoutParams(new ViewGroup.MarginLayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
    return view;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof RealtimeDetailCrossCellLayoutModel)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
    RealtimeDetailCrossCellLayoutModel that = (RealtimeDetailCrossCellLayoutModel) o;
    // Listeners count only by presence, so two models whose listeners are different non-null
    // objects still compare equal.
    if ((onBindListener == null) != (that.onBindListener == null)) {
      return false;
    }
    if ((onUnbindListener == null) != (that.onUnbindListener == null)) {
      return false;
    }
    if ((onVisibilityChangedListener == null) != (that.onVisibilityChangedListener == null)) {
      return false;
    }
    if ((setupBanner != null) ? !setupBanner.equals(that.setupBanner) : that.setupBanner != null) {
      return false;
    }
    return true;
  }

  public void onModelBound(CrossSellBannerView object, int position) {
    OnModelBoundListener cb = onBindListener;
    if (cb != null) {
      cb.onModelBound(this, object, position);
    }
    // This check runs after the listener, so a change the listener makes to this model is caught
    // here.
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  public void checkAddedBeforeBind(com.airbnb.epoxy.EpoxyViewHolder parentController,
      CrossSellBannerView targetView, int index) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", index);
  }

  @Override
  public RealtimeDetailCrossCellLayoutModel id(long id) {
    super.id(id);
    return this;
  }

  @Override
  public RealtimeDetailCrossCellLayoutModel setId(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public int hashCode() {
    int result = super.hashCode();
    // Each listener contributes only 1 or 0, which keeps hashCode consistent with equals.
    result = 31 * result + (onBindListener != null ? 1 : 0);
    result = 31 * result + (onUnbindListener != null ? 1 : 0);
    result = 31 * result + (onVisibilityChangedListener != null ? 1 : 0);
    result = 31 * result + 0;
    result = 31 * result + ((setupBanner != null) ? setupBanner.hashCode() : 0);
    return result;
  }

  public void dispatchVisibilityChanged(float percentVisibleHeight, float percentVisibleWidth,
      int top, int bottom, CrossSellBannerView view) {
    super.onVisibilityChanged(percentVisibleHeight, percentVisibleWidth, top, bottom, view);
  }

  public void dispatchVisibilityStateChanged(int visibilityState, CrossSellBannerView view) {
    OnModelVisibilityStateChangedListener listener = onVisibilityChangedListener;
    if (listener != null) {
      // The listener is told before the base class handles the state change.
      listener.onVisibilityStateChanged(this, view, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, view);
  }

  @Override
  public RealtimeDetailCrossCellLayoutModel setOnVisibilityChangedListener(
          OnModelVisibilityStateChangedListener onVisibilityChangedListener) {
    // onMutation runs before the write, so the base class can object before the field changes.
    onMutation();
    this.onVisibilityChangedListener = onVisibilityChangedListener;
    return this;
  }

  @Override
  public RealtimeDetailCrossCellLayoutModel show(boolean show) {
    super.show(show);
    return this;
  }

  public void dispatchUnbind(CrossSellBannerView view) {
    // Here the base unbind runs before the listener, the reverse of the order used for
    // visibility-state changes.
    super.unbind(view);
    OnModelUnboundListener listener = onUnbindListener;
    if (listener != null) {
      listener.onModelUnbound(this, view);
    }
  }

  @Override
  public RealtimeDetailCrossCellLayoutModel setSetupBanner(
          Pair setupBanner) {
    if (setupBanner == null) {
      // Null is rejected before the flag is set, so a failed call leaves the model still lacking
      // its required value.
      throw new IllegalArgumentException("setupBanner cannot be null");
    }
    this.requiredFlags.set(0);
    onMutation();
    this.setupBanner = setupBanner;
    return this;
  }

  @Override
  public void handlePreBind(com.airbnb.epoxy.EpoxyViewHolder holder,
      Object object, int position) {
    checkAddedBeforeBind(holder, (CrossSellBannerView) object, position);
  }

  @Override
  public String toString() {
    // Only the class tag and the base text are printed; the pair is not included.
    return "RealtimeDetailCrossCellLayoutModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public void addTo(EpoxyController controller) {
    super.addTo(controller);
    addWithDebugValidation(controller);
    // This check runs after both add calls, so it fails whenever setSetupBanner was never called,
    // whatever those calls did.
    if (!requiredFlags.get(0)) {
      throw new IllegalStateException("A value is required for setupBanner");
    }
  }

  @Override
  public void bind(Object object) {
    // These casting entry points send bind(Object) to bindModel and bind-with-previous to
    // rebindModel.
    bindModel((CrossSellBannerView) object);
  }

  @Override
  public void bind(Object object,
      com.airbnb.epoxy.EpoxyModel previousModel) {
    rebindModel((CrossSellBannerView) object, previousModel);
  }
}
