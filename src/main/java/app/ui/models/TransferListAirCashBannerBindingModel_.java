package app.ui.models;

import androidx.databinding.ViewDataBinding;

import com.airbnb.epoxy.EpoxyViewHolder;
import com.airbnb.epoxy.GeneratedModel;
import com.airbnb.epoxy.OnModelBoundListener;
import com.airbnb.epoxy.OnModelUnboundListener;
import com.airbnb.epoxy.OnModelVisibilityStateChangedListener;
import com.airbnb.epoxy.DataBindingEpoxyModel;
import com.airbnb.epoxy.DataBindingEpoxyModel.DataBindingHolder;
import com.airbnb.epoxy.EpoxyController;
import com.airbnb.epoxy.EpoxyModel;

/**
 * Binds a banner layout through Epoxy data binding, pushing a single Integer value into one layout
 * variable and routing lifecycle callbacks to optional listeners. Binding sets the variable in
 * full, or, when the previous model is of this class, only if the value changed. Pre-bind and
 * post-bind hooks check that the model was not changed after being added to a controller or during
 * the bind. Setters from ModelBuilderWithListeners call onMutation() before storing a listener.
 * Equality and hashing compare the Integer by value and the listeners only by whether they are
 * set.
 */
public class TransferListAirCashBannerBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel, ModelBuilderWithListeners {
  private OnModelBoundListener bindListener;
  private OnModelUnboundListener unbindListener;
  private OnModelVisibilityStateChangedListener visibilityListener;
  /**
   * Compared with Integer.equals, so equal boxed values count as unchanged even when they are
   * different objects.
   */
  private Integer varDummy;

  public TransferListAirCashBannerBindingModel_() {
    super();
  }

  @Override
  public void handlePostBind(Object dataBinding, int position) {
    bindWithListener((DataBindingHolder) dataBinding, position);
  }

  @Override
  public void onVisibilityChanged(float offsetTop, float offsetPercentX, int offsetPx, int carouselWidth,
      DataBindingHolder carousel) {
    bindSize(offsetTop, offsetPercentX, offsetPx, carouselWidth, (DataBindingHolder) carousel);
  }

  @Override
  public void onVisibilityStateChanged(int visibilityState, DataBindingHolder carousel) {
    bindVisibility(visibilityState, (DataBindingHolder) carousel);
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {
    // setVariable returns false when the layout declares no variable with that id, and that miss
    // is turned into an IllegalStateException.
    if (!binding.setVariable(131, varDummy)) {
      throw new IllegalStateException("The attribute varDummy was defined in your data binding "
          + "model (com.airbnb.epoxy.DataBindingEpoxyModel) but a data variable of that name was not found in the layout.");
    }
  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // With no same-class previous model there is nothing to diff, so the full set, including its
    // missing-variable check, runs.
    if (!(previousModel instanceof TransferListAirCashBannerBindingModel_)) {
      setDataBindingVariables(binding);
      return;
    }
    TransferListAirCashBannerBindingModel_ that = (TransferListAirCashBannerBindingModel_) previousModel;
    // Null-safe diff: null against null, or equal values such as 3 and 3, skip the set; null
    // against 3, or 3 against 4, rebind.
    if ((varDummy != null ? !varDummy.equals(that.varDummy) : that.varDummy != null)) {
      binding.setVariable(131, this.varDummy);
    }
  }

  @Override
  protected int getDefaultLayout() {
    return 2131493485;
  }

  @Override
  public TransferListAirCashBannerBindingModel_ show(boolean hide) {
    super.show(hide);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof TransferListAirCashBannerBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
     TransferListAirCashBannerBindingModel_ that = (TransferListAirCashBannerBindingModel_) o;
    if ((bindListener == null) != (that.bindListener == null)) {
      return false;
    }
    if ((unbindListener == null) != (that.unbindListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    // Matches the rebinding diff, so a model equal to its predecessor sets no variable.
    if ((varDummy != null ? !varDummy.equals(that.varDummy) : that.varDummy != null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Example with a base hash of 1, no listeners and a value of 7: 31, 961, 29791, 923521, then
    // 923521 times 31 plus 7 gives 28629158.
    int result = super.hashCode();
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result;
    result = 31 * result + (varDummy != null ? varDummy.hashCode() : 0);
    return result;
  }

  @Override
  public String toString() {
    return "TransferListAirCashBannerBindingModel_{"
        + "varDummy=" + varDummy
        + "}"
        + super.toString();
  }

  @Override
  public TransferListAirCashBannerBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Declared by the builder interface; the key goes to the base CharSequence id overload and this
   * is returned for chaining.
   */
  @Override
  public TransferListAirCashBannerBindingModel_ setKey(CharSequence key) {
    super.id(key);
    return this;
  }

  @Override
  public TransferListAirCashBannerBindingModel_ setBindListener(OnModelBoundListener listener) {
    // onMutation() runs before every field write in this class. New setters should keep that order.
    onMutation();
    this.bindListener = listener;
    return this;
  }

  /**
   * The bind listener set through setBindListener runs before the during-bind validation, so any
   * change it makes to the model is checked.
   */
  public void bindWithListener(DataBindingHolder holder, int position) {
    if (bindListener != null) {
      bindListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * Only the position reaches the validation; the holder arguments are ignored.
   */
  public void checkNotChangedBeforeBind(EpoxyViewHolder modelInfo, DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder modelInfo, Object object, int position) {
    checkNotChangedBeforeBind(modelInfo, (DataBindingHolder) object, position);
  }

  @Override
  public TransferListAirCashBannerBindingModel_ setVisibilityListener(OnModelVisibilityStateChangedListener listener) {
    // Same order as setBindListener: onMutation() first, then the write.
    onMutation();
    this.visibilityListener = listener;
    return this;
  }

  /**
   * The visibility listener receives the state before the base class handles it.
   */
  public void bindVisibility(int visibilityState, DataBindingHolder holder) {
    if (visibilityListener != null) {
      visibilityListener.onVisibilityStateChanged(this, holder, visibilityState);
    }
    super.onVisibilityStateChanged(visibilityState, holder);
  }

  public void bindSize(float offsetTop, float offsetPercentX, int offsetPx, int carouselWidth,
      DataBindingHolder holder) {
    super.onVisibilityChanged(offsetTop, offsetPercentX, offsetPx, carouselWidth, holder);
  }

  @Override
  public void unbind(DataBindingHolder holder) {
    // Base unbinding finishes before the unbind listener receives the holder.
    super.unbind(holder);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void addTo(EpoxyController modelInfo) {
    // Registers with the controller through the base class, then runs the debug validation step.
    super.addTo(modelInfo);
    addWithDebugValidation(modelInfo);
  }
}
