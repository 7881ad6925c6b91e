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
 * Adapts an Epoxy data-binding model to a layout that takes no binding variables, and also acts as
 * an ItemDividerBindingModelBuilder through its chained id and key methods. Pre-bind and post-bind
 * hooks check that the model was not changed after being added to a controller or during the bind.
 * Visibility and size callbacks pass through optional listeners to the base class, and unbind
 * tells its listener after the base class finishes. Equality and hashing add only whether each
 * listener is set to the base model's state.
 */
public class ItemDividerBindingModel_ extends DataBindingEpoxyModel
    implements GeneratedModel, ItemDividerBindingModelBuilder {
  /**
   * Only whether each of these is set affects equals and hashCode.
   */
  private OnModelBoundListener bindListener;
  private OnModelUnboundListener unbindListener;
  private OnModelVisibilityStateChangedListener visibilityListener;

  public ItemDividerBindingModel_() {
    super();
  }

  @Override
  public void handlePostBind(Object dataBinding, int position) {
    // The cast to DataBindingHolder means any other holder type fails with ClassCastException.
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

  /**
   * Nothing to push; the two-argument overload calls this only when the previous model is of a
   * different class.
   */
  @Override
  protected void setDataBindingVariables(ViewDataBinding binding) {

  }

  @Override
  protected void setDataBindingVariables(ViewDataBinding binding, EpoxyModel previousModel) {
    // A previous model of this same class means nothing needs rebinding, since there are no
    // variables.
    if (!(previousModel instanceof ItemDividerBindingModel_)) {
      setDataBindingVariables(binding);
    }
  }

  @Override
  protected int getDefaultLayout() {
    return 2131493413;
  }

  @Override
  public ItemDividerBindingModel_ show(boolean hide) {
    super.show(hide);
    return this;
  }

  @Override
  public boolean equals(Object o) {
    if (o == this) {
      return true;
    }
    if (!(o instanceof ItemDividerBindingModel_)) {
      return false;
    }
    if (!super.equals(o)) {
      return false;
    }
     ItemDividerBindingModel_ that = (ItemDividerBindingModel_) o;
    // Listeners count only by being set or unset, so different non-null listeners still compare
    // equal.
    if ((bindListener == null) != (that.bindListener == null)) {
      return false;
    }
    if ((unbindListener == null) != (that.unbindListener == null)) {
      return false;
    }
    if ((visibilityListener == null) != (that.visibilityListener == null)) {
      return false;
    }
    return true;
  }

  @Override
  public int hashCode() {
    // Worked example with a base hash of 5 and no listeners: 155, 4805, 148955, then 4617605;
    // overflow wraps silently for larger inputs.
    int result = super.hashCode();
    result = 31 * result + (bindListener != null ? 1 : 0);
    result = 31 * result + (unbindListener != null ? 1 : 0);
    result = 31 * result + (visibilityListener != null ? 1 : 0);
    result = 31 * result;
    return result;
  }

  @Override
  public String toString() {
    return "ItemDividerBindingModel_{"
        + "}"
        + super.toString();
  }

  @Override
  public ItemDividerBindingModel_ id(long id) {
    super.id(id);
    return this;
  }

  /**
   * Declared by the builder interface; the key goes to the base CharSequence id overload and this
   * is returned for chaining.
   */
  @Override
  public ItemDividerBindingModel_ setKey(CharSequence key) {
    super.id(key);
    return this;
  }

  /**
   * The bind listener runs first, so any change it makes to the model is caught by the during-bind
   * validation.
   */
  public void bindWithListener(DataBindingHolder holder, int position) {
    if (bindListener != null) {
      bindListener.onModelBound(this, holder, position);
    }
    validateStateHasNotChangedSinceAdded("The model was changed during the bind call.", position);
  }

  /**
   * The view-holder arguments are not used; only the position goes into the validation message.
   */
  public void checkNotChangedBeforeBind(EpoxyViewHolder modelInfo, DataBindingHolder holder, int position) {
    validateStateHasNotChangedSinceAdded("The model was changed between being added to the controller and being bound.", position);
  }

  @Override
  public void handlePreBind(EpoxyViewHolder modelInfo, Object object, int position) {
    checkNotChangedBeforeBind(modelInfo, (DataBindingHolder) object, position);
  }

  /**
   * The listener sees the visibility state before the base class handles it.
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
    // Base unbinding runs to completion before the unbind listener is notified.
    super.unbind(holder);
    if (unbindListener != null) {
      unbindListener.onModelUnbound(this, holder);
    }
  }

  @Override
  public void addTo(EpoxyController modelInfo) {
    // Base registration comes first, followed by the debug validation step.
    super.addTo(modelInfo);
    addWithDebugValidation(modelInfo);
  }
}
